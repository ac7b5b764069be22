package com.jalsario.findthedifferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import c.r.b_2;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.bind.TypeAdapters$31;
import com.jalsario.findthedifferences.api.ApiService;
import com.jalsario.findthedifferences.api.ServiceGenerator;
import com.jalsario.findthedifferences.api.ServiceGenerator$1;

import e.e.b.c.e.a.yv2;
import e.e.e.a0;
import e.e.e.d0.a_2;
import e.e.e.j_2;
import e.e.e.k_2;
import e.e.e.v;
import e.e.e.x;
import e.e.e.z;
import app.billing.security.c_2;
import app.util.q;

import i.m0.e_2;
import i.w;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import k.b.a.a.d_2;
import k.b.a.a.h0;

import l.g_2;
import l.i_2;
import l.n;
import l.r;

/**
 * Application entry point. It owns the storage, the cached token and the lazily built ApiService
 * reached through the static instance.
 */
public class App extends b_2 {
    public static App instance;
    public e.f.a.d_2 storage;
    public String token;
    public ApiService apiService;

    /**
     * Both callbacks must return the same public key text. Changing one without the other gives
     * the helper two different keys.
     */
    public final d_2 licenseHelper = new d_2(this, new d_2.h_2() {
        @Override
        public String d() {
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhcUBP44OKV9A2HBGsWRqgyOY4R84aFUTi6EwKEdLyfqHQUFLY6osNYTb+FZEZyhveYTlu8jRd8C/7Tf2T4h9/H2t2NlbyXNCDDiUXFFjds/smetyFqRU0KDnOL4pg3tJGpff7Hl9JDCjF/Yz0DSYtRx2HYA0ndX8Cnw0OCbCw4v+0/9PLAuL/k2erCIVpw28haTjjCDL+BdEa0E3knhIENm61ZUhklEff/8SLmQVIYtkhdJy4Dgz6eNgMaJXH0aeeza9rCiH7a+GXuQjujIMocacTrsYAv4+kBF1WeLIve++fosrvRQIhtxQPMF+vdkcBeD8lVdMF+LbNbxBddF0yQIDAQAB";
        }

        @Override
        public h0 c() {
            return new c_2("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhcUBP44OKV9A2HBGsWRqgyOY4R84aFUTi6EwKEdLyfqHQUFLY6osNYTb+FZEZyhveYTlu8jRd8C/7Tf2T4h9/H2t2NlbyXNCDDiUXFFjds/smetyFqRU0KDnOL4pg3tJGpff7Hl9JDCjF/Yz0DSYtRx2HYA0ndX8Cnw0OCbCw4v+0/9PLAuL/k2erCIVpw28haTjjCDL+BdEa0E3knhIENm61ZUhklEff/8SLmQVIYtkhdJy4Dgz6eNgMaJXH0aeeza9rCiH7a+GXuQjujIMocacTrsYAv4+kBF1WeLIve++fosrvRQIhtxQPMF+vdkcBeD8lVdMF+LbNbxBddF0yQIDAQAB");
        }
    });

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so yv2.g is set here before K uses the context.
        yv2.g = base.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE);
        super.attachBaseContext(yv2.K(base));
        e.e.b.d.a.f.a_2.c(this);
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
        if (e.h.a.i.c_2.k == null) {
            registerActivityLifecycleCallbacks(e.h.a.i.c_2.k = new e.h.a.i.c_2());
        }

        if (q.a == null) {
            q.a = new q();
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

        e.h.a.i.e_2 appUtils = e.h.a.i.e_2.INSTANCE;
    }

    public void initApiService() {
        // The token is read from storage only when none is cached. It stays null if the key is
        // absent.
        if (token == null) {
            token = instance.storage.getString("token", null);
        }

        String token = this.token;
        r platform = r.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        w baseUrl = w.j("https://api.example/");
        if (!"".equals(baseUrl.g.get(baseUrl.g.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // Builds the Gson instance with the Date type adapter.
        Excluder excluder = Excluder.k;
        x longPolicy = x.DEFAULT;
        e.e.e.c_2 namingPolicy = e.e.e.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<a0> factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ServiceGenerator$1 dateAdapter = new ServiceGenerator$1();
        boolean isSerializer = dateAdapter instanceof v;
        yv2.m(true);
        if (dateAdapter instanceof k_2) {
            instanceCreators.put(Date.class, (k_2) dateAdapter);
        }
        a_2 dateType = new a_2<>(Date.class);
        // For Date.class the raw type and the type are the same object, so the factory matches the
        // raw type.
        boolean matchRawType = dateType.b == dateType.a;
        factories.add(new TreeTypeAdapter.SingleTypeFactory(dateAdapter, dateType, matchRawType, null));
        if ((Object) dateAdapter instanceof z) {
            a_2 dateToken = new a_2<>(Date.class);
            z typeAdapter = (z) (Object) dateAdapter;
            z<Class> classAdapter = TypeAdapters.a;
            factories.add(new TypeAdapters$31(dateToken, typeAdapter));
        }
        // The extra 3 slots are spare room beyond the user factories.
        int capacity = hierarchyFactories.size() + factories.size() + 3;
        ArrayList<a0> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversed so that factories registered later take precedence over earlier ones.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        j_2 gson = new j_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, false, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
        converterFactories.add(new l.b0.a.a_2(gson));

        // HTTP client with token authentication, logging and timeouts.
        i.a0.b_2 clientBuilder = new i.a0.b_2();
        i.n0.a_2 loggingInterceptor = new i.n0.a_2();
        // Sets the logging level for the interceptor.
        loggingInterceptor.d = 4;
        // The authenticator is attached separately from the interceptors and is consulted on
        // authentication challenges.
        clientBuilder.n = new ServiceGenerator.TokenAuthenticator(null);
        ServiceGenerator.TokenInterceptor tokenInterceptor = new ServiceGenerator.TokenInterceptor(token);
        // The token interceptor is added before the logger, so logged requests already carry the
        // token header.
        clientBuilder.d.add(tokenInterceptor);
        clientBuilder.d.add(loggingInterceptor);
        // Both timeouts are 120 seconds. e_2.b converts the amount to milliseconds, 120000.
        clientBuilder.u = e_2.b("timeout", 120L, TimeUnit.SECONDS);
        clientBuilder.v = e_2.b("timeout", 120L, TimeUnit.SECONDS);
        i.a0 okHttpClient = new i.a0(clientBuilder);

        Executor executor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 executorCallAdapterFactory = new i_2(executor);
        // When platform.b is set, g_2.a goes ahead of the executor factory, so it is tried first.
        allCallAdapterFactories.addAll(platform.b ? Arrays.asList(g_2.a, executorCallAdapterFactory) : Collections.singletonList(executorCallAdapterFactory));
        // For example, with one Gson factory and platform.b set, the size is 1 + 1 + 1 = 3.
        int size = 1 + converterFactories.size() + (platform.b ? 1 : 0);
        ArrayList allConverterFactories = new ArrayList<>(size);
        // The built-in converter goes first, so it is tried before the Gson converter.
        allConverterFactories.add(new l.c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(n.a) : Collections.emptyList());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(allCallAdapterFactories);
        //从上面 一系列准备 -> 开始执行 开始 创建retrofit
        l.w retrofit = new l.w(okHttpClient, baseUrl, converters, adapters, executor, false);
        // A dynamic proxy can only implement interfaces, so a class here would fail.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> queue = new ArrayDeque<>(1);
        queue.add(ApiService.class);
        while (!queue.isEmpty()) {
            Class<?> candidate = queue.removeFirst();
            // Generic interfaces are rejected, including any super-interface reached through the
            // queue.
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ").append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(queue, candidate.getInterfaces());
        }
        // With eager validation every service method is parsed now, so a bad declaration fails at
        // startup and not on its first call.
        if (retrofit.g) {
            r platform2 = r.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                // Static methods are skipped, and so are default methods when platform.b is set,
                // because neither goes through the proxy.
                if (!(platform2.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // 生成代理service对象
        apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, new l.v(retrofit, ApiService.class));

    }

    /**
     * The service is built on the first call and reused after that. A later change to the token
     * does not rebuild it.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            initApiService();
        }
        return apiService;
    }

}
