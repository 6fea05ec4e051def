/*
 * Maps each field of SearchRequest to a handler that reads it from JSON, reads or writes it on a
 * Parcel, and copies it between two instances. fill registers one anonymous IFieldInfo per field,
 * keyed by the field's name, and create and createArray supply fresh instances and arrays for the
 * ObjectMap machinery to populate. String fields are interned after every read. Integer fields go
 * through tryParseInteger and readInt/writeInt. Person and Video arrays are delegated to
 * JacksonJsoner, Serializer and Copier with their element class. For each field, the Parcel read
 * must consume exactly what the matching write produced.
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
import ru.valvonex.models.SearchRequest;

/**
 * Holds no state of its own; every handler casts its Object arguments to SearchRequest, so passing
 * any other type fails with ClassCastException.
 */
public final class SearchRequestObjectMap
        extends ObjectMap<String, IFieldInfo> {


    @Override
    public int getCurrentVersion() {
        // A fixed constant reported as this map's version; editing it changes what every caller of
        // getCurrentVersion sees for SearchRequest.
        return 1886846815;
    }


    /**
     * Adds nine entries to the caller's map. Because put replaces on a duplicate key, an existing
     * entry under any of these field names is overwritten.
     */
    @Override
    public void fill(Map<String, IFieldInfo> map) {
        map.put("age", new JacksonJsoner.FieldInfo() {
            // Assignment runs from targetObject into sourceObject, so the first argument is the
            // one that changes. Every clone in this file follows that direction.
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).age = ((SearchRequest)targetObject).age;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).age = jp.getValueAsString();
                // A missing or null JSON value leaves age null, and only a non-null string is
                // interned. Equal age strings therefore end up sharing one pooled instance.
                if(((SearchRequest)object).age != null){
                    ((SearchRequest)object).age = ((SearchRequest)object).age.intern();
                }
            }

            // Reads one string from the parcel, so it stays in step only with the single
            // writeString in write below.
            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).age = in.readString();
                if(((SearchRequest)object).age != null){
                    ((SearchRequest)object).age = ((SearchRequest)object).age.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                // Keep the type and count of values written here matched to the Parcel read above,
                // or every later value in the stream would be misread.
                out.writeString(((SearchRequest)object).age);
            }
        });
        // FieldInfoInt is used because contentFrom is an int. The JSON and Parcel paths both store
        // a primitive directly, with no null state.
        map.put("contentFrom", new JacksonJsoner.FieldInfoInt() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).contentFrom = ((SearchRequest)targetObject).contentFrom;
            }

            // Whatever tryParseInteger returns is stored as is. The same pattern repeats for
            // contentTo, page, personFrom and personTo.
            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).contentFrom = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).contentFrom = in.readInt();
            }

            @Override
            public void write(Object object, Parcel out) {
                // Paired with readInt in the Parcel read; swapping either side to another width
                // would shift all following fields.
                out.writeInt(((SearchRequest)object).contentFrom);
            }
        });
        map.put("contentTo", new JacksonJsoner.FieldInfoInt() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).contentTo = ((SearchRequest)targetObject).contentTo;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).contentTo = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).contentTo = in.readInt();
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeInt(((SearchRequest)object).contentTo);
            }
        });
        map.put("page", new JacksonJsoner.FieldInfoInt() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).page = ((SearchRequest)targetObject).page;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).page = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).page = in.readInt();
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeInt(((SearchRequest)object).page);
            }
        });
        map.put("personFrom", new JacksonJsoner.FieldInfoInt() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).personFrom = ((SearchRequest)targetObject).personFrom;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).personFrom = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).personFrom = in.readInt();
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeInt(((SearchRequest)object).personFrom);
            }
        });
        map.put("personTo", new JacksonJsoner.FieldInfoInt() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).personTo = ((SearchRequest)targetObject).personTo;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).personTo = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).personTo = in.readInt();
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeInt(((SearchRequest)object).personTo);
            }
        });
        map.put("persons", new JacksonJsoner.FieldInfo() {
            // Unlike the scalar fields, persons is not assigned by reference. It is passed through
            // Copier.cloneArray with Person.class, and the result replaces the field.
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).persons = Copier.cloneArray(((SearchRequest)targetObject).persons, ru.valvonex.models.content.Person.class);
            }

            // readArray yields a collection that toArray turns into a Person[]. The zero-length
            // array only fixes the runtime element type, so a list of 3 people becomes a new
            // Person[3].
            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).persons = JacksonJsoner.readArray(jp, parentNode, ru.valvonex.models.content.Person.class).toArray(new ru.valvonex.models.content.Person[]{});
            }

            // Serializer.readArray gets the element class so it can rebuild Person objects. It
            // must mirror Serializer.writeArray in write.
            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).persons = Serializer.readArray(in, ru.valvonex.models.content.Person.class);
            }

            @Override
            public void write(Object object, Parcel out) {
                Serializer.writeArray(out, ((SearchRequest)object).persons, ru.valvonex.models.content.Person.class);
            }
        });
        map.put("query", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).query = ((SearchRequest)targetObject).query;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).query = jp.getValueAsString();
                // Same rule as age: null stays null, and any other query string is replaced by its
                // interned copy.
                if(((SearchRequest)object).query != null){
                    ((SearchRequest)object).query = ((SearchRequest)object).query.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).query = in.readString();
                if(((SearchRequest)object).query != null){
                    ((SearchRequest)object).query = ((SearchRequest)object).query.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SearchRequest)object).query);
            }
        });
        map.put("videos", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchRequest)sourceObject).videos = Copier.cloneArray(((SearchRequest)targetObject).videos, ru.valvonex.models.content.Video.class);
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchRequest)object).videos = JacksonJsoner.readArray(jp, parentNode, ru.valvonex.models.content.Video.class).toArray(new ru.valvonex.models.content.Video[]{});
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchRequest)object).videos = Serializer.readArray(in, ru.valvonex.models.content.Video.class);
            }

            @Override
            public void write(Object object, Parcel out) {
                Serializer.writeArray(out, ((SearchRequest)object).videos, ru.valvonex.models.content.Video.class);
            }
        });
    }

    @Override
    public <T> T create(Class<T> clazz) {
        // The clazz argument is ignored. Every call returns a new SearchRequest, and the unchecked
        // cast only fails at the caller if T is not compatible.
        return (T) new ru.valvonex.models.SearchRequest();
    }

    @Override
    public <T> T[] createArray(int size) {
        // Returns a SearchRequest array whose slots are all null until filled. A negative size
        // throws NegativeArraySizeException.
        return (T[]) new ru.valvonex.models.SearchRequest[size];
    }
}
