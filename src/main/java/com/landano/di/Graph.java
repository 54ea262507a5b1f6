/*
 * Holds string constants that serve as binding names for @Named qualifiers, so a provider and
 * every place that injects the value refer to the same name through one constant. OrderModule uses
 * two of them for its order-progress settings.
 */
package com.landano.di;

public class Graph {
    public static final String DEBOUNCE_SCHEDULER = "debounce_scheduler";
    public static final String AUTOCOMPLETE_DEBOUNCE_MILLIS = "autocomplete_debounce_millis";
    public static final String SERVICE_TYPE_NAMES_MAPPING = "service_type_ui_names_mapping";
    public static final String MIN_CHARS_FOR_AUTOCOMPLETE = "min_chars_for_autocomplete";
    /**
     * The name ends in MS because OrderModule binds 3000 under it, and that value is read as
     * milliseconds.
     */
    public static final String ORDER_PROGRESS_REQUEST_INTERVAL_MS = "order_progress_request_interval";
    /**
     * OrderModule binds 20 under this name, and that value is read as seconds.
     */
    public static final String ORDER_PROGRESS_TIMEOUT_SECONDS = "order_progress_timeout";
    public static final String APP_VERSION_NAME = "app_version_name";
    public static final String GOOGLE_WEB_API_KEY = "google_web_api_key";
    public static final String REVERSE_GEOCODING_URL = "reverse_geocoding_url";
    public static final String HTTP_CLIENT_TIMEOUT_SECONDS = "http_client_timeout_seconds";
    public static final String LOCATION_UPDATE_TIMEOUT = "location_update_timeout";
    public static final String ENDPOINT_MAIN_APP_API = "endpoint_main_app_api";
    public static final String ENDPOINT_LANDANO_API = "endpoint_landano_api";
    public static final String ENDPOINT_TAPS_API = "endpoint_taps_api";
    public static final String ENDPOINT_LANDANO_PS = "endpoint_landano_ps";
    public static final String ENDPOINT_SHOP_QUEUE_API = "endpoint_shop_queue_api";
    public static final String GCM_SENDER_ID = "gcm_sender_id";
    public static final String FEATURE_FLAG_SHARED_PREFS = "feature_flags_shared_prefs";

    /**
     * The private constructor stops the class from being instantiated, so it acts only as a holder
     * of static constants.
     */
    private Graph() {
    }
}
