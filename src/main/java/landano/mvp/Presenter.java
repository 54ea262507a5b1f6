package landano.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter. A presenter outlives the views it drives: the host (an
 * {@link MvpActivity}, {@link MvpFragment} or {@link MvpLayout}) creates it once, hands it its
 * view on every resume or attach and takes the view back on every pause or detach.
 * <p>
 * Subscriptions registered with {@link #addSubscription(Subscription)} belong to the current view
 * and are unsubscribed when that view is dropped, so work started in {@link #onTakeView(Object)}
 * never reaches a view that is gone.
 *
 * @param <V> view interface the presenter drives
 */
public abstract class Presenter<V> {

    /**
     * The view currently taken, or null between a drop and the next take.
     */
    protected V view;

    /**
     * Set by {@link #terminate()}. A terminating presenter does no more work for its views.
     */
    protected boolean isTerminating;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private boolean created;

    /**
     * True while the current view came through {@link #takeView(Object)}, so onTakeView ran for
     * it and onDropView has something to undo.
     */
    private boolean viewTaken;

    /**
     * Called by the host once, right after the presenter was made; a presenter kept across a
     * configuration change is not created again.
     */
    public final void create(@Nullable Bundle savedInstanceState) {
        if (created) {
            return;
        }
        created = true;
        onCreate(savedInstanceState);
    }

    /**
     * Runs once per presenter, before any view is taken.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Attaches the view. Taking the same view again does nothing; taking another one first drops
     * the current one.
     */
    public void takeView(V view) {
        if (view == null) {
            throw new NullPointerException(tag() + ": the view to take must not be null");
        }
        if (this.view == view) {
            return;
        }
        if (this.view != null) {
            dropView(this.view);
        }
        this.view = view;
        viewTaken = true;
        onTakeView(view);
    }

    /**
     * Detaches the view if it is the current one: {@link #onDropView()} runs while the view is
     * still reachable through {@link #view()}, then every subscription added for it is
     * unsubscribed and the reference is cleared. A view that is not the current one is ignored.
     */
    public void dropView(V view) {
        if (view == null || this.view != view) {
            return;
        }
        // A view set by a subclass without takeView (see SessionPresenter) never went through
        // onTakeView, so there is nothing for onDropView to undo.
        if (viewTaken) {
            onDropView();
        }
        subscriptions.clear();
        viewTaken = false;
        this.view = null;
    }

    /**
     * Called each time a view is taken. Subscriptions made here go through addSubscription.
     */
    protected void onTakeView(V view) {
    }

    /**
     * Called each time the view is dropped, before the subscriptions are released.
     */
    protected void onDropView() {
    }

    /**
     * The view currently taken; null while no view is attached.
     */
    public V view() {
        return view;
    }

    /**
     * Keeps the subscription until the current view is dropped. Once the presenter is
     * terminating the subscription is unsubscribed right away.
     */
    protected void addSubscription(Subscription subscription) {
        if (isTerminating) {
            subscription.unsubscribe();
            return;
        }
        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes everything added so far while keeping the view; later additions are kept
     * again as usual.
     */
    protected void clearSubscriptions() {
        subscriptions.clear();
    }

    /**
     * Marks the presenter as finished and releases every subscription it holds. The host still
     * hands it views, so a subclass can react to the termination once a view arrives.
     */
    protected void terminate() {
        isTerminating = true;
        subscriptions.clear();
    }

    /**
     * Called by the host when it goes away for good (not on a configuration change).
     */
    public void destroy() {
        if (view != null) {
            dropView(view);
        }
        subscriptions.unsubscribe();
    }

    /**
     * Name of the presenter; it names the presenter in the errors the base class raises.
     */
    public abstract String tag();
}
