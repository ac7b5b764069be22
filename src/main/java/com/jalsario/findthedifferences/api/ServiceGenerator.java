/*
 * Supplies OkHttp hooks for the game's API client. TokenInterceptor rebuilds every outgoing
 * request with a JSON Accept header and, when it holds a non-empty token, the X-Auth-Token header.
 * TokenAuthenticator handles an authentication failure by registering the device again through
 * App's API service. It stores the returned token in App memory and preferences, then retries the
 * failed request with that token. capitalize only helps build the device name sent during
 * registration.
 */
package com.jalsario.findthedifferences.api;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import com.jalsario.findthedifferences.App;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;

public class ServiceGenerator {

    private static final String API_URL = "https://api.puzzle.example/";

    private static final String TOKEN_HEADER = "X-Auth-Token";

    /**
     * Returns "" for null or empty input and otherwise upper-cases just the first character, e.g.
     * "samsung" becomes "Samsung" while "Pixel" is returned unchanged.
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public static final class TokenInterceptor implements Interceptor {

        /**
         * Fixed when the interceptor is built; a token saved later by TokenAuthenticator does not
         * change this instance's value.
         */
        private String token;

        public TokenInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();

            Request.Builder builder = originalRequest.newBuilder();
            builder.header("Accept", "application/json");

            builder.method(originalRequest.method(), originalRequest.body());

            // A null or empty token sends the request without the auth header instead of with a
            // blank one.
            if (!TextUtils.isEmpty(token)) {
                builder.header(TOKEN_HEADER, token);
            }

            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    }

    public static class TokenAuthenticator implements Authenticator {

        @Override
        public Request authenticate(Route route, Response response) {

            // Stays null unless registration succeeds with a body; a null here makes authenticate
            // return null, which tells OkHttp to give up and deliver the failed response.
            String userToken = null;

            final RegistrationBody registrationBody = new RegistrationBody();
            registrationBody.setAndroidApiLevel(Build.VERSION.SDK_INT);
            registrationBody.setVersionCode(6);
            // startsWith is case-sensitive: manufacturer "Nokia" with model "Nokia 7" gives "Nokia
            // 7", while "samsung" with "SM-G960F" gives "Samsung SM-G960F".
            registrationBody.setDevice(Build.MODEL.startsWith(Build.MANUFACTURER) ?
                    capitalize(Build.MODEL) : capitalize(Build.MANUFACTURER) + " " + Build.MODEL);

            final Configuration config = App.instance.getResources().getConfiguration();
            final LocaleListCompat locales;
            // API 24 and later expose a locale list, older versions a single locale; only the
            // first entry is sent, and language and country stay unset when the list is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locales = LocaleListCompat.wrap(config.getLocales());
            } else {
                locales = LocaleListCompat.create(config.locale);
            }
            final Locale localeDefault = locales.isEmpty() ? null : locales.get(0);
            if (localeDefault != null) {
                registrationBody.setLanguage(localeDefault.getLanguage());
                registrationBody.setCountry(localeDefault.getCountry());
            }

            final Call<RegistrationResult> call = App.instance.getApiService()
                    .registerPlayer(registrationBody);
            try {
                // execute() is synchronous, blocking the thread OkHttp runs the authenticator on
                // until registration finishes or throws.
                final retrofit2.Response<RegistrationResult> registrationResponse = call.execute();
                if (registrationResponse.isSuccessful()) {
                    final RegistrationResult result = registrationResponse.body();
                    if (result != null) {
                        userToken = result.getToken();
                        App app = App.instance;
                        // The token is set in memory and in the "token" preference before
                        // onTokenChanged runs; an IOException only prints its trace and leaves
                        // userToken null.
                        app.token = userToken;
                        app.storage.edit().putString("token", userToken).apply();
                        app.onTokenChanged();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (userToken == null) {
                return null;
            }

            // header() replaces any X-Auth-Token already on the failed request, so the retry
            // carries only the new token.
            Request.Builder builder = response.request().newBuilder();
            builder.header(TOKEN_HEADER, userToken);
            return builder.build();
        }
    }
}
