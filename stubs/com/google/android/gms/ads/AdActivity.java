// Stand-in for Google Mobile Ads (play-services-ads) AdActivity: the activity full-screen ads
// run in. The stand-in shows its ads without it.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The ads SDK's activity.
 */
public class AdActivity extends Activity {
}
