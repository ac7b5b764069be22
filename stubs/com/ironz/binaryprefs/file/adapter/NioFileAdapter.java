// Stand-in for BinaryPrefs (com.ironz:binaryprefs) NioFileAdapter: reads and writes the store's
// file.
package com.ironz.binaryprefs.file.adapter;

import com.ironz.binaryprefs.file.directory.AndroidDirectoryProvider;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Whole-file reads and writes; a write goes to a temporary file that then replaces the old one.
 */
public final class NioFileAdapter {
    private final File file;

    public NioFileAdapter(AndroidDirectoryProvider location) {
        file = location.file;
    }

    /** The file's bytes, or none when there is no file yet. */
    public byte[] fetch() throws IOException {
        if (!file.exists()) {
            return new byte[0];
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return bytes;
    }

    public void save(byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        File temporary = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temporary)) {
            out.write(bytes);
            out.getFD().sync();
        }
        if (!temporary.renameTo(file)) {
            throw new IOException("Cannot replace " + file);
        }
    }
}
