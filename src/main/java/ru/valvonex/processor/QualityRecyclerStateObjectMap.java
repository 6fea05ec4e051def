/*
 * Describes the single field of QualityRecyclerState, the items array of QualityItemState, to
 * shared mapping code through one handler registered under the JSON name "items". That handler
 * clones the array with Copier, parses it from JSON, and reads or writes it through a Parcel with
 * Serializer, always naming QualityItemState as the element class. create and createArray supply
 * new QualityRecyclerState objects and arrays.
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
import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.models.screen.state.QualityRecyclerState;

public final class QualityRecyclerStateObjectMap extends ObjectMap<String, IFieldInfo> {

    @Override
    public final <T> T create(Class<T> clazz) {
        return (T) new QualityRecyclerState();
    }

    @Override
    public final <T> T[] createArray(int length) {
        // The array's runtime type is QualityRecyclerState[], so the unchecked cast to T[] holds
        // only when T is that class.
        return (T[]) new QualityRecyclerState[length];
    }

    @Override
    public final int getCurrentVersion() {
        return 1104248025;
    }

    @Override
    public final void fill(Map infos) {
        infos.put("items", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((QualityRecyclerState) objectTo).items = Copier.<QualityItemState>cloneArray(((QualityRecyclerState) objectFrom).items, QualityItemState.class);
            }
        
            // readArray yields an array with the element class's runtime type, so it is
            // assigned to the field directly.
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((QualityRecyclerState) object).items = JacksonJsoner.readArray(parser, node, QualityItemState.class);
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((QualityRecyclerState) object).items = Serializer.readArray(in, QualityItemState.class);
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                // Passes the same element class as the Parcel read above, so writing and reading
                // agree on the element type.
                Serializer.writeArray(out, ((QualityRecyclerState) object).items, QualityItemState.class);
            }
        });
    }
}
