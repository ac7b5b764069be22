// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ScheduledBackgroundTaskExecutor: runs a store's
// file work in order on one background thread.
package e.f.a.n;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One daemon thread per store name; failures go to the exception handler.
 */
public final class c_2 {
    private final e.f.a.h.b_2 handler;
    private final ExecutorService executor;

    public c_2(String name, e.f.a.h.b_2 handler, Map<String, ExecutorService> executors) {
        this.handler = handler;
        executor = executors.computeIfAbsent(name, n -> Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "preferences-" + n);
            thread.setDaemon(true);
            return thread;
        }));
    }

    public <T> Future<T> a(Callable<T> task) {
        return executor.submit(() -> {
            try {
                return task.call();
            } catch (Exception failure) {
                handler.a(failure);
                throw failure;
            }
        });
    }
}
