package landano.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Custom view that drives a {@link Presenter}. The presenter is made through
 * {@link #createPresenterFactory()} the first time the view is attached to a window and lives as
 * long as the view object. The view is handed to it while attached. Nothing is created in the
 * layout editor preview.
 *
 * @param <V> view interface; the layout must implement it
 * @param <P> presenter type
 */
public abstract class MvpLayout<V, P extends Presenter<V>> extends FrameLayout {

    private P presenter;

    public MvpLayout(Context context) {
        super(context);
    }

    public MvpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        if (presenter == null) {
            presenter = createPresenterFactory().createPresenter();
            presenter.create(null);
        }
        presenter.takeView(mvpView());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null) {
            presenter.dropView(mvpView());
        }
        super.onDetachedFromWindow();
    }

    protected abstract PresenterFactory<P> createPresenterFactory();

    @SuppressWarnings("unchecked")
    private V mvpView() {
        return (V) this;
    }
}
