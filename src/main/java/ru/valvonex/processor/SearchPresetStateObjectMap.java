/*
 * Describes the three fields of SearchPresetState to shared mapping code: the isLoaded flag, the
 * tabs array of CategoryState and the title string. fill maps each JSON name to a handler that
 * copies, parses JSON, reads a Parcel or writes a Parcel for that field. The flag crosses the
 * Parcel as one byte, the array goes through Serializer's array calls with CategoryState as the
 * element class, and the title goes through readString and writeString with interning on read.
 * create and createArray supply new SearchPresetState objects and arrays.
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
import ru.valvonex.models.screen.state.CategoryState;
import ru.valvonex.models.screen.state.SearchPresetState;

public final class SearchPresetStateObjectMap extends ObjectMap<String, IFieldInfo> {

    @Override
    public final <T> T create(Class<T> clazz) {
        // clazz is not consulted; the unchecked cast to T holds only when SearchPresetState is the
        // class requested.
        return (T) new SearchPresetState();
    }

    @Override
    public final <T> T[] createArray(int length) {
        return (T[]) new SearchPresetState[length];
    }

    @Override
    public final int getCurrentVersion() {
        return 763946;
    }

    @Override
    public final void fill(Map infos) {
        infos.put("isLoaded", new JacksonJsoner.FieldInfoBoolean() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((SearchPresetState) objectTo).isLoaded = ((SearchPresetState) objectFrom).isLoaded;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((SearchPresetState) object).isLoaded = JacksonJsoner.tryParseBoolean(parser);
            }
        
            // write stores 1 for true and 0 for false, and this read accepts only 1 as true, so a
            // byte of 5 would come back as false.
            @Override
            public final void read(Object object, Parcel in) {
                ((SearchPresetState) object).isLoaded = in.readByte() == 1;
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                out.writeByte((byte) (((SearchPresetState) object).isLoaded ? 1 : 0));
            }
        });
        // tabs is cloned with Copier.cloneArray, which is given CategoryState as the element
        // class, so the copy is assigned to a CategoryState[] field like the original.
        infos.put("tabs", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((SearchPresetState) objectTo).tabs = Copier.<CategoryState>cloneArray(((SearchPresetState) objectFrom).tabs, CategoryState.class);
            }
        
            // toArray with an empty CategoryState[0] makes a new CategoryState[] sized to the
            // parsed count, e.g. four tabs in the JSON array give a length-4 array.
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((SearchPresetState) object).tabs = JacksonJsoner.readArray(parser, node, CategoryState.class).toArray(new CategoryState[0]);
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((SearchPresetState) object).tabs = Serializer.readArray(in, CategoryState.class);
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                // Uses the same element class as Serializer.readArray in the Parcel read above,
                // keeping the two directions symmetric.
                Serializer.writeArray(out, ((SearchPresetState) object).tabs, CategoryState.class);
            }
        });
        infos.put("title", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((SearchPresetState) objectTo).title = ((SearchPresetState) objectFrom).title;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((SearchPresetState) object).title = parser.getValueAsString();
                // The null check keeps intern off a null from getValueAsString, which happens for
                // a JSON null or a non-scalar token; interning makes equal titles share one
                // instance.
                if (((SearchPresetState) object).title != null) ((SearchPresetState) object).title = ((SearchPresetState) object).title.intern();
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((SearchPresetState) object).title = in.readString();
                // Same guard and interning for the string from the Parcel, so the title has the
                // same form whichever path read it.
                if (((SearchPresetState) object).title != null) ((SearchPresetState) object).title = ((SearchPresetState) object).title.intern();
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                out.writeString(((SearchPresetState) object).title);
            }
        });
    }
}
