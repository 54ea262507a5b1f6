package landano.api;

public final class R {
}
