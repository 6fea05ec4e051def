/*
 * Lazily creates one shared Retrofit instance. Its OkHttp client carries a user agent interceptor
 * and a cookie jar that is either backed by shared preferences or keeps no cookies. Its converter
 * parses responses as VAST XML with the extension converter.
 */
package ru.welsavia.admodule.api;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import ru.welsavia.admodule.api.cookie.PersistentCookieJar;
import ru.welsavia.admodule.api.cookie.cache.SetCookieCache;
import ru.welsavia.admodule.api.cookie.persistence.SharedPrefsCookiePersistor;
import ru.welsavia.admodule.parse.AdFoxExtensionConverter;
import ru.welsavia.admodule.parse.Vast;
import ru.welsavia.admodule.util.UserAgentInterceptor;

public class RetrofitXmlClient {

    /**
     * Built by the first getClient call and reused afterwards.
     */
    public static Retrofit retrofit;

    /**
     * Only the first call's context, cookie flag and user agent take effect; later calls return
     * the cached instance whatever they pass.
     */
    public static Retrofit getClient(@NonNull Context context, boolean persistentCookiesEnabled, @NonNull String defaultUserAgent) {
        if (retrofit == null) {
            // Retrofit will not build without a base URL, so a fixed one is set.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://example.com/");

            CookieJar cookieJar;
            if (persistentCookiesEnabled) {
                cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
            } else {
                cookieJar = CookieJar.NO_COOKIES;
            }

            OkHttpClient client = new OkHttpClient
                    .Builder()
                    .cookieJar(cookieJar)
                    .addInterceptor(new UserAgentInterceptor(defaultUserAgent))
                    .build();

            retrofit = builder
                    .client(client)
                    .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(Vast.newSerializer(AdFoxExtensionConverter.class)))
                    .build();
        }
        return retrofit;
    }
}
