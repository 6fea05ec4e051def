/*
 * Maps VideosRecyclerState, which has a visible-item index and an array of collection item states,
 * to and from JSON and Parcel form, and copies it. fill registers two accessors. The index uses a
 * primitive int accessor, with a four-byte Parcel value and plain assignment on clone. The items
 * go through the typed array helpers and the array cloner. create ignores its Class argument, and
 * each accessor casts its Object argument to VideosRecyclerState.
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
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.VideosRecyclerState;

public final class VideosRecyclerStateObjectMap extends ObjectMap<String, IFieldInfo> {


    @Override
    public final <T> T create(Class<T> c) {
        return (T) new VideosRecyclerState();
    }
    @Override
    public final <T> T[] createArray(int size) {
        return (T[]) new VideosRecyclerState[size];
    }
    @Override
    public final void fill(Map fields) {
          // FieldInfoInt marks a primitive accessor, so the index field is a plain int, never
          // null.
          fields.put("currentItemVisibleIndex", new JacksonJsoner.FieldInfoInt() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((VideosRecyclerState)object).currentItemVisibleIndex = JacksonJsoner.tryParseInteger(parser);
                }
                public final void write(Object object, Parcel out) {
                    // The index is written with writeInt and read back with readInt, so write and
                    // read stay symmetric.
                    out.writeInt(((VideosRecyclerState)object).currentItemVisibleIndex);
                }
                public final void read(Object object, Parcel in) {
                    ((VideosRecyclerState)object).currentItemVisibleIndex = in.readInt();
                }
                public final void clone(Object to, Object from) {
                    ((VideosRecyclerState)to).currentItemVisibleIndex = ((VideosRecyclerState)from).currentItemVisibleIndex;
                }
            });
          fields.put("items", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((VideosRecyclerState)object).items = JacksonJsoner.readArray(parser, node, CollectionItemState.class).toArray(new CollectionItemState[0]);
                }
                public final void write(Object object, Parcel out) {
                    // The Parcel write and read both name CollectionItemState.class, which keeps
                    // the round trip symmetric.
                    Serializer.writeArray(out, ((VideosRecyclerState)object).items, CollectionItemState.class);
                }
                public final void read(Object object, Parcel in) {
                    ((VideosRecyclerState)object).items = Serializer.readArray(in, CollectionItemState.class);
                }
                public final void clone(Object to, Object from) {
                    ((VideosRecyclerState)to).items = Copier.cloneArray(((VideosRecyclerState)from).items, CollectionItemState.class);
                }
            });
    }
    @Override
    public final int getCurrentVersion() {
        // Returns the same hard-coded int on every call; nothing here computes it.
        return 1152779353;
    }
}
