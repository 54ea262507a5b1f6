/*
 * Loads the order, user and campus needed to route a support request, then tells the view to open
 * chat or email. onTakeView subscribes a zip over three subjects before fetchInfo starts the loads
 * that feed them. That order matters because a PublishSubject does not replay values emitted
 * before a subscriber arrives. The zipped triple drives resolveView, which reads the destination
 * and issue text from the view.
 */
package com.landano.ui.support.chat_activity;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.support.ZopimConfigMaker;
import com.zopim.android.sdk.api.ZopimChat;

import javax.inject.Inject;

import org.javatuples.Triplet;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.Handler;
import landano.api.model.Campus;
import landano.api.model.OrderDetails;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

public class ChatPreloadPresenter extends Presenter<ChatPreloadView> {
  public static final String TAG = "ChatPreloadPresenter";
  public static final int NUMBER_OF_API_CALL_RETRIES = 3;

  /**
   * These subjects connect the loads in fetchInfo to the zip in onTakeView.
   */
  private final PublishSubject<OrderDetails> orderDetails = PublishSubject.create();
  private final PublishSubject<UserInfo> userInfo = PublishSubject.create();
  private final PublishSubject<Campus> userCampus = PublishSubject.create();

  private final ApiHelper apiHelper;
  private final DbHelper dbHelper;
  private final SchedulerProvider scheduler;
  private final ZopimConfigMaker zopimConfigMaker;

  @Inject
  public ChatPreloadPresenter(ApiHelper apiHelper, DbHelper dbHelper,
      SchedulerProvider scheduler, ZopimConfigMaker zopimConfigMaker) {
    this.apiHelper = apiHelper;
    this.dbHelper = dbHelper;
    this.scheduler = scheduler;
    this.zopimConfigMaker = zopimConfigMaker;
  }

  @Override
  protected void onTakeView(ChatPreloadView chatPreloadView) {
    Observable<Triplet<OrderDetails, UserInfo, Campus>> detailsObs =
        Observable.zip(orderDetails.first(), userInfo, userCampus, RxTuples.toTriplet());

    addSubscription(detailsObs.compose(LoadingTransformer.<Triplet<OrderDetails, UserInfo, Campus>>apply(
        chatPreloadView::toggleLoading)).subscribe(this::resolveView));
    fetchInfo();
  }

  private void resolveView(Triplet<OrderDetails, UserInfo, Campus> details) {
    OrderDetails order = details.getValue0();
    UserInfo userInfo = details.getValue1();
    Campus campus = details.getValue2();

    String issueType = view().issueType();
    String subject = view().issueSubject();
    // Any value other than NAVIGATE_TO_CHAT takes the email path.
    if (view().navigateTo() == ChatPreloadView.NAVIGATE_TO_CHAT) {
      String[] zopimTags = zopimConfigMaker
          .generateTags(issueType, subject, order, userInfo, campus);
      ZopimChat.SessionConfig sessionConfig =
          new ZopimChat.SessionConfig()
              .tags(zopimTags);

      view().resolveToChat(sessionConfig, userInfo);
    } else
      view().resolveToEmail(subject, userInfo, order);
  }

  private void fetchInfo() {
    // The subject receives the single order item, or null after a failure.
    addSubscription(orderDetailsObservable().compose(scheduler.apply()).subscribe(orderDetails));
    // User info feeds its subject before the campus lookup. A null campus id emits a null campus,
    // so zip is not left waiting for a campus.
    addSubscription(dbHelper.fetchUserInfo()
        .doOnNext(userInfo::onNext)
        .map(UserInfo::campusId)
        .flatMap(id -> id == null ? Observable.<Campus>just(null) : dbHelper.fetchCampus(id))
        .compose(scheduler.apply())
        .subscribe(userCampus));
  }

  private Observable<OrderDetails> orderDetailsObservable() {
    // The last-order flag is checked before the id, matching the precedence used when the intent
    // is built.
    if (view().useLastOrder()) {
      return apiHelper.lastOrderDetails()
          .map(response -> (OrderDetails) response.item(Handler.ORDER_DETAILS))
          .retry(NUMBER_OF_API_CALL_RETRIES)
          .onErrorReturn(e -> null);
    } else if (view().orderId() != -1) {
      return apiHelper.orderDetails(view().orderId())
          .map(response -> (OrderDetails) response.item(Handler.ORDER_DETAILS))
          .retry(NUMBER_OF_API_CALL_RETRIES)
          .onErrorReturn(err -> null);
    } else {
      // With no order requested, null is emitted so the zip can still complete.
      return Observable.just(null);
    }
  }

  @Override
  public String tag() {
    return TAG;
  }
}
