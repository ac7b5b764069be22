// Stand-in for BinaryPrefs (com.ironz:binaryprefs) SimpleLockFactory: the locks of a store name.
package com.ironz.binaryprefs.lock;

import com.ironz.binaryprefs.file.directory.AndroidDirectoryProvider;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The lock of the store's values and the lock of its file, shared by all stores of the
 * same name in this process.
 */
public final class SimpleLockFactory {
    public final ReadWriteLock readWriteLock;
    public final Lock processLock;

    public SimpleLockFactory(String name, AndroidDirectoryProvider location, Map<String, ReadWriteLock> valueLocks, Map<String, Lock> fileLocks) {
        readWriteLock = valueLocks.computeIfAbsent(name, n -> new ReentrantReadWriteLock());
        processLock = fileLocks.computeIfAbsent(name, n -> new ReentrantLock());
    }
}
