package app.ui.game.listener;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import e.e.b.c.e.a.yv2;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Base activity that wraps the base context, then makes installed split modules available to this
 * activity.
 */
public abstract class SplitCompatBaseActivity extends c.b.c.j_2 {
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(
				yv2.K(base));
		// With no shared SplitCompat instance yet, it is initialised for the application context
		// and this activity, and nothing more happens.
		e.e.b.d.a.f.a_2 splitCompat = e.e.b.d.a.f.a_2.a.get();
		if (splitCompat == null) {
			if (getApplicationContext() != null) {
				e.e.b.d.a.f.a_2.c(getApplicationContext());
			}
			e.e.b.d.a.f.a_2.c(this);
			return;
		}

		e.e.b.d.a.f.b_2 installer = splitCompat.d;
		Set<String> moduleNames;
		// Copy the module names under their lock so the install loop below does not hold it.
		synchronized (splitCompat.c) {
			moduleNames = new HashSet<>(splitCompat.c);
		}

		synchronized (installer) {
			// Disk access is allowed for the install; the old policy is restored in finally, or
			// left as is if reading it failed.
			StrictMode.ThreadPolicy policy = null;
			try {
				policy = StrictMode.getThreadPolicy();
				StrictMode.allowThreadDiskReads();
				StrictMode.allowThreadDiskWrites();
			} catch (Exception e) {
				Log.i("SplitCompat", "Unable to set up strict mode.", e);
			}
			try {
				Set<File> moduleFiles = new HashSet<>();
				for (String moduleName : moduleNames) {
					moduleFiles.add(installer.a.b(moduleName));
				}
				installer.a(this, moduleFiles);
			} catch (Exception e2) {
				Log.e("SplitCompat", "Error installing additional splits", e2);
			} finally {
				if (policy != null) {
					StrictMode.setThreadPolicy(policy);
				}
			}
		}
	}
}
