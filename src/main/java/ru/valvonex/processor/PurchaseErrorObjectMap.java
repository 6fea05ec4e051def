/*
 * Describes the two fields of PurchaseError, code and message, to shared mapping code, so that
 * code can create, copy, parse from JSON and move the object through a Parcel. create and
 * createArray hand out fresh instances. fill registers one anonymous handler per field, keyed by
 * the field's JSON name. Each handler casts the untyped object to PurchaseError and touches only
 * its own field. Every Parcel read must consume exactly what the matching write produced: the int
 * with readInt and the string with readString.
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
import ru.valvonex.models.billing.PurchaseError;

public final class PurchaseErrorObjectMap extends ObjectMap<String, IFieldInfo> {

    /**
     * The clazz argument is never consulted, so a PurchaseError comes back whatever class is
     * passed, and the unchecked cast to T holds only when T is PurchaseError.
     */
    @Override
    public final <T> T create(Class<T> clazz) {
        return (T) new PurchaseError();
    }

    @Override
    public final <T> T[] createArray(int length) {
        return (T[]) new PurchaseError[length];
    }

    @Override
    public final int getCurrentVersion() {
        // Returns the same constant on every call; nothing in this class derives it from the
        // registered fields.
        return -1513615276;
    }

    @Override
    public final void fill(Map infos) {
        // code is an int, so it uses the integer variant of the handler, and tryParseInteger turns
        // the current JSON token into the value.
        infos.put("code", new JacksonJsoner.FieldInfoInt() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((PurchaseError) objectTo).code = ((PurchaseError) objectFrom).code;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((PurchaseError) object).code = JacksonJsoner.tryParseInteger(parser);
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((PurchaseError) object).code = in.readInt();
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                // The int is written as-is; read(Object, Parcel) takes it back with readInt, which
                // keeps the stream aligned for whatever is read next.
                out.writeInt(((PurchaseError) object).code);
            }
        });
        infos.put("message", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((PurchaseError) objectTo).message = ((PurchaseError) objectFrom).message;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((PurchaseError) object).message = parser.getValueAsString();
                // getValueAsString returns null for a JSON null or a non-scalar token, and intern
                // on null would throw, hence the guard; interning makes equal message texts share
                // one String instance.
                if (((PurchaseError) object).message != null) ((PurchaseError) object).message = ((PurchaseError) object).message.intern();
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((PurchaseError) object).message = in.readString();
                // Same guard and interning as the JSON path, applied to the string taken from the
                // Parcel.
                if (((PurchaseError) object).message != null) ((PurchaseError) object).message = ((PurchaseError) object).message.intern();
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                out.writeString(((PurchaseError) object).message);
            }
        });
    }
}
