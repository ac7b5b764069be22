// Stand-in for Firebase Remote Config: the continuation after storing the defaults.
package e.e.d.x;

import com.google.android.gms.tasks.Task;

/**
 * Ends the defaults task with no result once they are stored.
 */
public final class c_2 implements Task.Continuation<Object, Void> {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public Task<Void> a(Object stored) {
        return Task.forResult(null);
    }
}
