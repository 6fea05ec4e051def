/*
 * Maps CategoryState, an int category plus an array of CollectionItemState, for the mapping layer.
 * fill registers one FieldInfo per field; the array field delegates cloning to Copier.cloneArray,
 * JSON parsing to JacksonJsoner.readArray and Parcel transfer to Serializer, each given
 * CollectionItemState.class as the element type. Every FieldInfo casts its Object arguments to
 * CategoryState, matching what create returns.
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
import ru.valvonex.models.screen.state.CollectionItemState;

public final class CategoryStateObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final <T> T create(final Class<T> itemClass) {
        // itemClass is ignored; a new CategoryState is returned every time.
        return (T) new CategoryState();
    }

    @Override
    public final <T> T[] createArray(final int size) {
        return (T[]) new CategoryState[size];
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> map) {
        // category is an int read with tryParseInteger from JSON and moved through the Parcel with
        // writeInt and readInt.
        map.put("category", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CategoryState) cloneableObject).category = ((CategoryState) sourceObject).category;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CategoryState) readObject).category = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CategoryState) readObject).category = in.readInt();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeInt(((CategoryState) writeObject).category);
            }
        });
        map.put("items", new JacksonJsoner.FieldInfo() {
            // clone builds the items array through Copier.cloneArray rather than sharing the
            // source's array reference.
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CategoryState) cloneableObject).items = Copier.cloneArray(((CategoryState) sourceObject).items, CollectionItemState.class);
            }

            // toArray(new CollectionItemState[0]) turns the parsed collection into a
            // CollectionItemState[] of exactly its size; an empty collection gives a zero-length
            // array.
            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CategoryState) readObject).items = JacksonJsoner.readArray(jp, from, CollectionItemState.class).toArray(new CollectionItemState[0]);
            }

            // Both reads assign a new array to items, replacing any earlier contents instead of
            // appending.
            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CategoryState) readObject).items = Serializer.readArray(in, CollectionItemState.class);
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                Serializer.writeArray(out, ((CategoryState) writeObject).items, CollectionItemState.class);
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        // Fixed version constant, not derived from the fields registered in fill.
        return 1152779353;
    }
}
