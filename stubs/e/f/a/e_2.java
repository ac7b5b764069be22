// Stand-in for BinaryPrefs (com.ironz:binaryprefs) PreferencesEditor: the editor's type.
package e.f.a;

import android.content.SharedPreferences;

/**
 * Editor of a d_2 store.
 */
public interface e_2 extends SharedPreferences.Editor {
}
