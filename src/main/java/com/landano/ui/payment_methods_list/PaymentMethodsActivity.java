/*
 * Activity that lists the user's payment methods (tenders) for managing them or, in chooser mode,
 * for picking one to return to the caller. The presenter from createPresenter drives it through
 * the PaymentMethodsView methods. It reads selection mode, shop id and campus id from the launch
 * intent, then pushes loading, error and empty state, fills the adapter and sets the pickup and
 * delivery fees rows. User actions go back to the presenter either as Observables (campus card
 * clicks, error retries, backup tender picks) or as Action0 callbacks that run when a dialog
 * choice is made.
 */
package com.landano.ui.payment_methods_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.payment_methods_list.add_payment_method.StandaloneCampusCardFragment;
import com.landano.ui.payment_methods_list.add_payment_method.StandaloneCreditCardFragment;
import com.landano.ui.settings.SettingsActivity;
import com.landano.ui.widgets.ErrorView;
import com.landano.ui.widgets.PickBackupTenderBottomSheet;

import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

import landano.api.model.ServiceType;
import landano.api.model.Tender;

public class PaymentMethodsActivity extends BaseActivity<PaymentMethodsView, PaymentMethodsPresenter> implements PaymentMethodsView {

	/**
	 * Intent extra keys. SELECTION_MODE holds SELECTION_MODE_NORMAL or SELECTION_MODE_CHOOSER, and
	 * EXTRA_SELECTED_TENDER carries the chooser's result.
	 */
	public final static String SELECTION_MODE = "PaymentMethodsActivity.selectionMode";
	public final static String SHOP_ID = "PaymentMethodsActivity.shopId";
	public final static String EXTRA_SELECTED_TENDER = "PaymentMethodsActivity.selectedTender";
	public final static String CAMPUS_ID = "PaymentMethodsActivity.campusId";
	public final static int SELECTION_MODE_NORMAL = 0;
	public final static int SELECTION_MODE_CHOOSER = 1;

	@Inject TendersAdapter adapter;
	@BindView(R.id.coordinator) CoordinatorLayout coordinator;
	@BindView(R.id.refresh) SwipeRefreshLayout refresh;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.recycler) RecyclerView tenders;
	@BindView(R.id.empty) FrameLayout emptyView;
	@BindView(R.id.no_error) View content;
	@BindView(R.id.error) ErrorView error;
	@BindView(R.id.add_payment) FloatingActionMenu addPaymentMethodMenu;
	@BindView(R.id.add_campus_card) FloatingActionButton addCampusCard;
	@BindView(R.id.add_credit_card) FloatingActionButton addCreditCard;
	@BindView(R.id.pickup_fees_tender) TenderListItemView pickupFeesTender;
	@BindView(R.id.delivery_fees_tender) TenderListItemView deliveryFeesTender;

	/**
	 * Source of backupTenderClicks: each pick in a backup bottom sheet emits the tender with that
	 * sheet's service type. Being a PublishSubject, it sends a subscriber only picks made after it
	 * subscribed.
	 */
	private final PublishSubject<Pair<Tender, ServiceType>> feesTenderClicks = PublishSubject.create();

	public static void start(Context context, Long campusId) {
		context.startActivity(starter(context, campusId));
	}

	/**
	 * The picked tender comes back to the caller's onActivityResult under requestCode and is read
	 * with extractResult.
	 */
	public static void launchChooser(long shopId, Activity context, int requestCode, Long campusId) {
		context.startActivityForResult(starterChooser(shopId, context, campusId), requestCode);
	}

	/**
	 * No campus id is passed here, so campusId() will read 0.
	 */
	public static void launchChooser(long shopId, Fragment fragment, int requestCode) {
		fragment.startActivityForResult(starterChooser(shopId, fragment.getContext(), null), requestCode);
	}

	/**
	 * A null campusId leaves the extra out, so campusId() falls back to 0.
	 */
	public static Intent starter(Context context, Long campusId) {
		Intent intent = new Intent(context, PaymentMethodsActivity.class)
				.putExtra(SELECTION_MODE, SELECTION_MODE_NORMAL);
		if (campusId != null) {
			intent.putExtra(CAMPUS_ID, campusId);
		}
		return intent;
	}

	public static Intent starterChooser(long shopId, Context context, Long campusId) {
		Intent intent = new Intent(context, PaymentMethodsActivity.class)
				.putExtra(SELECTION_MODE, SELECTION_MODE_CHOOSER)
				.putExtra(SHOP_ID, shopId);
		if (campusId != null) {
			intent.putExtra(CAMPUS_ID, campusId);
		}
		return intent;
	}

	/**
	 * Reads the tender that setResultAndFinish put in the result intent.
	 */
	public static Tender extractResult(Intent data) {
		return data.getParcelableExtra(EXTRA_SELECTED_TENDER);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.payment_methods_list;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The init steps below use the bound views and the injected adapter, so they rely on
		// super.onCreate having set them up.
		super.onCreate(savedInstanceState);
		initRecycler();
		initToolbar();
		initFabs();
	}

	@Override
	public Observable<Void> addCampusCardClicks() {
		return RxView.clicks(addCampusCard);
	}

	private void initFabs() {
		// The credit card button opens the form directly and collapses the menu. The campus card
		// button is only exposed through addCampusCardClicks, and navToAddCampusCard does its own
		// closing.
		addCreditCard.setOnClickListener(v -> {
			navToAddCreditCard();
			addPaymentMethodMenu.close(true);
		});

	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.payment_methods_title);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	private void initRecycler() {
		tenders.setLayoutManager(new LinearLayoutManager(getContext()));
		tenders.setItemAnimator(new DefaultItemAnimator());
		tenders.setAdapter(adapter);
	}

	@Override
	public int selectionMode() {
		// Defaults to normal mode when the extra is absent.
		return getIntent().getIntExtra(SELECTION_MODE, SELECTION_MODE_NORMAL);
	}

	@Override
	public long campusId() {
		// 0 when the activity was started without a campus id.
		return getIntent().getLongExtra(CAMPUS_ID, 0);
	}

	@Override
	public void showFab(boolean isChooser) {
		// In normal mode, tapping the menu button goes straight to the credit card form instead of
		// expanding the menu, and an already open menu is closed. Chooser mode keeps the default
		// expand behaviour.
		addPaymentMethodMenu.setVisibility(View.VISIBLE);
		if (!isChooser) {
			addPaymentMethodMenu.setOnMenuButtonClickListener(v -> navToAddCreditCard());
			if (addPaymentMethodMenu.isOpened()) {
				addPaymentMethodMenu.close(true);
			}
		}
	}

	@Override
	public void navToAddCreditCard() {
		StandaloneCreditCardFragment.start(this);
	}

	@Override
	public long shopId() {
		// -1 when started through starter(), which sets no shop id.
		return getIntent().getLongExtra(SHOP_ID, -1);
	}

	@Override
	public void navToAddCampusCard() {
		StandaloneCampusCardFragment.start(this);
		addPaymentMethodMenu.close(true);
	}

	@Override
	public void showDeleteTenderConfirmation(Action0 confirmDelete) {
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.tender_delete_title)
				.setMessage(R.string.tender_delete_message)
				.setPositiveButton(android.R.string.yes, (dialog, which) -> confirmDelete.call())
				.setNegativeButton(android.R.string.no, null).show();
	}

	@Override
	public void showErrorDeletingTender() {
		Snackbar.make(coordinator, R.string.payments_error_unexpected, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void toggleLoading(final boolean loading) {
		// Posting defers the change until the view's queued work runs. Disabling the layout
		// whenever loading is false also turns off swipe-to-refresh.
		refresh.post(() -> {
			refresh.setEnabled(loading);
			refresh.setRefreshing(loading);
		});
	}

	@Override
	public void toggleErrorLoadingList(boolean on) {
		// Error and content are shown one at a time, and the add menu is hidden while the error is
		// shown.
		error.setVisibility(on ? View.VISIBLE : View.GONE);
		content.setVisibility(!on ? View.VISIBLE : View.GONE);
		if (on) {
			addPaymentMethodMenu.hideMenu(true);
		} else {
			addPaymentMethodMenu.showMenu(true);
		}

	}

	@Override
	public TendersAdapter adapter() {
		return adapter;
	}

	@Override
	public void setResultAndFinish(Tender selectedTender) {
		setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_TENDER, selectedTender));
		finish();
	}

	@Override
	public void setFeesTender(Tender tender, List<Tender> allTenders, ServiceType type) {
		// Any type other than PICKUP, null included, updates the delivery row.
		boolean isPickup = ServiceType.PICKUP.equals(type);
		TenderListItemView view = isPickup ? pickupFeesTender : deliveryFeesTender;
		int title;
		int subtitle;
		// With a tender, the row shows its name and icon, and the sheet title is the pickup or
		// delivery fees title. With none, the row shows placeholder text and a credit card icon.
		// Then title, after being used for the row text, is reassigned to the no-tenders sheet
		// title. Example: null tender with PICKUP gives the row
		// payment_methods_pickup_tender_title_empty and the sheet
		// payment_methods_no_tenders_dialog_title.
		if (tender != null) {
			view.title.setText(tender.name());
			view.bindIcon(tender.tenderType());
			if (isPickup) {
				subtitle = R.string.payment_methods_pickup_tender_subtitle;
				title = R.string.payment_methods_pickup_fees_dialog_title;
			} else {
				subtitle = R.string.payment_methods_delivery_tender_subtitle;
				title = R.string.payment_methods_delivery_fees_dialog_title;
			}
			view.subtitle.setText(subtitle);
		} else {
			title = isPickup ? R.string.payment_methods_pickup_tender_title_empty :
					R.string.payment_methods_delivery_tender_title_empty;
			subtitle = isPickup ? R.string.payment_methods_pickup_tender_subtitle_empty :
					R.string.payment_methods_delivery_tender_subtitle_empty;

			view.title.setText(title);
			view.subtitle.setText(subtitle);
			view.bindIcon(Tender.TYPE_CREDIT_CARD);
			title = R.string.payment_methods_no_tenders_dialog_title;
		}

		int finalTitle = title;
		// The listener is replaced on each call, so the sheet always lists the latest allTenders.
		view.setOnClickListener(v -> showBottomSheetSelectBackup(finalTitle, allTenders, type));
	}

	@Override
	public Observable<Pair<Tender, ServiceType>> backupTenderClicks() {
		return feesTenderClicks.asObservable();
	}

	@Override
	public void showErrorSettingBackupTender() {
		Snackbar.make(coordinator, R.string.payments_error_unexpected, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void toggleEmptyView(boolean empty) {
		emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showTenderContextMenu(Action0 setDefault, Action0 delete) {
		// Labels and actions share indexes, so choice 0 runs setDefault and choice 1 runs delete.
		CharSequence[] context = new CharSequence[]{getString(R.string.payment_method_context_menu_set_default), getString(R.string.payment_method_context_menu_delete)};
		Action0[] actions = new Action0[]{setDefault, delete};
		new AlertDialog.Builder(this).setItems(context, (dialog, which) -> actions[which].call()).show();
	}

	@Override
	public void showErrorSettingDefaultTender() {
		Snackbar.make(coordinator, R.string.payments_error_unexpected, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public Observable<Void> errorRefreshes() {
		return error.refreshes();
	}

	private void showBottomSheetSelectBackup(int title, List<Tender> tenders, ServiceType type) {
		BottomSheetDialog dialog = new BottomSheetDialog(this);
		PickBackupTenderBottomSheet sheet = new PickBackupTenderBottomSheet(this);
		sheet.setItems(getString(title), tenders);
		dialog.setContentView(sheet);
		// After setContentView the sheet's parent is the dialog's bottom-sheet container, whose
		// behavior is set to expanded once shown so the sheet opens fully.
		BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheet.getParent());
		dialog.show();
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		// A pick is forwarded together with this sheet's service type, then the sheet closes.
		sheet.itemClicks(tender -> {
			feesTenderClicks.onNext(Pair.with(tender, type));
			dialog.dismiss();
		});
	}

	@Override
	protected void injectDependencies(AppComponent component) {
		// Fills the @Inject fields, here the adapter, from the component.
		component.inject(this);
	}

	@Override
	protected PaymentMethodsPresenter createPresenter(AppComponent component) {
		return component.paymentMethodsPresenter();
	}

	@Override
	public void showNoCampusError() {
		Snackbar.make(coordinator, R.string.payment_method_select_campus_and_try_again, Snackbar.LENGTH_LONG)
				.setAction("Select Campus", v -> {
					// Finishing removes this screen, so the user is not returned to it after
					// picking a campus in settings.
					SettingsActivity.start(this, true);
					finish();
				})
				.setActionTextColor(ContextCompat.getColor(this, R.color.primary))
				.show();
	}
}
