// Stand-in for BinaryPrefs (com.ironz:binaryprefs) AndroidDirectoryProvider: where a store's file
// lives.
package e.f.a.k.b;

import java.io.File;

/**
 * The file of the store with the given name, in the given folder.
 */
public final class a_2 {
    public final File a;

    public a_2(String name, File folder) {
        a = new File(folder, name + ".prefs");
    }
}
