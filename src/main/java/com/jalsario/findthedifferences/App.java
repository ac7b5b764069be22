package com.jalsario.findthedifferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalsario.findthedifferences.api.ApiService;
import com.jalsario.findthedifferences.api.ServiceGenerator;
import com.jalsario.findthedifferences.api.DateDeserializer;

import e.e.b.c.e.a.yv2;
import app.billing.security.PurchaseVerifier;
import app.util.ActivityTracker;
import app.util.BotScheduler;
import app.util.RemoteConfigSetup;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.solovyev.android.checkout.Billing;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application entry point. It owns the storage, the cached token and the lazily built ApiService
 * reached through the static instance.
 */
public class App extends MultiDexApplication {
    public static App instance;
    public e.f.a.d_2 storage;
    public String token;
    public ApiService apiService;

    /**
     * Both callbacks must return the same public key text. Changing one without the other gives
     * the helper two different keys.
     */
    public final Billing licenseHelper = new Billing(this, new Billing.DefaultConfiguration() {
        @Override
        public String getPublicKey() {
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhcUBP44OKV9A2HBGsWRqgyOY4R84aFUTi6EwKEdLyfqHQUFLY6osNYTb+FZEZyhveYTlu8jRd8C/7Tf2T4h9/H2t2NlbyXNCDDiUXFFjds/smetyFqRU0KDnOL4pg3tJGpff7Hl9JDCjF/Yz0DSYtRx2HYA0ndX8Cnw0OCbCw4v+0/9PLAuL/k2erCIVpw28haTjjCDL+BdEa0E3knhIENm61ZUhklEff/8SLmQVIYtkhdJy4Dgz6eNgMaJXH0aeeza9rCiH7a+GXuQjujIMocacTrsYAv4+kBF1WeLIve++fosrvRQIhtxQPMF+vdkcBeD8lVdMF+LbNbxBddF0yQIDAQAB";
        }

        @Override
        public org.solovyev.android.checkout.PurchaseVerifier getPurchaseVerifier() {
            return new PurchaseVerifier("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhcUBP44OKV9A2HBGsWRqgyOY4R84aFUTi6EwKEdLyfqHQUFLY6osNYTb+FZEZyhveYTlu8jRd8C/7Tf2T4h9/H2t2NlbyXNCDDiUXFFjds/smetyFqRU0KDnOL4pg3tJGpff7Hl9JDCjF/Yz0DSYtRx2HYA0ndX8Cnw0OCbCw4v+0/9PLAuL/k2erCIVpw28haTjjCDL+BdEa0E3knhIENm61ZUhklEff/8SLmQVIYtkhdJy4Dgz6eNgMaJXH0aeeza9rCiH7a+GXuQjujIMocacTrsYAv4+kBF1WeLIve++fosrvRQIhtxQPMF+vdkcBeD8lVdMF+LbNbxBddF0yQIDAQAB");
        }
    });

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so yv2.g is set here before K uses the context.
        yv2.g = base.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE);
        super.attachBaseContext(yv2.K(base));
        SplitCompat.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code reached from onCreate can already use App.instance.
        instance = this;

        Object lockTable = e.f.a.c_2.a;
        Map<String, ReadWriteLock> readWriteLocks = e.f.a.c_2.a;
        Map<String, Lock> locks = e.f.a.c_2.b;
        Map<String, ExecutorService> executors = e.f.a.c_2.f;
        Map<String, Map<String, Object>> valueCaches = e.f.a.c_2.c;
        Map<String, Set<String>> keySets = e.f.a.c_2.d;
        Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> changeListeners = e.f.a.c_2.e;
        e.f.a.m.b.m.b_2 serializerBackend = new e.f.a.m.b.m.b_2();
        List legacyPreferences = new ArrayList<>();
        e.f.a.g.c_2 cipherDefault = e.f.a.g.c_2.a;
        e.f.a.h.b_2 handlerDefault = e.f.a.h.b_2.a;
        File filesDir = getFilesDir();
        byte[] keyBytes = "PREFERENCES_KEY_PLACEHOLDER".getBytes();
        e.f.a.g.d_2 encryption = new e.f.a.g.d_2(keyBytes);
        // The store must be built on the main thread. Building it on any other thread throws
        // before any file or lock object is created.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new e.f.a.i.d_2("Preferences should be instantiated in the main thread.");
        }
        e.f.a.k.b.a_2 fileLocation = new e.f.a.k.b.a_2("default", filesDir);
        e.f.a.k.a.b_2 fileAdapter = new e.f.a.k.a.b_2(fileLocation);
        // The same name, "default", is passed to the lock provider, caches, executor and listener
        // registry, so they all share per-name entries in the static maps.
        e.f.a.l.b_2 lockProvider = new e.f.a.l.b_2("default", fileLocation, readWriteLocks, locks);
        e.f.a.k.c.a_2 encryptedStore = new e.f.a.k.c.a_2(fileAdapter, lockProvider, encryption, cipherDefault);
        e.f.a.f.a.a_2 keyCache = new e.f.a.f.a.a_2("default", keySets);
        e.f.a.f.b.a_2 valueCache = new e.f.a.f.b.a_2("default", valueCaches);
        e.f.a.n.c_2 taskExecutor = new e.f.a.n.c_2("default", handlerDefault, executors);
        e.f.a.m.a_2 serializer = new e.f.a.m.a_2(serializerBackend);
        e.f.a.h.d_2 listenerRegistry = new e.f.a.h.d_2("default", changeListeners);
        e.f.a.j.b_2 loader = new e.f.a.j.b_2(lockProvider, taskExecutor, keyCache, valueCache, encryptedStore, serializer);
        e.f.a.a_2 securePreferences = new e.f.a.a_2(encryptedStore, listenerRegistry, keyCache, valueCache, taskExecutor, serializer, lockProvider, loader);
        // Moves values from plain SharedPreferences into the new store.
        for (SharedPreferences legacy : (List<SharedPreferences>) legacyPreferences) {
            Map<String, ?> all = legacy.getAll();
            if (all.isEmpty()) {
                continue;
            }
            e.f.a.e_2 editor = securePreferences.edit();
            // Each type is checked separately. A value of any other type is not copied.
            for (String key : all.keySet()) {
                Object value = all.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    ((e.f.a.b_2) editor).putString(key, stringValue);
                }
                if (value instanceof Set) {
                    Set set = (Set) value;
                    ((e.f.a.b_2) editor).putStringSet(key, set);
                }
                if (value instanceof Integer) {
                    int intValue = (Integer) value;
                    ((e.f.a.b_2) editor).d(key, intValue);
                }
                if (value instanceof Long) {
                    long longValue = (Long) value;
                    ((e.f.a.b_2) editor).e(key, longValue);
                }
                if (value instanceof Float) {
                    float floatValue = (Float) value;
                    ((e.f.a.b_2) editor).c(key, floatValue);
                }
                if (value instanceof Boolean) {
                    boolean booleanValue = (Boolean) value;
                    ((e.f.a.b_2) editor).b(key, booleanValue);
                }
            }
            // The legacy file is cleared only after the new store commits, so a failed commit
            // keeps the old values for the next launch.
            if (((e.f.a.b_2) editor).commit()) {
                legacy.edit().clear().commit();
            }
        }
        storage = securePreferences;

        // Registered only once per process, even if this code runs again.
        if (ActivityTracker.instance == null) {
            registerActivityLifecycleCallbacks(ActivityTracker.instance = new ActivityTracker());
        }

        if (RemoteConfigSetup.instance == null) {
            RemoteConfigSetup.instance = new RemoteConfigSetup();
        }

        e.b.b.a_2 registryEntry = new e.b.b.a_2();
        e.b.c.a_2 registry = e.b.c.a_2.a;
        registry.b = registryEntry;
        registry.c = new e.b.a.b_2();
        // Lazily creates the shared instance.
        if (e.b.c.b_2.a == null) {
            synchronized (e.b.c.b_2.class) {
                if (e.b.c.b_2.a == null) {
                    e.b.c.b_2.a = new e.b.c.b_2();
                }
            }
        }

        // Reaching the instance creates the bot scheduler, which registers itself on the event bus.
        BotScheduler botScheduler = BotScheduler.INSTANCE;
    }

    public void initApiService() {
        // The token is read from storage only when none is cached. It stays null if the key is
        // absent.
        if (token == null) {
            token = instance.storage.getString("token", null);
        }

        // Builds the Gson instance with the Date type adapter.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create();

        // HTTP client with token authentication, logging and timeouts.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Only the request and response lines are logged: the token header and the bodies, which
        // carry tokens too, stay out of the device logs.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // The authenticator is attached separately from the interceptors and is consulted on
                // authentication challenges.
                .authenticator(new ServiceGenerator.TokenAuthenticator())
                // The token interceptor is added before the logger, so the logger sees the requests
                // as they go out.
                .addInterceptor(new ServiceGenerator.TokenInterceptor(token))
                .addInterceptor(loggingInterceptor)
                // Both timeouts are 120 seconds.
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder().baseUrl(serverUrl("https://api.example/")).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService.class);
    }

    /**
     * The game server's base URL: the "server.url" system property when it is set (runs and tests
     * point it at a local server), otherwise the given default.
     */
    public static String serverUrl(String defaultUrl) {
        return System.getProperty("server.url", defaultUrl);
    }

    /** Drops the service, so that the next getApiService() builds it with the new token. */
    public void onTokenChanged() {
        apiService = null;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * The service is built on the first call and reused after that, until a token change drops
     * it.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            initApiService();
        }
        return apiService;
    }

}
