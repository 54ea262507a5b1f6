package com.landano.ui.order_details.status_delivery;

import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.widgets.ChickFilaButton;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.OrderStatus;
import landano.api.model.ServiceType;

/**
 * Lists the stages of an order status, one row each, followed by one row of actions: cancel,
 * request status and the "I'm here" button. Every action emits the order id.
 */
public class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_STAGE = 0;
    private static final int TYPE_ACTIONS = 1;

    /**
     * Values of setCfaState: hidden, ready, notifying, notified, failed.
     */
    private static final int CFA_HIDDEN = 0;
    private static final int CFA_NORMAL = 1;
    private static final int CFA_PROGRESS = 2;
    private static final int CFA_SUCCESS = 3;
    private static final int CFA_ERROR = 4;

    private final PublishSubject<Long> cancelButtonClicks = PublishSubject.create();
    private final PublishSubject<Long> requestStatusButtonClicks = PublishSubject.create();
    private final PublishSubject<Long> chickFilaButtonClicks = PublishSubject.create();

    private OrderStatus data;
    private ServiceType serviceType;
    private boolean mrd;
    private int cfaState = CFA_HIDDEN;

    @Inject
    public OrderStatusAdapter() {
    }

    public void setData(OrderStatus data) {
        this.data = data;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * A venue-run delivery is not tracked live, so its orders offer the request status action.
     */
    public void setMrd(boolean mrd) {
        if (this.mrd != mrd) {
            this.mrd = mrd;
            notifyActionsChanged();
        }
    }

    public void setCfaState(int cfaState) {
        if (this.cfaState != cfaState) {
            this.cfaState = cfaState;
            notifyActionsChanged();
        }
    }

    /**
     * The stage of the current status, 0 before any status arrives.
     */
    public int stage() {
        return data == null ? 0 : data.stage();
    }

    public Observable<Long> cancelButtonClicks() {
        return cancelButtonClicks.asObservable();
    }

    public Observable<Long> requestStatusButtonClicks() {
        return requestStatusButtonClicks.asObservable();
    }

    public Observable<Long> chickFilaButtonClicks() {
        return chickFilaButtonClicks.asObservable();
    }

    @Override
    public int getItemCount() {
        // The actions row follows the stages once a status is known.
        return data == null ? 0 : data.stages().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.stages().size() ? TYPE_STAGE : TYPE_ACTIONS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_STAGE) {
            return new StageViewHolder(inflater.inflate(R.layout.order_status_stage, parent, false));
        }
        return new ActionsViewHolder(inflater.inflate(R.layout.order_status_actions, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StageViewHolder) {
            bindStage((StageViewHolder) holder, position);
        } else {
            bindActions((ActionsViewHolder) holder);
        }
    }

    private void bindStage(StageViewHolder holder, int position) {
        final OrderStatus.Stage stage = data.stages().get(position);
        final View itemView = holder.itemView;
        // A finished order has every stage behind it.
        final int current = data.isFinished() ? data.stages().size() : data.stage();
        final boolean failed = data.hasError() && data.error().stage() == position;

        if (failed) {
            holder.title.setText(data.error().title());
            holder.description.setText(data.error().description());
        } else {
            holder.title.setText(stage.title());
            holder.description.setText(stage.description());
        }

        @ColorInt final int markerColor;
        if (failed) {
            markerColor = color(itemView, R.color.order_status_cancel_red);
        } else if (position < current) {
            markerColor = color(itemView, R.color.order_status_circle_green);
        } else if (position == current) {
            markerColor = themeColor(itemView);
        } else {
            markerColor = color(itemView, R.color.order_status_circle_grey);
        }
        holder.marker.setBackgroundColor(markerColor);
        holder.title.setTextColor(position == current || failed ? markerColor
            : color(itemView, R.color.order_status_textcolor_dark));
        // Only the stage in progress pulses; later stages stay dim.
        holder.wave.setVisibility(position == current && !data.isTerminal() ? View.VISIBLE : View.GONE);
        itemView.setAlpha(position > current ? 0.5f : 1f);
    }

    private void bindActions(ActionsViewHolder holder) {
        final long orderId = data.availableOrderId();
        final boolean active = !data.isTerminal();

        // Cancelling is open only until the order leaves its first stage.
        holder.cancel.setVisibility(active && data.stage() <= OrderStatusDeliveryFragment.THRESHOLD_STAGE
            ? View.VISIBLE : View.GONE);
        holder.cancel.setOnClickListener(v -> cancelButtonClicks.onNext(orderId));

        holder.requestStatus.setVisibility(active && mrd && serviceType == ServiceType.DELIVERY
            ? View.VISIBLE : View.GONE);
        holder.requestStatus.setOnClickListener(v -> requestStatusButtonClicks.onNext(orderId));

        holder.chickFila.setVisibility(cfaState == CFA_HIDDEN ? View.GONE : View.VISIBLE);
        switch (cfaState) {
            case CFA_PROGRESS:
                holder.chickFila.stateProgress();
                break;
            case CFA_SUCCESS:
                holder.chickFila.stateSuccess();
                break;
            case CFA_ERROR:
                holder.chickFila.stateError();
                break;
            case CFA_NORMAL:
            default:
                holder.chickFila.stateNormal();
                break;
        }
        // While the shop is being notified, or once it knows, taps send nothing.
        holder.chickFila.setOnClickListener(cfaState == CFA_NORMAL || cfaState == CFA_ERROR
            ? v -> chickFilaButtonClicks.onNext(orderId) : null);
    }

    private void notifyActionsChanged() {
        if (data != null) {
            notifyItemChanged(data.stages().size());
        }
    }

    @ColorInt
    private int themeColor(View view) {
        return color(view, serviceType == ServiceType.PICKUP
            ? R.color.order_status_pickup : R.color.order_status_delivery);
    }

    @ColorInt
    private static int color(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    static class StageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final View marker;
        final View wave;

        StageViewHolder(View itemView) {
            super(itemView);
            title = ButterKnife.findById(itemView, R.id.stage_title);
            description = ButterKnife.findById(itemView, R.id.stage_description);
            marker = ButterKnife.findById(itemView, R.id.stage_marker);
            wave = ButterKnife.findById(itemView, R.id.stage_wave);
        }
    }

    static class ActionsViewHolder extends RecyclerView.ViewHolder {
        final TextView cancel;
        final TextView requestStatus;
        final ChickFilaButton chickFila;

        ActionsViewHolder(View itemView) {
            super(itemView);
            cancel = ButterKnife.findById(itemView, R.id.cancel_order);
            requestStatus = ButterKnife.findById(itemView, R.id.request_status);
            chickFila = ButterKnife.findById(itemView, R.id.chick_fil_a_button);
        }
    }
}
