/*
 * Tells the mapping layer how to build a PaymentSystem and how to copy, write to and read from a
 * Parcel, and parse from JSON, each of its three String fields. fill registers one IFieldInfo per
 * field in the given map. Each entry casts the untyped target object to PaymentSystem before it
 * touches the field. Strings read from either JSON or a Parcel are interned, so equal values share
 * one instance.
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
import ru.valvonex.models.PaymentSystem;

/**
 * Keeps no state and only adds entries to the map passed to fill.
 */
public final class PaymentSystemObjectMap extends ObjectMap<String, IFieldInfo> {
   @Override
   public final <T> T create(Class<T> elementsType) {
       // Ignores elementsType and always returns a new PaymentSystem; the unchecked cast leaves
       // any type mismatch to surface at the caller.
       return (T)(new PaymentSystem());
   }

   @Override
   @SuppressWarnings({"unchecked"})
   public final <T> T[] createArray(int size) {
       return (T[])(new PaymentSystem[size]);
   }

   @Override
   public final int getCurrentVersion() {
       // A fixed constant returned unchanged on every call.
       return -245865169;
   }

   @Override
   public final void fill(Map<String, IFieldInfo> jsonMapping) {
       // clone copies the String reference. Sharing it between the two objects is harmless because
       // String is immutable.
       jsonMapping.put("key", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PaymentSystem)to).key = ((PaymentSystem)from).key;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeString(((PaymentSystem)to).key);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PaymentSystem)to).key = jp.getValueAsString();
               // getValueAsString returns null when the current token has no string value, such as
               // a JSON null. This check keeps intern from being called on null, which would throw
               // NullPointerException.
               if(((PaymentSystem)to).key != null){
                   ((PaymentSystem)to).key = ((PaymentSystem)to).key.intern();
               }
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PaymentSystem)to).key = in.readString();
               // A null read from the Parcel stays null. Only non-null strings are interned, so
               // two equal keys read separately end up as the same String instance.
               if(((PaymentSystem)to).key != null){
                   ((PaymentSystem)to).key = ((PaymentSystem)to).key.intern();
               }
           }
       });
       // method follows the same steps as key: copy the reference, write it as a string, and
       // intern it on either read unless it is null.
       jsonMapping.put("method", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PaymentSystem)to).method = ((PaymentSystem)from).method;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeString(((PaymentSystem)to).method);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PaymentSystem)to).method = jp.getValueAsString();
               if(((PaymentSystem)to).method != null){
                   ((PaymentSystem)to).method = ((PaymentSystem)to).method.intern();
               }
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PaymentSystem)to).method = in.readString();
               if(((PaymentSystem)to).method != null){
                   ((PaymentSystem)to).method = ((PaymentSystem)to).method.intern();
               }
           }
       });
       // title uses the same copy, write and null-guarded intern-on-read steps as key.
       jsonMapping.put("title", new JacksonJsoner.FieldInfo() {
           @Override
           public final void clone(Object to, Object from) {
               ((PaymentSystem)to).title = ((PaymentSystem)from).title;
           }

           @Override
           public final void write(Object to, Parcel out) {
               out.writeString(((PaymentSystem)to).title);
           }

           @Override
            public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
               ((PaymentSystem)to).title = jp.getValueAsString();
               if(((PaymentSystem)to).title != null){
                   ((PaymentSystem)to).title = ((PaymentSystem)to).title.intern();
               }
           }

           @Override
           public final void read(Object to, Parcel in) {
               ((PaymentSystem)to).title = in.readString();
               if(((PaymentSystem)to).title != null){
                   ((PaymentSystem)to).title = ((PaymentSystem)to).title.intern();
               }
           }
       });
   }
}
