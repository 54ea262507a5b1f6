/*
 * Exposes add-card calls to the payment server as RxJava Observables. The public methods gather
 * the card fields, wrap them in an AddCardGenerator and hand it to PSRequestOnSubscribe. On each
 * subscription, that class writes the JSON payload, POSTs it to the endpoint plus API_URL_PREFIX
 * and parses the reply with AddCardProcessor. It then emits one PaymentServerResponseModel
 * followed by completion, or an error instead.
 */
package landano.payment_server;

import android.annotation.SuppressLint;

import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;

import landano.api.PayloadGenerator;
import landano.api.model.PaymentServerResponseModel;

public class PaymentServerCallFactory {

    /**
     * Gateway id that addCreditCard always sends; addStudentCard lets the caller pass its own.
     */
    public static final long CREDIT_CARD_GATEWAY = 420;

    private final OkHttpClient client;
    private final HttpUrl endpoint;

    private static final String API_URL_PREFIX = "/mobile/?v=2";

    public PaymentServerCallFactory(OkHttpClient client, HttpUrl endpoint) {
        this.client = client;
        this.endpoint = endpoint;
    }

    private Observable<PaymentServerResponseModel> createRequest(PayloadGenerator payloadGenerator) {
        // Nothing is sent until subscription, and each new subscriber repeats the whole HTTP call.
        return Observable.create(new PSRequestOnSubscribe(payloadGenerator, client, endpoint));
    }

    public Observable<PaymentServerResponseModel> addCreditCard(String username, String cvv, String cardNumber, int expirationMouth, int expirationYear, String zipCode) {
        Map<String, String> fields = new HashMap<>();
        fields.put("cvv", cvv);
        fields.put("cardNumber", cardNumber);
        // Packs month and year as at least two zero-padded digits each, e.g. month 3 and year 27
        // become "0327".
        fields.put("expirationDate", String.format("%02d%02d", expirationMouth, expirationYear));
        fields.put("zip_code", zipCode);
        return createRequest(new AddCardGenerator(username, CREDIT_CARD_GATEWAY, fields));
    }

    public Observable<PaymentServerResponseModel> addStudentCard(String username, long gatewayId, Map<String, String> fields) {
        return createRequest(new AddCardGenerator(username, gatewayId, fields));
    }

    private static final class PSRequestOnSubscribe implements Observable.OnSubscribe<PaymentServerResponseModel> {

        private final PayloadGenerator generator;
        private final OkHttpClient client;
        private final HttpUrl endpoint;

        private PSRequestOnSubscribe(PayloadGenerator generator, OkHttpClient client, HttpUrl endpoint) {
            this.generator = generator;
            this.client = client;
            this.endpoint = endpoint;
        }

        @SuppressLint("NewApi")
        @Override
        public void call(Subscriber<? super PaymentServerResponseModel> subscriber) {
            try {
                StringWriter stringWriter = new StringWriter();
                try (JsonWriter jsonWriter = new JsonWriter(stringWriter)) {
                    generator.generate(jsonWriter);
                    String bodyPayload = stringWriter.toString();
                    Request request = new Request.Builder()
                            .url(endpoint.toString() + API_URL_PREFIX)
                            .post(RequestBody.create(MediaType.parse("application/json"), bodyPayload))
                            .build();
                    // execute blocks the subscribing thread, and the Observable sets no scheduler,
                    // so the caller picks one with subscribeOn.
                    Response response = client.newCall(request).execute();
                    String rawResponse = new String(response.body().bytes());
                    // Every reply is parsed as an add-card result, whichever generator built the
                    // request.
                    PaymentServerResponseModel model = new AddCardProcessor().process(rawResponse);
                    // Emission is skipped once the subscriber has unsubscribed, though the network
                    // call has already run.
                    if (!subscriber.isUnsubscribed())
                        subscriber.onNext(model);
                }
            } catch (Throwable t) {
                // Fatal JVM errors are rethrown instead of being passed to onError.
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed())
                    subscriber.onError(t);
                // Returning here keeps onCompleted from following onError.
                return;
            }
            if (!subscriber.isUnsubscribed())
                subscriber.onCompleted();
        }
    }
}
