/*
 * Tells the mapping layer how to build, copy, write, read and parse each field of a
 * PagerContainerPerson. create and createArray supply fresh instances and arrays of the model.
 * getCurrentVersion returns a fixed number. fill adds one IFieldInfo per field to the supplied
 * map, keyed by the field's name. Each entry bundles four operations on that field: clone copies
 * it between two objects, write puts it into a Parcel, and the two read overloads set it from a
 * Parcel or from the current JSON token. For each field, the Parcel read must consume exactly what
 * the matching write produced, so the two must change together.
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
import ru.valvonex.models.PagerContainerPerson;
import ru.valvonex.models.content.Person;

/**
 * Holds no state of its own and only adds entries to the map it is given, so one instance can fill
 * any number of maps.
 */
public final class PagerContainerPersonObjectMap extends ObjectMap<String, IFieldInfo> {
   @Override
   public final <T> T create(Class<T> elementsType) {
       // elementsType is ignored and a new PagerContainerPerson is always returned. The cast to T
       // is unchecked, so a caller asking for an unrelated T gets a ClassCastException where it
       // uses the result, not here.
       return (T)(new PagerContainerPerson());
   }

   @Override
   @SuppressWarnings({"unchecked"})
   public final <T> T[] createArray(int size) {
       // Builds an array whose runtime type is PagerContainerPerson[] and whose slots all start
       // null, e.g. size 3 gives three null slots. Size 0 gives an empty array, and a negative
       // size throws NegativeArraySizeException.
       return (T[])(new PagerContainerPerson[size]);
   }

   @Override
   public final int getCurrentVersion() {
       // A fixed constant; nothing in this class computes or changes it.
       return -850229210;
   }

   @Override
   public final void fill(Map<String, IFieldInfo> jsonMapping) {
       // Array fields such as actors hand copying, Parcel encoding and JSON decoding of their
       // elements to Copier, Serializer and JacksonJsoner. Person.class is passed each time so
       // those helpers know the element type.
       jsonMapping.put("actors", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).actors = Copier.cloneArray(((PagerContainerPerson)from).actors, Person.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
           public final void write(Object to, Parcel out) {
               Serializer.writeArray(out, ((PagerContainerPerson)to).actors, Person.class);
           }

           // The parsed elements are turned into an array with a zero-length Person[] argument.
           // This gives the result the runtime type Person[], which is what the field is assigned.
           @SuppressWarnings({"unchecked"})
           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).actors = JacksonJsoner.readArray(jp, node, Person.class).toArray((Person[])(new Person[0]));
           }

           // The Parcel read uses the same helper family and element class as write, so an array
           // written above decodes back into a Person array here.
           @Override
           @SuppressWarnings({"unchecked"})
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).actors = Serializer.readArray(in, Person.class);
           }
       });
       // Booleans travel in a Parcel as a single byte: 1 for true, 0 for false.
       jsonMapping.put("canLoadingElse", new JacksonJsoner.FieldInfoBoolean() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).canLoadingElse = ((PagerContainerPerson)from).canLoadingElse;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeByte((byte) (((PagerContainerPerson)to).canLoadingElse ? 1 : 0));
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).canLoadingElse = JacksonJsoner.tryParseBoolean(jp);
           }

           // Only the byte value 1 reads back as true; 0 or any other value gives false. For
           // example, true is written as 1 and comes back as true.
           @Override
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).canLoadingElse = (in.readByte() == 1);
           }
       });
       // Int fields are copied by value and use writeInt and readInt as a matched pair; on the
       // JSON side the current token is parsed with tryParseInteger.
       jsonMapping.put("categoryId", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).categoryId = ((PagerContainerPerson)from).categoryId;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PagerContainerPerson)to).categoryId);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).categoryId = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).categoryId = in.readInt();
           }
       });
       // Handled exactly like actors, with Person as the element type for copy, Parcel and JSON.
       jsonMapping.put("directors", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).directors = Copier.cloneArray(((PagerContainerPerson)from).directors, Person.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
           public final void write(Object to, Parcel out) {
               Serializer.writeArray(out, ((PagerContainerPerson)to).directors, Person.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).directors = JacksonJsoner.readArray(jp, node, Person.class).toArray((Person[])(new Person[0]));
           }

           @Override
           @SuppressWarnings({"unchecked"})
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).directors = Serializer.readArray(in, Person.class);
           }
       });
       // Same int pattern as categoryId.
       jsonMapping.put("genreId", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).genreId = ((PagerContainerPerson)from).genreId;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PagerContainerPerson)to).genreId);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).genreId = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).genreId = in.readInt();
           }
       });
       // Same one-byte boolean encoding as canLoadingElse, so a byte of 1 means true.
       jsonMapping.put("isLoading", new JacksonJsoner.FieldInfoBoolean() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).isLoading = ((PagerContainerPerson)from).isLoading;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeByte((byte) (((PagerContainerPerson)to).isLoading ? 1 : 0));
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).isLoading = JacksonJsoner.tryParseBoolean(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).isLoading = (in.readByte() == 1);
           }
       });
       // Same int pattern as categoryId.
       jsonMapping.put("lastLoadedPage", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).lastLoadedPage = ((PagerContainerPerson)from).lastLoadedPage;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PagerContainerPerson)to).lastLoadedPage);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).lastLoadedPage = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).lastLoadedPage = in.readInt();
           }
       });
       // Same int pattern as categoryId; this value and lastLoadedPage are separate fields and are
       // each copied and written on their own.
       jsonMapping.put("loadingPage", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PagerContainerPerson)to).loadingPage = ((PagerContainerPerson)from).loadingPage;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PagerContainerPerson)to).loadingPage);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PagerContainerPerson)to).loadingPage = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PagerContainerPerson)to).loadingPage = in.readInt();
           }
       });
   }
}
