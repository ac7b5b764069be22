// Stand-in for BinaryPrefs (com.ironz:binaryprefs) MultiProcessTransaction: file access under the
// store's file lock.
package com.ironz.binaryprefs.file.transaction;

import com.ironz.binaryprefs.encryption.ValueEncryption;
import com.ironz.binaryprefs.encryption.XorKeyEncryption;
import com.ironz.binaryprefs.file.adapter.NioFileAdapter;
import com.ironz.binaryprefs.lock.SimpleLockFactory;

import java.io.IOException;

/**
 * Reads and writes the store's bytes while holding the file lock. The key encryption is held
 * only: keys and values are stored as they are.
 */
public final class MultiProcessTransaction {
    private final NioFileAdapter file;
    private final SimpleLockFactory locks;
    private final XorKeyEncryption keyEncryption;
    private final ValueEncryption valueEncryption;

    public MultiProcessTransaction(NioFileAdapter file, SimpleLockFactory locks, XorKeyEncryption keyEncryption, ValueEncryption valueEncryption) {
        this.file = file;
        this.locks = locks;
        this.keyEncryption = keyEncryption;
        this.valueEncryption = valueEncryption;
    }

    public byte[] read() throws IOException {
        locks.processLock.lock();
        try {
            return file.fetch();
        } finally {
            locks.processLock.unlock();
        }
    }

    public void write(byte[] bytes) throws IOException {
        locks.processLock.lock();
        try {
            file.save(bytes);
        } finally {
            locks.processLock.unlock();
        }
    }
}
