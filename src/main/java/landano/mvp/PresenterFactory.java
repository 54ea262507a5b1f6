package landano.mvp;

import android.support.annotation.NonNull;

/**
 * {@link Presenter} factory
 * @param <P> type to be created
 */
public interface PresenterFactory<P extends Presenter> {
    public @NonNull P createPresenter();
}
