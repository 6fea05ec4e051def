/*
 * Tells the mapping layer how to build a PhoneCode and how to copy, Parcel-encode and JSON-parse
 * its four fields: two Strings (code and title) and two ints (phone_code and priority). fill adds
 * one IFieldInfo per field to the supplied map under the field's name. String fields are interned
 * on both read paths after a null check. Int fields pass through writeInt and readInt unchanged.
 * The Parcel read of each field mirrors its write, so the two must be changed as a pair.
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
import ru.valvonex.models.PhoneCode;

/**
 * Holds no state; it only fills the map handed to fill.
 */
public final class PhoneCodeObjectMap extends ObjectMap<String, IFieldInfo> {
   @Override
   public final <T> T create(Class<T> elementsType) {
       // elementsType is not consulted; a new PhoneCode is always returned behind an unchecked
       // cast.
       return (T)(new PhoneCode());
   }

   @Override
   @SuppressWarnings({"unchecked"})
   public final <T> T[] createArray(int size) {
       // Slots start null; a negative size throws NegativeArraySizeException.
       return (T[])(new PhoneCode[size]);
   }

   @Override
   public final int getCurrentVersion() {
       // A fixed constant returned as is.
       return 307456170;
   }

   @Override
   public final void fill(Map<String, IFieldInfo> jsonMapping) {
       // clone shares the String reference, which is harmless because strings are immutable.
       jsonMapping.put("code", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PhoneCode)to).code = ((PhoneCode)from).code;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeString(((PhoneCode)to).code);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PhoneCode)to).code = jp.getValueAsString();
               // getValueAsString yields null for a token with no string value, such as a JSON
               // null. The guard keeps intern from throwing NullPointerException in that case.
               if(((PhoneCode)to).code != null){
                   ((PhoneCode)to).code = ((PhoneCode)to).code.intern();
               }
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PhoneCode)to).code = in.readString();
               // Equal codes read from separate Parcels become one shared String instance after
               // intern; a null stays null.
               if(((PhoneCode)to).code != null){
                   ((PhoneCode)to).code = ((PhoneCode)to).code.intern();
               }
           }
       });
       // The JSON key phone_code matches the field name exactly. The value is read with
       // tryParseInteger and travels through the Parcel as a single int.
       jsonMapping.put("phone_code", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PhoneCode)to).phone_code = ((PhoneCode)from).phone_code;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PhoneCode)to).phone_code);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PhoneCode)to).phone_code = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PhoneCode)to).phone_code = in.readInt();
           }
       });
       // priority uses the same int handling as phone_code: copied by value and paired
       // writeInt/readInt.
       jsonMapping.put("priority", new JacksonJsoner.FieldInfoInt() {
           @Override
           public final void clone(Object to, Object from) {
               ((PhoneCode)to).priority = ((PhoneCode)from).priority;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeInt(((PhoneCode)to).priority);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PhoneCode)to).priority = JacksonJsoner.tryParseInteger(jp);
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PhoneCode)to).priority = in.readInt();
           }
       });
       // title repeats the string handling of code, including the null-guarded intern on both
       // reads.
       jsonMapping.put("title", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PhoneCode)to).title = ((PhoneCode)from).title;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeString(((PhoneCode)to).title);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PhoneCode)to).title = jp.getValueAsString();
               if(((PhoneCode)to).title != null){
                   ((PhoneCode)to).title = ((PhoneCode)to).title.intern();
               }
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PhoneCode)to).title = in.readString();
               // Without the null check, a null title in the Parcel would make the intern call
               // throw.
               if(((PhoneCode)to).title != null){
                   ((PhoneCode)to).title = ((PhoneCode)to).title.intern();
               }
           }
       });
   }
}
