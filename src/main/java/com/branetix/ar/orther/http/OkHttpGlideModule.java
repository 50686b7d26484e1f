/*
 * Plugs an OkHttp-based loader into Glide 3. registerComponents swaps the GlideUrl-to-stream
 * loader for one that makes a new OkHttpFetcher for each image request. Glide then calls the
 * fetcher's loadData off the main thread, cleanup once it is done with the stream, and cancel when
 * the load is no longer wanted. Headers attached to the GlideUrl are copied onto the OkHttp
 * request.
 */
package com.branetix.ar.orther.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide 3 module (declared in the manifest as meta-data with value "GlideModule"): Glide fetches
 * every http(s) image through OkHttpManager's client, so the "ar.server" setting applies to
 * images too.
 */
public class OkHttpGlideModule implements com.bumptech.glide.module.GlideModule {

    /**
     * Left empty so Glide keeps its default cache and decode options.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registering for GlideUrl to InputStream replaces the loader Glide would otherwise use
        // for http(s) URLs.
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        return new OkHttpFetcher(model);
                    }
                };
            }

            // Nothing to release: these loaders hold no resources of their own.
            @Override
            public void teardown() {
            }
        });
    }

    private static class OkHttpFetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        /**
         * volatile because cancel may run on another thread while loadData assigns it.
         */
        private volatile Call call;
        private ResponseBody body;

        OkHttpFetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            call = OkHttpManager.getOkHttpClient().newCall(builder.build());
            // Blocks until the response headers arrive; a network failure throws here while body
            // is still null.
            Response response = call.execute();
            body = response.body();
            // On a failed status the body is closed before throwing, so its connection is not left
            // open.
            if (!response.isSuccessful() || body == null) {
                cleanup();
                throw new IOException("Request failed with code: " + response.code());
            }
            // The stream reads straight from the body, so it stays usable only until cleanup
            // closes the body.
            return body.byteStream();
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public String getId() {
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            // Read once into a local so the null check and the cancel see the same call.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }
}
