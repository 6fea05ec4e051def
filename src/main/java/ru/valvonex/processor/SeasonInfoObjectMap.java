/*
 * Tells the mapping layer how to build SeasonInfo objects and how to copy, parse and parcel their
 * two fields. The JSON key compilation fills the nested CompilationContent through the Copier,
 * JacksonJsoner and Serializer helpers, each given CompilationContent.class. The key season fills
 * the int seasonNumber with plain int copies and parcel calls. These JSON keys match the Value
 * annotations on SeasonInfo.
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
import ru.valvonex.models.content.CompilationContent;
import ru.valvonex.models.content.SeasonInfo;

public final class SeasonInfoObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T create(Class<T> cls) {
        // A new SeasonInfo is returned whatever cls names.
        return (T) new SeasonInfo();
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T[] createArray(int i) {
        // Returns an array of length i whose elements are null.
        return (T[]) new SeasonInfo[i];
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final void fill(Map map) {
        map.put("compilation", new JacksonJsoner.FieldInfo() {
            // clone hands the nested content to Copier.cloneObject instead of sharing the
            // reference with the source.
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((SeasonInfo) obj).compilationContent = Copier.cloneObject(((SeasonInfo) obj2).compilationContent, CompilationContent.class);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                ((SeasonInfo) obj).compilationContent = JacksonJsoner.readObject(jsonParser, jsonNode, CompilationContent.class);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                ((SeasonInfo) obj).compilationContent = Serializer.read(parcel, CompilationContent.class);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                Serializer.write(parcel, ((SeasonInfo) obj).compilationContent, CompilationContent.class);
            }
        });
        map.put("season", new JacksonJsoner.FieldInfoInt() {
            // seasonNumber is copied by value in clone and parsed from JSON with tryParseInteger.
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((SeasonInfo) obj).seasonNumber = ((SeasonInfo) obj2).seasonNumber;
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                ((SeasonInfo) obj).seasonNumber = JacksonJsoner.tryParseInteger(jsonParser);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                ((SeasonInfo) obj).seasonNumber = parcel.readInt();
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                parcel.writeInt(((SeasonInfo) obj).seasonNumber);
            }
        });
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final int getCurrentVersion() {
        return -664001603;
    }
}
