/*
 * Base activity that wraps the incoming context with the game's language setting before attaching
 * it. It then installs SplitCompat so split-delivered code and resources can load.
 */
package app.ui.game.listener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import app.util.GameData;

public abstract class SplitCompatBaseActivity extends AppCompatActivity {
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(
				GameData.wrapLanguage(base));
		SplitCompat.installActivity(this);
	}
}
