/*
 * Registers one handler, for the primitive boolean isVisible field of
 * FreeCallInRussiaVisibleState, using the boolean-specific FieldInfoBoolean variant. JSON input
 * goes through JacksonJsoner.tryParseBoolean, and the Parcel form is one byte.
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
import ru.valvonex.models.screen.state.FreeCallInRussiaVisibleState;

public final class FreeCallInRussiaVisibleStateObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final int getCurrentVersion() {
        // Returns a fixed int that nothing in the class derives.
        return 64711720;
    }

    @Override
    public final <T> T create(final Class<T> type) {
        return (T) (new FreeCallInRussiaVisibleState());
    }

    @Override
    public final <T> T[] createArray(final int count) {
        return (T[]) (new FreeCallInRussiaVisibleState[count]);
    }

    @Override
    public final void fill(Map map) {
        map.put("isVisible", new JacksonJsoner.FieldInfoBoolean() { //isVisible

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((FreeCallInRussiaVisibleState) destObj).isVisible = ((FreeCallInRussiaVisibleState) sourceObj).isVisible;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((FreeCallInRussiaVisibleState) object).isVisible = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((FreeCallInRussiaVisibleState) object).isVisible = (parcel.readByte() == 1);
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                parcel.writeByte((byte) (((FreeCallInRussiaVisibleState) object).isVisible ? 1 : 0));
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.screen.state.FreeCallInRussiaVisibleState.isVisible";
            }
        });
    }
}
