/*
 * Tells the mapping layer how to build BlockRequestParams objects and how to copy, parse and
 * parcel each of their three int fields. fill registers one IFieldInfo handler per JSON key. Each
 * handler's clone copies the field from its second argument into its first, its JSON read parses
 * an integer through JacksonJsoner, and its Parcel read and write handle a single int. The
 * handlers keep no state of their own and act only on the object passed in.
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
import ru.valvonex.models.BlockRequestParams;

public final class BlockRequestParamsObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T create(Class<T> cls) {
        // The requested class is ignored, and a new BlockRequestParams is returned whatever cls
        // holds.
        return (T) new BlockRequestParams();
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T[] createArray(int i) {
        // Returns an array of length i whose elements are all null.
        return (T[]) new BlockRequestParams[i];
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final void fill(Map map) {
        // Map keys are the JSON field names, not the Java field names.
        map.put("category_id", new JacksonJsoner.FieldInfoInt() {
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((BlockRequestParams) obj).category_id = ((BlockRequestParams) obj2).category_id;
            }

            // JSON parsing goes through tryParseInteger instead of reading the parser's int
            // directly.
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                ((BlockRequestParams) obj).category_id = JacksonJsoner.tryParseInteger(jsonParser);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                ((BlockRequestParams) obj).category_id = parcel.readInt();
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                parcel.writeInt(((BlockRequestParams) obj).category_id);
            }
        });
        // The JSON key id fills collection_id, so renaming either side breaks the mapping.
        map.put("id", new JacksonJsoner.FieldInfoInt() {
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((BlockRequestParams) obj).collection_id = ((BlockRequestParams) obj2).collection_id;
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                ((BlockRequestParams) obj).collection_id = JacksonJsoner.tryParseInteger(jsonParser);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                ((BlockRequestParams) obj).collection_id = parcel.readInt();
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                parcel.writeInt(((BlockRequestParams) obj).collection_id);
            }
        });
        // site_section follows the same int pattern, and its JSON key matches the field name.
        map.put("site_section", new JacksonJsoner.FieldInfoInt() {
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((BlockRequestParams) obj).site_section = ((BlockRequestParams) obj2).site_section;
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                ((BlockRequestParams) obj).site_section = JacksonJsoner.tryParseInteger(jsonParser);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                ((BlockRequestParams) obj).site_section = parcel.readInt();
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                parcel.writeInt(((BlockRequestParams) obj).site_section);
            }
        });
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final int getCurrentVersion() {
        return 613871183;
    }
}
