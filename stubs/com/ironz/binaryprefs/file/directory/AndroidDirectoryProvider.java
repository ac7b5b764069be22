// Stand-in for BinaryPrefs (com.ironz:binaryprefs) AndroidDirectoryProvider: where a store's file
// lives.
package com.ironz.binaryprefs.file.directory;

import java.io.File;

/**
 * The file of the store with the given name, in the given folder.
 */
public final class AndroidDirectoryProvider {
    public final File file;

    public AndroidDirectoryProvider(String name, File folder) {
        file = new File(folder, name + ".prefs");
    }
}
