/*
 * Maps CatalogTabState's two int fields, pageId and titleId, for the mapping layer: create and
 * createArray supply instances, and fill registers an int FieldInfo for each that copies the value
 * between objects, parses it from JSON and moves it through a Parcel.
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
import ru.valvonex.models.screen.state.CatalogTabState;

public final class CatalogTabStateObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final <T> T create(final Class<T> itemClass) {
        // itemClass is ignored; each call returns a new CatalogTabState.
        return (T) new CatalogTabState();
    }

    @Override
    public final <T> T[] createArray(final int size) {
        // The runtime type is CatalogTabState[], so callers must use a T that such an array can be
        // cast to.
        return (T[]) new CatalogTabState[size];
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> map) {
        map.put("pageId", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CatalogTabState) cloneableObject).pageId = ((CatalogTabState) sourceObject).pageId;
            }

            // tryParseInteger converts the current JSON token into the int; the JsonNode argument
            // is unused by this scalar field.
            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CatalogTabState) readObject).pageId = JacksonJsoner.tryParseInteger(jp);
            }

            // readInt pairs with writeInt in write; the two must change together for pageId to
            // round-trip through the Parcel.
            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CatalogTabState) readObject).pageId = in.readInt();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeInt(((CatalogTabState) writeObject).pageId);
            }
        });
        // titleId repeats pageId's int pattern; clone copies the primitive value.
        map.put("titleId", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CatalogTabState) cloneableObject).titleId = ((CatalogTabState) sourceObject).titleId;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CatalogTabState) readObject).titleId = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CatalogTabState) readObject).titleId = in.readInt();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeInt(((CatalogTabState) writeObject).titleId);
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        // Fixed version constant; it is not computed from the two fields registered in fill.
        return -1183758944;
    }
}
