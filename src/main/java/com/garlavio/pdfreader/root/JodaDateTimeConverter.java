/*
 * Converts Joda DateTime values to and from JSON strings in the "yyyy-MM-dd HH:mm:ss" form, using
 * the locale in Constants.polishLocale. Gson calls serialize and deserialize when this is
 * registered as a type adapter.
 */
package com.garlavio.pdfreader.root;

import com.garlavio.pdfreader.helper.Constants;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JodaDateTimeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    /**
     * The formatter has no zone set, so parsing gives a DateTime in the default zone and printing
     * uses the value's own zone. Milliseconds are not written.
     */
    private static final DateTimeFormatter fmtFull = DateTimeFormat.forPattern(PATTERN_FULL).withLocale(Constants.polishLocale);

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Text that does not match the pattern makes parseDateTime throw IllegalArgumentException,
        // not JsonParseException.
        return fmtFull.parseDateTime(json.getAsString());
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(fmtFull.print(src));
    }
}
