// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ScheduledBackgroundTaskExecutor: runs a store's
// file work in order on one background thread.
package com.ironz.binaryprefs.task;

import com.ironz.binaryprefs.event.ExceptionHandler;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One daemon thread per store name; failures go to the exception handler.
 */
public final class ScheduledBackgroundTaskExecutor {
    private final ExceptionHandler handler;
    private final ExecutorService executor;

    public ScheduledBackgroundTaskExecutor(String name, ExceptionHandler handler, Map<String, ExecutorService> executors) {
        this.handler = handler;
        executor = executors.computeIfAbsent(name, n -> Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "preferences-" + n);
            thread.setDaemon(true);
            return thread;
        }));
    }

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(() -> {
            try {
                return task.call();
            } catch (Exception failure) {
                handler.handle(failure);
                throw failure;
            }
        });
    }
}
