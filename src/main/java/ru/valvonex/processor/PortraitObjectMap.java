/*
 * Tells the mapping layer how to build a Portrait and how to copy, Parcel-encode and JSON-parse
 * its single String field, path. When path is read from JSON or a Parcel and is not null, it is
 * interned, so equal paths share one instance.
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
import ru.valvonex.models.content.Portrait;

/**
 * Holds no state and only adds one entry, for path, to the map given to fill.
 */
public final class PortraitObjectMap extends ObjectMap<String, IFieldInfo> {
   @Override
   public final <T> T create(Class<T> elementsType) {
       // Ignores elementsType and always returns a new Portrait behind an unchecked cast.
       return (T)(new Portrait());
   }

   @Override
   @SuppressWarnings({"unchecked"})
   public final <T> T[] createArray(int size) {
       return (T[])(new Portrait[size]);
   }

   @Override
   public final int getCurrentVersion() {
       // A fixed constant returned unchanged.
       return 1195259493;
   }

   @Override
   public final void fill(Map<String, IFieldInfo> jsonMapping) {
       jsonMapping.put("path", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((Portrait)to).path = ((Portrait)from).path;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeString(((Portrait)to).path);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((Portrait)to).path = jp.getValueAsString();
               // A JSON null leaves path null; the guard keeps intern from throwing on it.
               if(((Portrait)to).path != null){
                   ((Portrait)to).path = ((Portrait)to).path.intern();
               }
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((Portrait)to).path = in.readString();
               // The same null guard applies to the Parcel read, where readString can leave path
               // null.
               if(((Portrait)to).path != null){
                   ((Portrait)to).path = ((Portrait)to).path.intern();
               }
           }
       });
   }
}
