/*
 * Bundles what a Play-services API client needs: its context, API name, options and settings, all
 * fixed at construction.
 */
package client;

import android.content.Context;

import app.api.ClientOptions;

import gmsapi.ApiSettings;

/** A client of one Play-services API, with its options and settings. */
public class ApiClient {

    /**
     * The API name this class names as a constant; the api field is set separately by each
     * constructor call.
     */
    public static final String API = "logging";

    public final Context context;
    public final String api;
    public final ClientOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, String api, ClientOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
