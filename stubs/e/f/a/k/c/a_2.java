// Stand-in for BinaryPrefs (com.ironz:binaryprefs) MultiProcessTransaction: file access under the
// store's file lock.
package e.f.a.k.c;

import java.io.IOException;

/**
 * Reads and writes the store's bytes while holding the file lock. The key encryption is held
 * only: keys and values are stored as they are.
 */
public final class a_2 {
    private final e.f.a.k.a.b_2 file;
    private final e.f.a.l.b_2 locks;
    private final e.f.a.g.d_2 keyEncryption;
    private final e.f.a.g.c_2 valueEncryption;

    public a_2(e.f.a.k.a.b_2 file, e.f.a.l.b_2 locks, e.f.a.g.d_2 keyEncryption, e.f.a.g.c_2 valueEncryption) {
        this.file = file;
        this.locks = locks;
        this.keyEncryption = keyEncryption;
        this.valueEncryption = valueEncryption;
    }

    public byte[] a() throws IOException {
        locks.b.lock();
        try {
            return file.a();
        } finally {
            locks.b.unlock();
        }
    }

    public void a(byte[] bytes) throws IOException {
        locks.b.lock();
        try {
            file.a(bytes);
        } finally {
            locks.b.unlock();
        }
    }
}
