/*
 * Maps the four fields of SearchResultInitData to handlers for JSON reading, Parcel reading and
 * writing, and copying between instances. Two fields are arrays, of CardlistContent and
 * SearchResultPersonItem, passed with their element class to JacksonJsoner, Serializer and Copier.
 * The query string is interned after each read, and the boolean isSpeechRecognized travels on the
 * Parcel as a single byte. create and createArray supply the empty objects and arrays that these
 * handlers fill.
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
import ru.valvonex.models.screen.initdata.SearchResultInitData;

/**
 * Stateless; each handler casts its arguments to SearchResultInitData.
 */
public final class SearchResultInitDataObjectMap
        extends ObjectMap<String, IFieldInfo> {


    @Override
    public int getCurrentVersion() {
        // Fixed version constant returned to callers of getCurrentVersion for this type.
        return 7136135;
    }


    @Override
    public void fill(Map<String, IFieldInfo> map) {
        map.put("contentItems", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchResultInitData)sourceObject).contentItems = Copier.cloneArray(((SearchResultInitData)targetObject).contentItems, ru.valvonex.models.content.CardlistContent.class);
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchResultInitData)object).contentItems = JacksonJsoner.readArray(jp, parentNode, ru.valvonex.models.content.CardlistContent.class).toArray(new ru.valvonex.models.content.CardlistContent[]{});
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchResultInitData)object).contentItems = Serializer.readArray(in, ru.valvonex.models.content.CardlistContent.class);
            }

            @Override
            public void write(Object object, Parcel out) {
                Serializer.writeArray(out, ((SearchResultInitData)object).contentItems, ru.valvonex.models.content.CardlistContent.class);
            }
        });
        // FieldInfoBoolean matches the primitive boolean field, which cannot be null after any
        // read.
        map.put("isSpeechRecognized", new JacksonJsoner.FieldInfoBoolean() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchResultInitData)sourceObject).isSpeechRecognized = ((SearchResultInitData)targetObject).isSpeechRecognized;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchResultInitData)object).isSpeechRecognized = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchResultInitData)object).isSpeechRecognized = in.readByte() == 1;
            }

            @Override
            public void write(Object object, Parcel out) {
                // Encodes true as 1 and false as 0, the exact values the Parcel read above tests
                // for.
                out.writeByte((byte)(((SearchResultInitData)object).isSpeechRecognized ? 1 : 0));
            }
        });
        map.put("personItems", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchResultInitData)sourceObject).personItems = Copier.cloneArray(((SearchResultInitData)targetObject).personItems, ru.valvonex.models.content.SearchResultPersonItem.class);
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchResultInitData)object).personItems = JacksonJsoner.readArray(jp, parentNode, ru.valvonex.models.content.SearchResultPersonItem.class).toArray(new ru.valvonex.models.content.SearchResultPersonItem[]{});
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchResultInitData)object).personItems = Serializer.readArray(in, ru.valvonex.models.content.SearchResultPersonItem.class);
            }

            @Override
            public void write(Object object, Parcel out) {
                Serializer.writeArray(out, ((SearchResultInitData)object).personItems, ru.valvonex.models.content.SearchResultPersonItem.class);
            }
        });
        map.put("query", new JacksonJsoner.FieldInfo() {
            @Override
            public void clone(Object sourceObject, Object targetObject) {
                ((SearchResultInitData)sourceObject).query = ((SearchResultInitData)targetObject).query;
            }

            @Override
            public void read(Object object, JsonParser jp, JsonNode parentNode) throws IOException {
                ((SearchResultInitData)object).query = jp.getValueAsString();
                // A non-null query is swapped for its interned copy; null is kept.
                if(((SearchResultInitData)object).query != null){
                    ((SearchResultInitData)object).query = ((SearchResultInitData)object).query.intern();
                }
            }

            @Override
            public void read(Object object, Parcel in) {
                ((SearchResultInitData)object).query = in.readString();
                if(((SearchResultInitData)object).query != null){
                    ((SearchResultInitData)object).query = ((SearchResultInitData)object).query.intern();
                }
            }

            @Override
            public void write(Object object, Parcel out) {
                out.writeString(((SearchResultInitData)object).query);
            }
        });
    }

    @Override
    public <T> T create(Class<T> clazz) {
        // Ignores clazz and always builds a new SearchResultInitData.
        return (T) new ru.valvonex.models.screen.initdata.SearchResultInitData();
    }

    @Override
    public <T> T[] createArray(int size) {
        return (T[]) new ru.valvonex.models.screen.initdata.SearchResultInitData[size];
    }
}
