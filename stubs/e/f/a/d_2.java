// Stand-in for BinaryPrefs (com.ironz:binaryprefs) Preferences: the store's type.
package e.f.a;

import android.content.SharedPreferences;

/**
 * SharedPreferences whose editor is an e_2.
 */
public interface d_2 extends SharedPreferences {
    @Override
    e_2 edit();
}
