/*
 * Combines two inputs of different types into one result of type T.
 */
package landano.api;

public interface ResponseConverter<F1, F2, T> {
    public T convert(F1 from1, F2 from2);
}
