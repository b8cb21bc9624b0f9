// Stand-in for the AndroidNetworking entry point, for runs and tests on this machine only.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.jacksonandroidnetworking.JacksonParserFactory;

public final class AndroidNetworking {

    private static Context context;
    private static JacksonParserFactory parserFactory;

    private AndroidNetworking() {
    }

    /**
     * Only keeps the application context; the library's initialize also sets up its HTTP client
     * and request queue.
     */
    public static void initialize(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void setParserFactory(JacksonParserFactory factory) {
        parserFactory = factory;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
