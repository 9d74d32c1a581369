/*
 * Stores lists of objects in SharedPreferences as one string. putList writes each element to JSON
 * with Gson and joins the pieces with a fixed separator. getList splits on that separator and
 * parses each piece back as the given class. putString2 and putFloat2 write single values. Every
 * write uses apply, so the value is in memory at once and goes to disk in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

public class GsonPrefs {

    public SharedPreferences prefs;

    public GsonPrefs(Context context) {
        // This is the file name that PreferenceManager uses for default shared preferences, so
        // values written here are visible to preference screens too.
        prefs = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * An unset key gives "", which TextUtils.split turns into an empty array, so the result is an
     * empty list. A piece that reads "null" gives a null element.
     */
    public ArrayList<Object> getList(final String key, final Class<?> genericType) {
        final Gson gson = new Gson();
        final ArrayList<String> strings = new ArrayList<String>(
                Arrays.asList(TextUtils.split(prefs.getString(key,
                        ""), "‚‗‚")));
        final ArrayList<Object> objs = new ArrayList<Object>();
        for (final String json : strings) {
            Object obj = null;
            if (json != null) {
                JsonReader reader = new JsonReader(new StringReader(json));
                reader.setLenient(false);
                reader.setLenient(true);
                boolean emptyDocument = true;
                try {
                    // peek tells apart an empty piece from a broken one. An empty piece throws
                    // EOFException before emptyDocument is cleared and yields null, while a
                    // truncated value is rethrown as JsonSyntaxException.
                    reader.peek();
                    emptyDocument = false;
                    obj = gson.getAdapter(TypeToken.get(genericType)).read(reader);
                } catch (EOFException e) {
                    // an empty document yields null
                    if (!emptyDocument) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(false);
                }
                if (obj != null) {
                    try {
                        // Only a non-null result is checked here. Content after the first value,
                        // as in "1 2", raises JsonIOException.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            // box primitive types so the cast accepts wrapper instances
            Class<?> boxedType = genericType == int.class ? Integer.class
                    : genericType == float.class ? Float.class
                    : genericType == byte.class ? Byte.class
                    : genericType == double.class ? Double.class
                    : genericType == long.class ? Long.class
                    : genericType == char.class ? Character.class
                    : genericType == boolean.class ? Boolean.class
                    : genericType == short.class ? Short.class
                    : genericType == void.class ? Void.class : genericType;
            // For int.class the adapter returns an Integer, and Integer.class.cast accepts it
            // where int.class.cast would throw. For example, pieces "1" and "2" become Integer 1
            // and Integer 2.
            objs.add(boxedType.cast(obj));
        }
        return objs;
    }

    /**
     * Each element is written with its runtime class, so the fields of a subclass are kept. A null
     * element becomes "null", and an empty list stores an empty string.
     */
    public void putList(final String key, final ArrayList<Object> list) {
        final Gson gson = new Gson();
        final ArrayList<String> strings = new ArrayList<String>();
        for (final Object obj : list) {
            final StringWriter writer = new StringWriter();
            try {
                if (obj == null) {
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                } else {
                    gson.toJson(obj, obj.getClass(), gson.newJsonWriter(writer));
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            strings.add(writer.toString());
        }

        final String[] myStringList = strings.toArray(new String[strings.size()]);
        prefs.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }

    public void putString2(String key, String string) {
        prefs.edit().putString(key, string).apply();
    }

    public void putFloat2(String key, float f) {
        prefs.edit().putFloat(key, f).apply();
    }
}
