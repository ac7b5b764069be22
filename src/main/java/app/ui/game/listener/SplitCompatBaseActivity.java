package app.ui.game.listener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import e.e.b.c.e.a.yv2;

/**
 * Base activity that wraps the base context, then makes installed split modules available to this
 * activity.
 */
public abstract class SplitCompatBaseActivity extends AppCompatActivity {
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(
				yv2.K(base));
		SplitCompat.installActivity(this);
	}
}
