/*
 * Describes one request to the Landano service and turns it into RxJava streams. ApiCall.Builder
 * collects a call factory, an optional root payload generator, handlers with optional payload
 * generators in insertion order, processors keyed by handler and up to two path segments. Each
 * stream method copies those options into a new ApiCall. On subscription StreamOnSubscribe writes
 * the JSON request body, rawStream sends it through the service method that matches the segment
 * count, and stream converts the reply with LandanoResponse.from, which receives the call itself;
 * findProcessor exposes the processors by handler.
 */
package landano.api;

import android.annotation.SuppressLint;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;

import timber.log.Timber;

/**
 * Defines a call to execute. {@link Builder} takes care of creating a
 * consistent instance.
 *
 * <p><b>Note:</b> {@link Builder} is not thread-safe. Calling its methods from other threads must be
 * externally synchronized.
 */
public class ApiCall {
    /**
     * What call factory will create this call.
     */
    private final CallFactory callFactory;
    /**
     * Path segments of the call, if any.
     */
    private final String[] segments;
    /**
     * Root body object and general payload generator
     */
    private final PayloadGenerator generator;
    /**
     * Specific handlers object and their payload generator data{"handler":<generator>} = call.
     */
    private final Map<Handler, PayloadGenerator> handlers;
    /**
     * All the possible processors indexed by the handler.
     */
    private final Map<Handler, Processor<?>> processors;

    /**
     * Both maps are copied, so changes made to the builder after this point do not reach the call;
     * the LinkedHashMap copy keeps handler order, which fixes the order of keys in the body.
     */
    private ApiCall(Builder builder) {
        Utils.checkNotNull(builder.callFactory, "callFactory == null");
        this.callFactory = builder.callFactory;
        this.segments = builder.segments;
        this.generator = builder.generator;

        this.handlers = new LinkedHashMap<>(builder.handlers);
        this.processors = new HashMap<>(builder.processors);
    }

    /**
     * Builder for a Landano api call.
     */
    public static Builder with(CallFactory callFactory) {
        return new Builder(callFactory);
    }

    /**
     * Android lint flags try-with-resources below API 19; the annotation silences that check.
     */
    @SuppressLint("NewApi")
    private RequestBody generateBody() throws IOException {
        /*
         * Generate the payload
         */
        StringWriter body = new StringWriter();
        //Will close with try-with resources
        try (JsonWriter jsonWriter = new JsonWriter(body)) {

            // The root generator writes into this already open object, so it has to emit
            // name/value pairs rather than an object of its own.
            jsonWriter.beginObject();
            if (this.generator != null) {
                this.generator.generate(jsonWriter);
            }

            /*
             * Add handlers if any is set (if segment is being used at least one is required)
             */
            boolean usesData = this.segments != null && !this.handlers.isEmpty();
            // Example: path("login") plus one handler with remote name "x" and no generator gives
            // {"data":{"x":""}} after any root generator fields; the same handler without a path
            // gives "x":"" directly in the root object.
            if (usesData) {
                jsonWriter.name("data").beginObject();
            }

            for (Map.Entry<Handler, PayloadGenerator> entry : this.handlers.entrySet()) {
                Handler handler = entry.getKey();
                PayloadGenerator generator = entry.getValue();
                /*
                 * If it is one of the empty payload handlers just set empty string payload
                 */
                jsonWriter.name(handler.remoteName());
                // A null generator comes from requestHandler(handler); otherwise the generator
                // must write exactly one value after the name, or JsonWriter rejects the next
                // name.
                if (generator == null) {
                    jsonWriter.value("");
                } else {
                    generator.generate(jsonWriter);
                }
            }

            if (usesData) {
                jsonWriter.endObject();
            }
            jsonWriter.endObject();
        }
        // The writer is closed by here, so the buffer holds the complete JSON text.
        return RequestBody.create(MediaType.parse("application/json"), body.toString());
    }

    /**
     * Observable.create runs StreamOnSubscribe for every subscriber, so the body is rebuilt and
     * the request resent per subscription. Null segments go to root, one segment to segment, and
     * any other length, which in practice is the two from path(first, second), to doubleSegment.
     */
    private Observable<ResponseBody> rawStream() {
        return Observable.create(new StreamOnSubscribe(this))
                .flatMap(body -> {
                    if (this.segments == null) {
                        return this.callFactory.service.root(body);
                    } else if (this.segments.length == 1) {
                        return this.callFactory.service.segment(this.segments[0], body);
                    } else {
                        return this.callFactory.service.doubleSegment(this.segments[0],
                                this.segments[1], body);
                    }
                });
    }

    /**
     * Failures from LandanoResponse.from are logged and rethrown, so the subscriber receives them
     * through onError.
     */
    private Observable<LandanoResponse> stream() {
        return rawStream()
                .map(responseBody -> {
                    try {
                        return LandanoResponse.from(ApiCall.this, responseBody);
                    } catch (Exception e) {
                        Timber.e(e, "Error while generating LandanoResponse");
                        throw e;
                    }
                });
    }

    /**
     * Returns null when no processor was registered for the handler.
     */
    public Processor<?> findProcessor(Handler handler) {
        return this.processors.get(handler);
    }

    /**
     * Collects the options of a Landano call.
     */
    public static final class Builder {

        /**
         * Package-private so the ApiCall constructor can read the collected options directly.
         */
        final CallFactory callFactory;

        final Map<Handler, PayloadGenerator> handlers;//Request handlers in insertion order
        final Map<Handler, Processor<?>> processors;

        PayloadGenerator generator;
        String[] segments;

        private Builder(CallFactory callFactory) {
            this.callFactory = callFactory;

            this.handlers = new LinkedHashMap<>();
            this.processors = new HashMap<>();
        }

        public Builder payload(PayloadGenerator generator) {
            this.generator = generator;
            return this;
        }

        /**
         * The handler's value in the body will be an empty string.
         */
        public Builder requestHandler(Handler handler) {
            return requestHandler(handler, null);
        }

        /**
         * Re-adding a handler replaces its generator but keeps its original position in the body.
         */
        public Builder requestHandler(Handler handler, PayloadGenerator generator) {
            handlers.put(handler, generator);
            return this;
        }

        /**
         * Entries replace any processor already registered for the same handler; later calls win.
         */
        public Builder registerProcessorsMap(Map<Handler, Processor<?>> newProcessors) {
            processors.putAll(newProcessors);
            return this;
        }

        public Builder registerProcessor(Handler handler, Processor<?> processor) {
            processors.put(handler, processor);
            return this;
        }

        /**
         * Each path call replaces the segments set by any earlier call.
         */
        public Builder path(String path) {
            this.segments = new String[1];
            this.segments[0] = path;

            return this;
        }

        public Builder path(String firstPath, String secondPath) {
            this.segments = new String[2];
            this.segments[0] = firstPath;
            this.segments[1] = secondPath;

            return this;
        }

        /**
         * Each call builds a fresh ApiCall, so builder changes made later affect only streams
         * created afterwards.
         */
        public Observable<ResponseBody> rawStream() {
            return new ApiCall(this).rawStream();
        }

        /**
         * Reads the whole body into a String; an IOException becomes a RuntimeException, which
         * reaches subscribers as onError.
         */
        public Observable<String> rawStringStream() {
            return rawStream()
                    .map(body -> {
                        try {
                            return body.string();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    });
        }


        public Observable<LandanoResponse> buildStream() {
            return new ApiCall(this).stream();
        }

        /**
         * Returns a new call using all the options provided in this builder.
         */
        public ApiCall apiCall() {
            return new ApiCall(this);
        }
    }

    /**
     * Emits the generated body once and then completes, checking for unsubscription before each
     * signal. throwIfFatal rethrows fatal errors instead of delivering them, and the early return
     * keeps onCompleted from following onError.
     */
    private static class StreamOnSubscribe implements Observable.OnSubscribe<RequestBody> {
        private final ApiCall originalCall;

        StreamOnSubscribe(ApiCall originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void call(Subscriber<? super RequestBody> subscriber) {
            RequestBody body;
            try {
                body = originalCall.generateBody();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(body);
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        }
    }
}
