package landano.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that drives a {@link Presenter}. The presenter is made through
 * {@link #createPresenterFactory()} on the first creation and kept across configuration changes.
 * The activity is handed to it as its view from onResume to onPause, so results delivered in
 * onActivityResult are already stored when the presenter takes the view.
 *
 * @param <V> view interface; the activity must implement it
 * @param <P> presenter type
 */
public abstract class MvpActivity<V, P extends Presenter<V>> extends AppCompatActivity {

    private P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = PresenterHolder.obtain(this, createPresenterFactory());
        presenter.create(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.takeView(mvpView());
    }

    @Override
    protected void onPause() {
        presenter.dropView(mvpView());
        super.onPause();
    }

    /**
     * Asked for a factory on every creation; the factory itself is used only when no presenter is
     * kept from an earlier instance of this activity.
     */
    protected abstract PresenterFactory<P> createPresenterFactory();

    @SuppressWarnings("unchecked")
    private V mvpView() {
        return (V) this;
    }
}
