/*
 * Maps CatalogTabsState, which holds a current tab index and an array of CatalogTabState, for the
 * mapping layer. fill registers an int FieldInfo for currentTab and an array FieldInfo for
 * mCatalogTabStates; the array one hands element work to Copier, JacksonJsoner and Serializer,
 * passing CatalogTabState.class so those helpers know the element type.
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
import ru.valvonex.models.screen.state.CatalogTabState;
import ru.valvonex.models.screen.state.CatalogTabsState;

public final class CatalogTabsStateObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final <T> T create(final Class<T> itemClass) {
        return (T) new CatalogTabsState();
    }

    @Override
    public final <T> T[] createArray(final int size) {
        return (T[]) new CatalogTabsState[size];
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> map) {
        // currentTab is kept as a plain int; nothing here checks it against the length of
        // mCatalogTabStates.
        map.put("currentTab", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CatalogTabsState) cloneableObject).currentTab = ((CatalogTabsState) sourceObject).currentTab;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CatalogTabsState) readObject).currentTab = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CatalogTabsState) readObject).currentTab = in.readInt();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeInt(((CatalogTabsState) writeObject).currentTab);
            }
        });
        map.put("mCatalogTabStates", new JacksonJsoner.FieldInfo() {
            // Unlike the scalar fields, clone does not assign the source array reference; it goes
            // through Copier.cloneArray with the element class.
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CatalogTabsState) cloneableObject).mCatalogTabStates = Copier.cloneArray(((CatalogTabsState) sourceObject).mCatalogTabStates, CatalogTabState.class);
            }

            // readArray returns a collection; toArray with a zero-length CatalogTabState array
            // makes Java allocate one of that type sized to the element count, so three parsed
            // tabs give a CatalogTabState[3].
            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CatalogTabsState) readObject).mCatalogTabStates = JacksonJsoner.readArray(jp, from, CatalogTabState.class).toArray(new CatalogTabState[0]);
            }

            // The Parcel read replaces the whole array rather than merging into any existing one.
            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CatalogTabsState) readObject).mCatalogTabStates = Serializer.readArray(in, CatalogTabState.class);
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                // writeArray takes the same element class as readArray above; both must keep
                // matching for the Parcel round trip to yield CatalogTabState elements.
                Serializer.writeArray(out, ((CatalogTabsState) writeObject).mCatalogTabStates, CatalogTabState.class);
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        return -355966066;
    }
}
