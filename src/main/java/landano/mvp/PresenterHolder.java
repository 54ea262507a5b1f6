package landano.mvp;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.support.annotation.NonNull;

/**
 * Keeps an activity's or a fragment's presenter in that owner's ViewModelStore, so the presenter
 * survives configuration changes and is destroyed when the owner goes away for good.
 */
final class PresenterHolder extends ViewModel {

    private static final String KEY = "landano.mvp.PresenterHolder";

    private static final ViewModelProvider.Factory HOLDER_FACTORY = new ViewModelProvider.Factory() {
        @NonNull @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new PresenterHolder());
        }
    };

    private Presenter<?> presenter;

    /**
     * Returns the presenter kept for the owner. The factory is asked only when the owner has none
     * yet, that is on the owner's first creation.
     */
    @SuppressWarnings("unchecked")
    static <P extends Presenter> P obtain(ViewModelStoreOwner owner, PresenterFactory<P> factory) {
        PresenterHolder holder = new ViewModelProvider(owner, HOLDER_FACTORY).get(KEY, PresenterHolder.class);
        if (holder.presenter == null) {
            holder.presenter = factory.createPresenter();
        }
        return (P) holder.presenter;
    }

    @Override
    protected void onCleared() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
