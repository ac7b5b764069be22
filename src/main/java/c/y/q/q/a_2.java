package c.y.q.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {
    public final e.e.c.a.a.a_2 k;
    public final ConstraintTrackingWorker l;

    public a_2(ConstraintTrackingWorker worker, e.e.c.a.a.a_2 callback) {
        this.l = worker;
        this.k = callback;
    }

    @Override
    public void run() {
        // The check of r and the call on s happen under the worker's lock q, so another holder of
        // q cannot change r between them.
        synchronized(this.l.q) {
            // When r is set, b() runs instead and the callback is never handed to s.
            if (this.l.r) {
                this.l.b();
            } else {
                this.l.s.m(this.k);
            }
        }
    }
}
