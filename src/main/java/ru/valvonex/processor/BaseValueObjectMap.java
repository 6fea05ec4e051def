/*
 * Tells the mapping layer how to build BaseValue objects and arrays, and how to move BaseValue's
 * single copyIndex field through a Parcel and through Jackson JSON. fill adds one field handler to
 * the map it is given, under the key copyIndex. That handler writes and reads the value as one
 * int.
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
import ru.valvonex.models.BaseValue;

public final class BaseValueObjectMap extends ObjectMap<String, IFieldInfo> {
    /**
     * Ignores clazz and returns a new BaseValue each time. Callers must ask only for BaseValue or
     * a supertype; any other T fails with a ClassCastException where the result is assigned.
     */
    @Override
    public final <T> T create(Class<T> clazz) {
        return (T) new BaseValue<>();
    }

    /**
     * The array is really a BaseValue[], so the same limit on T applies as for create.
     */
    @Override
    public final <T> T[] createArray(int size) {
        final BaseValue[] array = new BaseValue[size];
        //noinspection unchecked
        return (T[]) array;
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> mapping) {
        // write and read use a single writeInt/readInt pair, so read must start at the Parcel
        // position where write put the value.
        mapping.put("copyIndex", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void write(Object object, Parcel parcel) {
                parcel.writeInt(((BaseValue) object).copyIndex);
            }

            @Override
            public final void read(Object object, Parcel parcel) {
                ((BaseValue) object).copyIndex = parcel.readInt();
            }

            @Override
            public final void clone(final Object objectFrom, final Object objectTo) {
                ((BaseValue) objectFrom).copyIndex = ((BaseValue) objectTo).copyIndex;
            }

            // Takes the number from the parser's current token through tryParseInteger; the node
            // argument is not used.
            @Override
            public final void read(final Object object, final JsonParser parser, JsonNode node) throws IOException {
                ((BaseValue) object).copyIndex = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.BaseValue.copyIndex";
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        return 104431;
    }
}
