/*
 * Starts a Retrofit builder from HttpClientManager's current settings when it is constructed, so
 * the base URL must already be set. Constructing it also builds the shared client if that has not
 * happened yet. Converters are added in call order, and build returns a new Retrofit.
 */
package unnamed;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A Retrofit on HttpClientManager's base URL and client, with the RxJava 2 call adapter.
 */
public class RetrofitBuilder {
    private final Retrofit.Builder retrofit = new Retrofit.Builder()
            .baseUrl(HttpClientManager.builder().getBaseUrl())
            .client(HttpClientManager.builder().getClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
        retrofit.addConverterFactory(factory);
        return this;
    }

    public Retrofit build() {
        return retrofit.build();
    }
}
