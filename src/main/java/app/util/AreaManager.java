/*
 * Lazily created shared instance that turns a JSON array string into a list of Area objects with
 * Gson.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalsario.findthedifferences.api.Area;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AreaManager {

    public Gson gson = new GsonBuilder().create();

    public static AreaManager instance;

    public static AreaManager getInstance() {

        if (instance == null) {
            instance = new AreaManager();
        }

        return instance;
    }

    public ArrayList<Area> parseAreas(String data) {
        // The TypeToken keeps the ArrayList<Area> element type that erasure drops, so Gson builds
        // Area objects for the list elements.
        Type type = new TypeToken<ArrayList<Area>>() {
        }.getType();

        return gson.fromJson(data, type);
    }
}
