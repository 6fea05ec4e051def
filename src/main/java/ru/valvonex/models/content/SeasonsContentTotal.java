/*
 * Maps integer season ids to content totals and converts that map both to and from JSON. As a JSON
 * value, the object itself is the map: each key that parses as an integer becomes a season id, and
 * any other key is skipped. For serialization the same map is stored as JSON text under the single
 * "seasons_content_total" key, and readJson and writeToJson are shared by both paths. clone merges
 * another instance's entries into this one.
 */
package ru.valvonex.models.content;

import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.mapping.CustomCloneable;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;
import ru.valvonex.models.BaseValue;
import ru.valvonex.utils.ParseUtils;

public class SeasonsContentTotal extends BaseValue implements CustomJsonable, CustomSerializable, CustomCloneable<BaseValue> {
    /**
     * Keys are season ids and values are totals; SparseIntArray keeps the keys sorted ascending.
     */
    private final SparseIntArray mSeasonsContentTotal = new SparseIntArray();

    @Override
    public final void clone(BaseValue value) {
        // The cast assumes value is a SeasonsContentTotal; any other BaseValue throws
        // ClassCastException.
        clone((SeasonsContentTotal) value);
    }

    public final boolean isEmpty() {
        return mSeasonsContentTotal.size() == 0;
    }

    public final int getSeasonContentTotal(int seasonId) {
        // An unknown season id returns 0, so a missing season cannot be told apart from a zero
        // total.
        return mSeasonsContentTotal.get(seasonId);
    }

    /**
     * Merges without clearing first: if this holds {1:5} and source holds {2:7}, the result is
     * {1:5, 2:7}, and any shared keys take the source values.
     */
    private void clone(SeasonsContentTotal source) {
        SparseIntArray original = source.mSeasonsContentTotal;
        for (int index = 0; index < original.size(); ++index) {
            mSeasonsContentTotal.put(original.keyAt(index), original.valueAt(index));
        }
    }

    @Override
    public void read(JsonableReader jp) throws IOException {
        for (String name : jp) {
            // A key "3" becomes season 3; a key such as "meta" yields null and is ignored.
            Integer key = ParseUtils.tryParseInt(name);
            if (key != null) {
                int value = jp.readInt(0, name);
                mSeasonsContentTotal.put(key, value);
            }
        }
    }

    private void readJson(JSONObject json) throws JSONException {
        for (final Iterator<String> i = json.keys(); i.hasNext(); ) {
            String name = i.next();
            Integer key = ParseUtils.tryParseInt(name);
            if (key != null) {
                int value = json.getInt(name);
                mSeasonsContentTotal.put(key, value);
            }
        }
    }

    @Override
    public void write(JsonableWriter json) throws JSONException {
        // Entries are added to the writer's existing JSONObject; if getData returns null,
        // writeToJson writes nothing.
        writeToJson(json.getData());
    }

    private JSONObject writeToJson(JSONObject json) {
        if (json != null) {
            for (int index = 0; index < mSeasonsContentTotal.size(); ++index) {
                String key = String.valueOf(mSeasonsContentTotal.keyAt(index));
                int value = mSeasonsContentTotal.valueAt(index);
                try {
                    json.put(key, value);
                } catch (JSONException ignored) {
                }
            }
        }
        return json;
    }

    @Override
    public void read(SerializableReader jp) {
        try {
            // A JSONException from malformed text or a non-integer value is swallowed, so any
            // entries read before the failure are kept.
            readJson(new JSONObject(jp.readString("seasons_content_total")));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void write(SerializableWriter json) {
        // The map {1:10, 2:4} is stored as JSON text such as {"1":10,"2":4}.
        json.writeString("seasons_content_total", writeToJson(new JSONObject()).toString());
    }

}
