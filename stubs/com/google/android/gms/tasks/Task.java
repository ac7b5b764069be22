// Stand-in for GMS Tasks (play-services-tasks) Task, with the Tasks.call and Tasks.forResult that
// yv2.k and yv2.A hand on to.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A result (or failure) that is set once; continuations wait for it.
 */
public final class Task<T> {
    private boolean done;
    private T result;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Runs the callable on the executor; the task gets its result or failure. */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.set(callable.call(), null);
            } catch (Exception failure) {
                task.set(null, failure);
            }
        });
        return task;
    }

    /** A task that already has its result. */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.set(result, null);
        return task;
    }

    /**
     * onSuccessTask: once this task succeeds, the continuation's task gives the result; a failure
     * is passed on.
     */
    public <R> Task<R> l(Continuation<? super T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(() -> {
            if (failure != null) {
                next.set(null, failure);
                return;
            }
            try {
                Task<R> following = continuation.a(result);
                following.whenDone(() -> next.set(following.result, following.failure));
            } catch (Exception continuationFailure) {
                next.set(null, continuationFailure);
            }
        });
        return next;
    }

    private void whenDone(Runnable action) {
        synchronized (this) {
            if (!done) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    private void set(T result, Exception failure) {
        List<Runnable> actions;
        synchronized (this) {
            this.result = result;
            this.failure = failure;
            done = true;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** What runs after a successful task (SuccessContinuation). */
    public interface Continuation<T, R> {
        Task<R> a(T result) throws Exception;
    }
}
