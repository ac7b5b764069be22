// Stand-in for BinaryPrefs (com.ironz:binaryprefs) SimpleLockFactory: the locks of a store name.
package e.f.a.l;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The lock of the store's values (a) and the lock of its file (b), shared by all stores of the
 * same name in this process.
 */
public final class b_2 {
    public final ReadWriteLock a;
    public final Lock b;

    public b_2(String name, e.f.a.k.b.a_2 location, Map<String, ReadWriteLock> valueLocks, Map<String, Lock> fileLocks) {
        a = valueLocks.computeIfAbsent(name, n -> new ReentrantReadWriteLock());
        b = fileLocks.computeIfAbsent(name, n -> new ReentrantLock());
    }
}
