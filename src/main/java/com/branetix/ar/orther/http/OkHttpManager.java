/*
 * Builds one shared OkHttpClient on first use and keeps it, and every caller reuses it. Its
 * interceptor passes each request's URL through localUrl, which reads the ar.server property again
 * on every request, so changing the property takes effect without rebuilding the client.
 */
package com.branetix.ar.orther.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttp client of the app. When the Java system property "ar.server" is set (e.g.
 * "http://127.0.0.1:8080/"), every request is sent to that scheme, host and port instead, keeping
 * its path and query; unset, URLs go out unchanged.
 */
public class OkHttpManager {
    public static final String SERVER_PROPERTY = "ar.server";

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // localUrl returns the same instance when no server is set, so this
                            // identity check rebuilds the request only when the URL was moved.
                            HttpUrl url = localUrl(request.url());
                            if (url != request.url()) {
                                request = request.newBuilder().url(url).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }

    /**
     * The url as the app calls it: moved to the "ar.server" host when that is set.
     */
    public static String localUrl(String url) {
        // null stays null, and text that does not parse as an http(s) URL comes back unchanged.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? url : localUrl(httpUrl).toString();
    }

    static HttpUrl localUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
