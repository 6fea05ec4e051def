/*
 * Gives SearchResultPersonItem a one-entry field map for its subtitleTwo string, covering the JSON
 * read, Parcel read and write, and copying. Both read paths intern the string when it is not null.
 * create and createArray return a new item and an array of null slots.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.models.content.SearchResultPersonItem;

public final class SearchResultPersonItemObjectMap
        extends ObjectMap<String, IFieldInfo> {


    @Override
    public int getCurrentVersion() {
        return 1195259493;
    }


    @Override
    public void fill(Map<String, IFieldInfo> map) {
        // Only subtitleTwo is registered, so fill adds a single key to the caller's map and
        // replaces any earlier entry under that key.
        map.put("subtitleTwo", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchResultPersonItem)sourceObject).subtitleTwo = ((SearchResultPersonItem)targetObject).subtitleTwo;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchResultPersonItem)object).subtitleTwo = jp.getValueAsString();
                if(((SearchResultPersonItem)object).subtitleTwo != null){
                    ((SearchResultPersonItem)object).subtitleTwo = ((SearchResultPersonItem)object).subtitleTwo.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchResultPersonItem)object).subtitleTwo = in.readString();
                if(((SearchResultPersonItem)object).subtitleTwo != null){
                    ((SearchResultPersonItem)object).subtitleTwo = ((SearchResultPersonItem)object).subtitleTwo.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                // Writes one string, matching the single readString in the Parcel read.
                out.writeString(((SearchResultPersonItem)object).subtitleTwo);
            }
        });
    }

    @Override
    public <T> T create(Class<T> clazz) {
        // The clazz parameter is unused; a new SearchResultPersonItem is returned on every call.
        return (T) new ru.valvonex.models.content.SearchResultPersonItem();
    }

    @Override
    public <T> T[] createArray(int size) {
        // Array slots start null; a negative size throws NegativeArraySizeException.
        return (T[]) new ru.valvonex.models.content.SearchResultPersonItem[size];
    }
}
