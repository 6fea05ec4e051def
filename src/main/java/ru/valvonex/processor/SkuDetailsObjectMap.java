/*
 * Maps the seven fields of SkuDetails to handlers for JSON reading, Parcel reading and writing,
 * and copying between instances. Five fields are strings that are interned whenever a read yields
 * a non-null value. price_amount_micros is a primitive long read with tryParseLong. type is an
 * enum converted from its JSON string by JacksonJsoner.readEnum and carried on the Parcel by
 * Serializer.readEnum and writeEnum. create and createArray supply the empty SkuDetails instances
 * and arrays these handlers fill.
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
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.billing.SkuDetails;

/**
 * Stateless; every handler casts its Object arguments to SkuDetails, so another type throws
 * ClassCastException.
 */
public final class SkuDetailsObjectMap
        extends ObjectMap<String, IFieldInfo> {


    @Override
    public int getCurrentVersion() {
        // Fixed constant returned as the version for SkuDetails.
        return 381867112;
    }


    /**
     * Registers seven keys; these are the exact strings the map is keyed by, including the
     * underscored ones.
     */
    @Override
    public void fill(Map<String, IFieldInfo> map) {
        map.put("description", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).description = ((SkuDetails)targetObject).description;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).description = jp.getValueAsString();
                // Null from the JSON value is kept. A non-null description is replaced by its
                // pooled copy, so repeated texts share one instance.
                if(((SkuDetails)object).description != null){
                    ((SkuDetails)object).description = ((SkuDetails)object).description.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).description = in.readString();
                if(((SkuDetails)object).description != null){
                    ((SkuDetails)object).description = ((SkuDetails)object).description.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SkuDetails)object).description);
            }
        });
        map.put("price", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).price = ((SkuDetails)targetObject).price;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).price = jp.getValueAsString();
                if(((SkuDetails)object).price != null){
                    ((SkuDetails)object).price = ((SkuDetails)object).price.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).price = in.readString();
                if(((SkuDetails)object).price != null){
                    ((SkuDetails)object).price = ((SkuDetails)object).price.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SkuDetails)object).price);
            }
        });
        // FieldInfoLong matches the long field; the JSON read, Parcel readLong and writeLong all
        // keep the full 64-bit value.
        map.put("price_amount_micros", new JacksonJsoner.FieldInfoLong() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).price_amount_micros = ((SkuDetails)targetObject).price_amount_micros;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).price_amount_micros = JacksonJsoner.tryParseLong(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).price_amount_micros = in.readLong();
            }

            @Override
            public void write(Object object, Parcel out) {
                // Must stay a writeLong to match readLong; writing an int here would misalign
                // every field read after it.
                out.writeLong(((SkuDetails)object).price_amount_micros);
            }
        });
        map.put("price_currency_code", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).price_currency_code = ((SkuDetails)targetObject).price_currency_code;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).price_currency_code = jp.getValueAsString();
                // Same interning rule as the other strings: null stays null.
                if(((SkuDetails)object).price_currency_code != null){
                    ((SkuDetails)object).price_currency_code = ((SkuDetails)object).price_currency_code.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).price_currency_code = in.readString();
                if(((SkuDetails)object).price_currency_code != null){
                    ((SkuDetails)object).price_currency_code = ((SkuDetails)object).price_currency_code.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SkuDetails)object).price_currency_code);
            }
        });
        map.put("productId", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).productId = ((SkuDetails)targetObject).productId;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).productId = jp.getValueAsString();
                // A non-null productId is interned after the JSON read, and the Parcel read below
                // does the same.
                if(((SkuDetails)object).productId != null){
                    ((SkuDetails)object).productId = ((SkuDetails)object).productId.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).productId = in.readString();
                if(((SkuDetails)object).productId != null){
                    ((SkuDetails)object).productId = ((SkuDetails)object).productId.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SkuDetails)object).productId);
            }
        });
        map.put("title", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).title = ((SkuDetails)targetObject).title;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).title = jp.getValueAsString();
                // A non-null title is interned; a null one is left as is.
                if(((SkuDetails)object).title != null){
                    ((SkuDetails)object).title = ((SkuDetails)object).title.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).title = in.readString();
                if(((SkuDetails)object).title != null){
                    ((SkuDetails)object).title = ((SkuDetails)object).title.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SkuDetails)object).title);
            }
        });
        // type holds a SkuType value rather than a string. Its clone copies the reference, which
        // is enough since enum constants are singletons.
        map.put("type", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SkuDetails)sourceObject).type = ((SkuDetails)targetObject).type;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SkuDetails)object).type = JacksonJsoner.readEnum(jp.getValueAsString(), ru.valvonex.models.billing.SkuType.class);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SkuDetails)object).type = Serializer.readEnum(in, ru.valvonex.models.billing.SkuType.class);
            }

            @Override
            public void write(Object object, Parcel out) {
                // Paired with Serializer.readEnum above, so both sides must keep using Serializer
                // for this field.
                Serializer.writeEnum(out, ((SkuDetails)object).type);
            }
        });
    }

    @Override
    public <T> T create(Class<T> clazz) {
        // clazz is ignored; each call returns a new SkuDetails.
        return (T) new ru.valvonex.models.billing.SkuDetails();
    }

    @Override
    public <T> T[] createArray(int size) {
        // Returns a SkuDetails array with all slots null; a negative size throws
        // NegativeArraySizeException.
        return (T[]) new ru.valvonex.models.billing.SkuDetails[size];
    }
}
