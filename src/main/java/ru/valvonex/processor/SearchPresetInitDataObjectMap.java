/*
 * Describes the two fields of SearchPresetInitData, presetType and title, to shared mapping code.
 * fill registers one handler per field under its JSON name, covering copy, JSON parsing, Parcel
 * reading and Parcel writing. presetType is a SearchPresetType handled by the object variants of
 * Copier, JacksonJsoner and Serializer, each given the class literal so it can build the value.
 * title is a plain string that is interned on both read paths. create and createArray supply new
 * SearchPresetInitData objects and arrays.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.screen.SearchPresetType;
import ru.valvonex.models.screen.initdata.SearchPresetInitData;

public final class SearchPresetInitDataObjectMap extends ObjectMap<String, IFieldInfo> {

    @Override
    public final <T> T create(Class<T> clazz) {
        // clazz is ignored and a SearchPresetInitData is always returned, so the unchecked cast to
        // T holds only when that class is requested.
        return (T) new SearchPresetInitData();
    }

    @Override
    public final <T> T[] createArray(int length) {
        return (T[]) new SearchPresetInitData[length];
    }

    @Override
    public final int getCurrentVersion() {
        return 56123809;
    }

    @Override
    public final void fill(Map infos) {
        // Every handler for presetType passes SearchPresetType.class, so copying, parsing and
        // Parcel transfer all build values of the same type.
        infos.put("presetType", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((SearchPresetInitData) objectTo).presetType = Copier.cloneObject(((SearchPresetInitData) objectFrom).presetType, SearchPresetType.class);
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((SearchPresetInitData) object).presetType = JacksonJsoner.readObject(parser, node, SearchPresetType.class);
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((SearchPresetInitData) object).presetType = Serializer.read(in, SearchPresetType.class);
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                // Serializer.write is paired with Serializer.read in the Parcel read above, both
                // naming SearchPresetType, so the bytes written here are the ones that read
                // consumes.
                Serializer.write(out, ((SearchPresetInitData) object).presetType, SearchPresetType.class);
            }
        });
        infos.put("title", new JacksonJsoner.FieldInfo() {
        
            // Only the String reference is copied; strings are immutable, so source and target can
            // share it.
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((SearchPresetInitData) objectTo).title = ((SearchPresetInitData) objectFrom).title;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((SearchPresetInitData) object).title = parser.getValueAsString();
                // getValueAsString yields null for a JSON null or a non-scalar token, so intern
                // runs only on a real string; interning makes equal titles share one instance.
                if (((SearchPresetInitData) object).title != null) ((SearchPresetInitData) object).title = ((SearchPresetInitData) object).title.intern();
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((SearchPresetInitData) object).title = in.readString();
                // Applies the same null check and interning to the string from the Parcel,
                // matching the JSON path.
                if (((SearchPresetInitData) object).title != null) ((SearchPresetInitData) object).title = ((SearchPresetInitData) object).title.intern();
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                out.writeString(((SearchPresetInitData) object).title);
            }
        });
    }
}
