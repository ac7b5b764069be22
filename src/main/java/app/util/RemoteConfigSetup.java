/*
 * Sets up the remote config instance for the "firebase" namespace and gives it a one-hour minimum
 * fetch interval. It then reads key/value defaults from the app's XML resource, stores them in the
 * defaults cache, and starts a fetch-and-activate. All of this runs in the constructor, so
 * creating the object starts these steps. The settings update, the defaults write and the fetch
 * are all started asynchronously, and none waits for another.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.DefaultsStoredContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.jalsario.janes.journey.differences.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigSetup {

    public FirebaseRemoteConfig remoteConfig;
    public static RemoteConfigSetup instance;

    public RemoteConfigSetup() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).get("firebase");

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        // Tasks.call only schedules the settings task on the config's executor. The constructor
        // goes on without waiting for it.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsTask(remoteConfig, configSettings));

        // Collect the key/value entries of the defaults XML
        Context context = remoteConfig.context;
        // This map receives the parsed entries and becomes the JSON config set that is stored as
        // defaults. If a key appears twice, the later value replaces the earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // The loop walks the pull-parser events as a small state machine. tagName holds
                // the element most recently opened, and text is routed to key or value by that
                // name. For example, <entry><key>a</key><value>b</value></entry> sets key "a",
                // then value "b", and at </entry> puts a→b into the map.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is committed only when both its key and its value were seen.
                        // Both are cleared afterwards in every case, so a half-filled entry never
                        // carries over into the next one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tagName on every end tag means text after a closing tag is not
                        // credited to the element that just closed.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text inside any element other than key or value is logged and
                            // ignored.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                xml.close();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultsContainer;
        try {
            // The fixed defaults fetch time marks this container as defaults rather than as
            // fetched values. The experiment and personalization parts are empty.
            Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            JSONObject configs = new JSONObject(defaults);
            defaultsContainer = new ConfigContainer(configs, fetchTime, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            remoteConfig.fetchAndActivate();
            return;
        }
        // Writes the container to the defaults cache asynchronously and runs the shared defaults
        // continuation once the write succeeds.
        remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(DefaultsStoredContinuation.instance);

        // Starts the fetch and activation without waiting for the defaults write to finish.
        remoteConfig.fetchAndActivate();
    }
}
