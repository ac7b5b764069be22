/*
 * Sets up process-wide state for the app: a locale-wrapped base context, a binary preferences
 * store assembled from its parts, activity tracking, remote config, billing, and a Retrofit API
 * service built on demand. attachBaseContext runs first and sets the locale preferences. onCreate
 * then builds the store and publishes it as storage, along with the static instance. getApiService
 * builds the service through initApiService, which reads the token from instance.storage, so it
 * needs onCreate to have finished. onTokenChanged drops the cached service so that the next
 * getApiService call rebuilds it.
 */
package com.jalsario.findthedifferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ironz.binaryprefs.BinaryPreferences;
import com.ironz.binaryprefs.ParametersProvider;
import com.ironz.binaryprefs.Preferences;
import com.ironz.binaryprefs.PreferencesEditor;
import com.ironz.binaryprefs.cache.candidates.ConcurrentCacheCandidateProvider;
import com.ironz.binaryprefs.cache.provider.ConcurrentCacheProvider;
import com.ironz.binaryprefs.encryption.ValueEncryption;
import com.ironz.binaryprefs.encryption.XorKeyEncryption;
import com.ironz.binaryprefs.event.ExceptionHandler;
import com.ironz.binaryprefs.event.MainThreadEventBridge;
import com.ironz.binaryprefs.exception.PreferencesInitializationException;
import com.ironz.binaryprefs.fetch.LazyFetchStrategy;
import com.ironz.binaryprefs.file.adapter.NioFileAdapter;
import com.ironz.binaryprefs.file.directory.AndroidDirectoryProvider;
import com.ironz.binaryprefs.file.transaction.MultiProcessTransaction;
import com.ironz.binaryprefs.lock.SimpleLockFactory;
import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.serialization.serializer.persistable.PersistableRegistry;
import com.ironz.binaryprefs.task.ScheduledBackgroundTaskExecutor;
import com.jalsario.findthedifferences.api.ApiService;
import com.jalsario.findthedifferences.api.ServiceGenerator;
import com.jalsario.findthedifferences.api.DateDeserializer;

import app.billing.security.PurchaseVerifier;
import app.util.ActivityTracker;
import app.util.BotScheduler;
import app.util.GameData;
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

public class App extends MultiDexApplication {
    /**
     * Set in onCreate and null before then; getInstance and initApiService both depend on it.
     */
    public static App instance;
    public Preferences storage;
    /**
     * Callers can set this directly; otherwise initApiService reads it from the "token" key in
     * storage, and it stays null if nothing is stored there.
     */
    public String token;
    /**
     * Cached service: null until the first getApiService call and again after onTokenChanged.
     */
    public ApiService apiService;

    /**
     * Built as a field initializer, so it exists before attachBaseContext runs. Both overrides use
     * the same key string, and the verifier receives it for purchases that the Checkout library
     * hands back.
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
        // attachBaseContext runs before onCreate, so GameData.localePreferences is set here before
        // wrapLanguage uses it.
        GameData.localePreferences = base.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE);
        super.attachBaseContext(GameData.wrapLanguage(base));
        // Called after super.attachBaseContext so the application already has its base context;
        // SplitCompat then lets code and resources from installed split APKs load.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before storage is built, so storage is briefly null while instance is already
        // set.
        instance = this;

        // These are static registries keyed by preferences name. Every component below is built
        // with the name "default", so they all share the same lock, cache, executor and listener
        // entries.
        Map<String, ReadWriteLock> readWriteLocks = ParametersProvider.locks;
        Map<String, Lock> locks = ParametersProvider.processLocks;
        Map<String, ExecutorService> executors = ParametersProvider.executors;
        Map<String, Map<String, Object>> valueCaches = ParametersProvider.caches;
        Map<String, Set<String>> keySets = ParametersProvider.cacheCandidates;
        Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> changeListeners = ParametersProvider.preferencesListeners;
        PersistableRegistry persistableRegistry = new PersistableRegistry();
        List legacyPreferences = new ArrayList<>();
        ValueEncryption valueEncryption = ValueEncryption.NO_OP;
        ExceptionHandler exceptionHandler = ExceptionHandler.PRINT;
        File filesDir = getFilesDir();
        // Only keys are XOR-encrypted with these bytes; values use NO_OP and are written as
        // serialized. Changing these bytes makes keys in files already on disk decode differently.
        byte[] keyBytes = "PREFERENCES_KEY_PLACEHOLDER".getBytes();
        XorKeyEncryption keyEncryption = new XorKeyEncryption(keyBytes);
        // Application.onCreate normally runs on the main thread, so this check passes there and
        // throws anywhere else.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new PreferencesInitializationException("Preferences should be instantiated in the main thread.");
        }
        // Build order follows the constructor arguments: the file adapter needs the directory, the
        // transaction needs the lock factory, and the fetch strategy needs the caches, executor,
        // transaction and serializer.
        AndroidDirectoryProvider fileLocation = new AndroidDirectoryProvider("default", filesDir);
        NioFileAdapter fileAdapter = new NioFileAdapter(fileLocation);
        SimpleLockFactory lockProvider = new SimpleLockFactory("default", fileLocation, readWriteLocks, locks);
        MultiProcessTransaction encryptedStore = new MultiProcessTransaction(fileAdapter, lockProvider, keyEncryption, valueEncryption);
        ConcurrentCacheCandidateProvider keyCache = new ConcurrentCacheCandidateProvider("default", keySets);
        ConcurrentCacheProvider valueCache = new ConcurrentCacheProvider("default", valueCaches);
        ScheduledBackgroundTaskExecutor taskExecutor = new ScheduledBackgroundTaskExecutor("default", exceptionHandler, executors);
        SerializerFactory serializer = new SerializerFactory(persistableRegistry);
        MainThreadEventBridge listenerRegistry = new MainThreadEventBridge("default", changeListeners);
        LazyFetchStrategy loader = new LazyFetchStrategy(lockProvider, taskExecutor, keyCache, valueCache, encryptedStore, serializer);
        BinaryPreferences securePreferences = new BinaryPreferences(encryptedStore, listenerRegistry, keyCache, valueCache, taskExecutor, serializer, lockProvider, loader);
        // Moves values from plain SharedPreferences into the new store.
        for (SharedPreferences legacy : (List<SharedPreferences>) legacyPreferences) {
            Map<String, ?> all = legacy.getAll();
            // An empty store is neither committed nor cleared.
            if (all.isEmpty()) {
                continue;
            }
            PreferencesEditor editor = securePreferences.edit();
            for (String key : all.keySet()) {
                Object value = all.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    editor.putString(key, stringValue);
                }
                // The raw Set goes to putStringSet; SharedPreferences only stores sets of strings.
                if (value instanceof Set) {
                    Set set = (Set) value;
                    editor.putStringSet(key, set);
                }
                if (value instanceof Integer) {
                    int intValue = (Integer) value;
                    editor.putInt(key, intValue);
                }
                if (value instanceof Long) {
                    long longValue = (Long) value;
                    editor.putLong(key, longValue);
                }
                if (value instanceof Float) {
                    float floatValue = (Float) value;
                    editor.putFloat(key, floatValue);
                }
                if (value instanceof Boolean) {
                    boolean booleanValue = (Boolean) value;
                    editor.putBoolean(key, booleanValue);
                }
            }
            // The legacy store is cleared only when the new commit succeeds, so after a failed
            // commit the old values remain to be copied on the next launch.
            if (editor.commit()) {
                legacy.edit().clear().commit();
            }
        }
        // Assigned only after migration, so readers of storage see the copied values.
        storage = securePreferences;

        // The null check keeps a tracker already held in the static field from being registered a
        // second time.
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
        // Reads the token from storage only when the field is null; this dereferences
        // instance.storage, so onCreate must already have run.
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
        // OkHttp calls the authenticator when a response asks for authentication (a 401). The
        // interceptor takes the token value when the client is built, so a new token only takes
        // effect once the service is rebuilt.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .authenticator(new ServiceGenerator.TokenAuthenticator())
                // The token interceptor is added before the logger, so the logger sees the requests
                // as they go out.
                .addInterceptor(new ServiceGenerator.TokenInterceptor(token))
                .addInterceptor(loggingInterceptor)
                // Both timeouts are 120 seconds.
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
        // Retrofit requires a base URL that ends in "/", which the default does. create() returns
        // an ApiService implementation backed by this client and the Gson converter.
        apiService = new Retrofit.Builder().baseUrl(serverUrl("https://api.example/")).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService.class);
    }

    /**
     * The game server's base URL: the "server.url" system property when it is set (runs and tests
     * point it at a local server), otherwise the given default.
     */
    public static String serverUrl(String defaultUrl) {
        // The default is used only when the property is absent; a property set to an empty string
        // is returned as it is.
        return System.getProperty("server.url", defaultUrl);
    }

    /** Drops the service, so that the next getApiService() builds it with the new token. */
    public void onTokenChanged() {
        // The token field is left as it is: the rebuild reads storage only if the field is null,
        // so a caller should set token before calling this.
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
        // A null service means either no call yet or a token change since the last build; in both
        // cases, initApiService builds a new one.
        if (apiService == null) {
            initApiService();
        }
        return apiService;
    }

}
