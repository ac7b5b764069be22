// Stand-in for Firebase Remote Config ConfigContainer.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * A set of config values with its fetch time, held in one JSON object.
 */
public final class ConfigContainer {
    /** The fetch time of values never fetched. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject container = new JSONObject();

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        container.put("configs", configs);
        container.put("fetch_time", fetchTime.getTime());
        container.put("abt_experiments", abtExperiments);
        container.put("personalization_metadata", personalizationMetadata);
    }
}
