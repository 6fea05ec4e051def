/*
 * Tells the mapping layer how to build the init data for a video quality selection screen and how
 * to copy, Parcel-encode and JSON-parse its two fields. Both fields are ContentQuality-typed:
 * availableQualities is an array and selectedQuality is a single object. The array field uses the
 * array variants of Copier, Serializer and JacksonJsoner, and the single field uses their object
 * variants. Each is passed ContentQuality.class so the helpers know what to build. The write and
 * read for each field must use the same variant, or the Parcel would be decoded with the wrong
 * shape.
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
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.PlayerVideoQualitySelectionScreenInitData;

/**
 * Stateless; it only adds entries to the map given to fill.
 */
public final class PlayerVideoQualitySelectionScreenInitDataObjectMap extends ObjectMap<String, IFieldInfo> {
   @Override
   public final <T> T create(Class<T> elementsType) {
       // Always returns a new PlayerVideoQualitySelectionScreenInitData; elementsType is ignored
       // and the cast to T is unchecked.
       return (T)(new PlayerVideoQualitySelectionScreenInitData());
   }

   @Override
   @SuppressWarnings({"unchecked"})
   public final <T> T[] createArray(int size) {
       // Array slots start null; size 0 gives an empty array.
       return (T[])(new PlayerVideoQualitySelectionScreenInitData[size]);
   }

   @Override
   public final int getCurrentVersion() {
       // A fixed constant; nothing here computes it.
       return 1749800734;
   }

   @Override
   public final void fill(Map<String, IFieldInfo> jsonMapping) {
       // The array is copied through Copier.cloneArray rather than by assigning the reference, and
       // is written and read with the array helpers.
       jsonMapping.put("availableQualities", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PlayerVideoQualitySelectionScreenInitData)to).availableQualities = Copier.cloneArray(((PlayerVideoQualitySelectionScreenInitData)from).availableQualities, ContentQuality.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
           public final void write(Object to, Parcel out) {
               Serializer.writeArray(out, ((PlayerVideoQualitySelectionScreenInitData)to).availableQualities, ContentQuality.class);
           }

           // The zero-length ContentQuality[] argument gives the result the runtime type
           // ContentQuality[], matching the field.
           @SuppressWarnings({"unchecked"})
           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PlayerVideoQualitySelectionScreenInitData)to).availableQualities = JacksonJsoner.readArray(jp, node, ContentQuality.class).toArray((ContentQuality[])(new ContentQuality[0]));
           }

           @Override
           @SuppressWarnings({"unchecked"})
           public final void read(Object to, Parcel in) {
               ((PlayerVideoQualitySelectionScreenInitData)to).availableQualities = Serializer.readArray(in, ContentQuality.class);
           }
       });
       // selectedQuality is a single object, so each operation uses the object variant
       // (cloneObject, write, readObject, read) rather than the array one.
       jsonMapping.put("selectedQuality", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PlayerVideoQualitySelectionScreenInitData)to).selectedQuality = Copier.cloneObject(((PlayerVideoQualitySelectionScreenInitData)from).selectedQuality, ContentQuality.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
           public final void write(Object to, Parcel out) {
               Serializer.write(out, ((PlayerVideoQualitySelectionScreenInitData)to).selectedQuality, ContentQuality.class);
           }

           @SuppressWarnings({"unchecked"})
           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PlayerVideoQualitySelectionScreenInitData)to).selectedQuality = JacksonJsoner.readObject(jp, node, ContentQuality.class);
           }

           // Must stay paired with Serializer.write above: a value written as a single object has
           // to be read back as one.
           @Override
           @SuppressWarnings({"unchecked"})
           public final void read(Object to, Parcel in) {
               ((PlayerVideoQualitySelectionScreenInitData)to).selectedQuality = Serializer.read(in, ContentQuality.class);
           }
       });
   }
}
