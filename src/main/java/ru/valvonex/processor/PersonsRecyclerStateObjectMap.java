/*
 * Tells the mapping layer how to build a PersonsRecyclerState and how to copy, Parcel-encode and
 * JSON-parse its two fields: an int index and an array of PersonItemState. create and createArray
 * make new instances and arrays. fill registers one IFieldInfo per field under the field's name.
 * Each write to a Parcel is mirrored by a read of the same kind, so a state written out can be
 * rebuilt field by field.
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
import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.models.screen.state.PersonsRecyclerState;

/**
 * Stateless; every call to fill only adds entries to the given map.
 */
public final class PersonsRecyclerStateObjectMap extends ObjectMap<String, IFieldInfo> {
   @Override
   public final <T> T create(Class<T> elementsType) {
       // Always returns a new PersonsRecyclerState whatever elementsType is; the cast to T is
       // unchecked.
       return (T)(new PersonsRecyclerState());
   }

   @Override
   @SuppressWarnings({"unchecked"})
   public final <T> T[] createArray(int size) {
       // Array slots start null; size 0 gives an empty array.
       return (T[])(new PersonsRecyclerState[size]);
   }

   @Override
   public final int getCurrentVersion() {
       // A fixed constant; nothing here derives it.
       return 1502134978;
   }

   @Override
   public final void fill(Map<String, IFieldInfo> jsonMapping) {
       // The index is copied by value and travels as a plain int, with writeInt paired with
       // readInt.
       jsonMapping.put("currentItemVisibleIndex", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PersonsRecyclerState)to).currentItemVisibleIndex = ((PersonsRecyclerState)from).currentItemVisibleIndex;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PersonsRecyclerState)to).currentItemVisibleIndex);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PersonsRecyclerState)to).currentItemVisibleIndex = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PersonsRecyclerState)to).currentItemVisibleIndex = in.readInt();
           }
       });
       // Element copying and encoding are delegated to Copier and Serializer with
       // PersonItemState.class as the element type.
       jsonMapping.put("items", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PersonsRecyclerState)to).items = Copier.cloneArray(((PersonsRecyclerState)from).items, PersonItemState.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
           public final void write(Object to, Parcel out) {
               Serializer.writeArray(out, ((PersonsRecyclerState)to).items, PersonItemState.class);
           }

           // The zero-length PersonItemState[] argument makes toArray produce an array of the
           // field's element type rather than Object[].
           @SuppressWarnings({"unchecked"})
           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PersonsRecyclerState)to).items = JacksonJsoner.readArray(jp, node, PersonItemState.class).toArray((PersonItemState[])(new PersonItemState[0]));
           }

           @Override
           @SuppressWarnings({"unchecked"})
           public final void read(Object to, Parcel in) {
               ((PersonsRecyclerState)to).items = Serializer.readArray(in, PersonItemState.class);
           }
       });
   }
}
