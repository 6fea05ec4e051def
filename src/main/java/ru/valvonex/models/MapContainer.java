/*
 * Keeps a flat string-to-string map and copies it to and from JSON, a serialized form and another
 * container. Both read methods clear the map and then store every key the reader yields as a
 * string, and both write methods emit every entry. Cloning adds the other container's entries
 * without clearing, so keys absent from the source survive and shared keys take the source's
 * value.
 */
package ru.valvonex.models;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

import ru.valvonex.mapping.CustomCloneable;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;

public class MapContainer extends BaseValue implements CustomJsonable, CustomSerializable, CustomCloneable<BaseValue> {
	
	/**
	 * ConcurrentHashMap rejects null keys and values, so any null passed to put throws
	 * NullPointerException.
	 */
	public final Map<String, String> Params = new ConcurrentHashMap<String, String>();

    @Override
    public final void clone(BaseValue object) {
        // Throws ClassCastException if object is not a MapContainer.
        clone((MapContainer) object);
    }

    @Override
    public void read(final JsonableReader jr) throws IOException {
        Params.clear();
        for (String key : jr) {
            Params.put(key, jr.readString(key));
        }
    }

    @Override
    public final void write(final JsonableWriter jw) throws JSONException {
        for (Map.Entry<String, String> param : Params.entrySet()) {
            jw.writeString(param.getKey(), param.getValue());
        }
    }

    private void clone(MapContainer object) {

        //noinspection unchecked
        for (Map.Entry entry : object.Params.entrySet()) {
            Params.put((String) entry.getKey(), (String) entry.getValue());
        }
    }

    @Override
    public final void read(final SerializableReader sr) {
        Params.clear();
        for (String key : sr) {
            Params.put(key, sr.readString(key));
        }
    }

    @Override
    public final void write(final SerializableWriter sw) {
        for (final Map.Entry<String, String> param : Params.entrySet()) {
            sw.writeString(param.getKey(), param.getValue());
        }
    }
}
