package c.y.q.p.m;

import android.os.Handler;
import android.os.Looper;

import c.y.q.p.h_2;

import java.util.concurrent.Executor;

/**
 * Holds a main-thread handler plus two executors built from it and from the supplied executor.
 */
public class b_2 implements a_2
{
    public final Handler b;
    public final Executor c;
    public final Executor a;

    public b_2(Executor executor) {
        // Bound to the main looper, so anything posted through it runs on the UI thread, whichever
        // thread builds this object.
        this.b = new Handler(Looper.getMainLooper());
        // Posts every task to the main thread's handler.
        this.c = new Executor()
        {
            @Override
            public void execute(Runnable command) {
                b_2.this.b.post(command);
            }
        };
        this.a = new h_2(executor);
    }

}
