/*
 * Holds the application context and one shared configuration. init stores the application and
 * replaces the Builder. Later setup calls set the base URL, interceptors and timeouts on it, and
 * RetrofitBuilder reads the base URL and client from it. The client is built once, on the first
 * getClient, and later changes to the builder do not reach the client already built.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The one OkHttp client and base URL that every request uses; init starts a new configuration.
 */
public class HttpClientManager {
    private static Application context;
    private static Builder builder = new Builder();

    public static void init(Application application) {
        context = application;
        // A fresh Builder drops any interceptors, timeouts and built client from an earlier init.
        builder = new Builder();
    }

    public static Context getContext() {
        return context;
    }

    public static Builder builder() {
        return builder;
    }

    public static class Builder {
        private final OkHttpClient.Builder client = new OkHttpClient.Builder();
        private String baseUrl;
        private OkHttpClient built;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            client.addInterceptor(interceptor);
            return this;
        }

        public Builder setReadTimeout(int millis) {
            client.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder setWriteTimeout(int millis) {
            client.writeTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            client.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        String getBaseUrl() {
            return baseUrl;
        }

        /**
         * Synchronized so that two threads asking at once share one built client.
         */
        synchronized OkHttpClient getClient() {
            if (built == null) {
                built = client.build();
            }
            return built;
        }
    }
}
