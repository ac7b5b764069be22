/*
 * Gson deserializer that turns a JSON number of milliseconds since the epoch into a
 * java.util.Date; deserialize only delegates to parseDate, which needs a JSON primitive that can
 * be read as a long.
 */
package com.jalsario.findthedifferences.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

public class DateDeserializer
implements JsonDeserializer<Date> {

    public Date parseDate(JsonElement json) {
        return new Date(json.getAsJsonPrimitive().getAsLong());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return this.parseDate(json);
    }
}
