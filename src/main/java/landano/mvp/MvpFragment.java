package landano.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Fragment that drives a {@link Presenter}. The presenter is made through
 * {@link #createPresenterFactory()} when the fragment is first created and kept across
 * configuration changes and while the fragment waits on the back stack. The fragment is handed to
 * it as its view from onResume to onPause, while its view hierarchy exists.
 *
 * @param <V> view interface; the fragment must implement it
 * @param <P> presenter type
 */
public abstract class MvpFragment<V, P extends Presenter<V>> extends Fragment {

    private P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = PresenterHolder.obtain(this, createPresenterFactory());
        presenter.create(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(mvpView());
    }

    @Override
    public void onPause() {
        presenter.dropView(mvpView());
        super.onPause();
    }

    /**
     * Asked for a factory on every creation; the factory itself is used only when no presenter is
     * kept for this fragment.
     */
    protected abstract PresenterFactory<P> createPresenterFactory();

    @SuppressWarnings("unchecked")
    private V mvpView() {
        return (V) this;
    }
}
