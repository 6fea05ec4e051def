/*
 * Tells the mapping layer how to build DynamicFilterWrapper objects and how to handle their single
 * meta field, which holds a nested DynamicFilter. Every path for that field hands the nested
 * object to a helper typed with DynamicFilter.class: Copier for clone, JacksonJsoner for JSON and
 * Serializer for Parcel.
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
import ru.valvonex.models.filter.DynamicFilter;
import ru.valvonex.models.filter.DynamicFilterWrapper;

public final class DynamicFilterWrapperObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T create(Class<T> cls) {
        // A new wrapper with meta unset is returned whatever cls names.
        return (T) new DynamicFilterWrapper();
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T[] createArray(int i) {
        return (T[]) new DynamicFilterWrapper[i];
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final void fill(Map map) {
        map.put("meta", new JacksonJsoner.FieldInfo() {
            // clone fills the target from the second argument through Copier.cloneObject rather
            // than assigning the same reference.
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((DynamicFilterWrapper) obj).meta = Copier.cloneObject(((DynamicFilterWrapper) obj2).meta, DynamicFilter.class);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                ((DynamicFilterWrapper) obj).meta = JacksonJsoner.readObject(jsonParser, jsonNode, DynamicFilter.class);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                ((DynamicFilterWrapper) obj).meta = Serializer.read(parcel, DynamicFilter.class);
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                Serializer.write(parcel, ((DynamicFilterWrapper) obj).meta, DynamicFilter.class);
            }
        });
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final int getCurrentVersion() {
        return -2141868088;
    }
}
