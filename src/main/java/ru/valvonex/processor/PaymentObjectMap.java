/*
 * Gives a mapping layer field-by-field access to Payment objects. fill registers one anonymous
 * handler per Payment field in the supplied map, keyed by the field's name. Each handler can copy
 * its field from one Payment to another, write it to or read it from a Parcel, and read it from
 * the current token of a Jackson parser. Int fields use FieldInfoInt and
 * JacksonJsoner.tryParseInteger, while String fields use FieldInfo and are interned after every
 * read. create and createArray supply the empty Payment instances and arrays that these handlers
 * fill.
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
import ru.valvonex.models.Payment;

public final class PaymentObjectMap extends ObjectMap<String, IFieldInfo> {
    /**
     * The class argument is never consulted: the result is always a fresh Payment, cast unchecked
     * to whatever T the caller expects.
     */
    public final <T> T create(final Class<T> _class) {
        return (T) new Payment();
    }

    /**
     * Returns an array of size null slots; a negative size makes the array allocation throw
     * NegativeArraySizeException.
     */
    public final <T> T[] createArray(final int size) {
        return (T[]) new Payment[size];
    }

    /**
     * The map is raw and keyed by field name, so putting a name that is already present replaces
     * the earlier handler for that field.
     */
    public final void fill(final Map mMap) {
        mMap.put("dateTime", new JacksonJsoner.FieldInfoInt() {
            public final void clone(final Object to, final Object from) {
                ((Payment) to).dateTime = ((Payment) from).dateTime;
            }
            public final void write(final Object object, final Parcel dest) {
                dest.writeInt(((Payment) object).dateTime);
            }
            public final void read(final Object object, final Parcel p) {
                ((Payment) object).dateTime = p.readInt();
            }
            // The node argument is not used; the value is taken from the parser's current token.
            public final void read(final Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws IOException {
                ((Payment) object).dateTime = JacksonJsoner.tryParseInteger(jp);
            }
        });
        mMap.put("inappSignature", new JacksonJsoner.FieldInfo() {
            public final void clone(final Object to, final Object from) {
                ((Payment) to).inappSignature = ((Payment) from).inappSignature;
            }
            public final void write(final Object object, final Parcel dest) {
                dest.writeString(((Payment) object).inappSignature);
            }
            public final void read(final Object object, final Parcel p) {
                Payment super_type = (Payment) object;
                super_type.inappSignature = p.readString();
                // readString can return null, and calling intern on null would throw, so only
                // non-null values are interned and a null is kept as null.
                if (super_type.inappSignature != null) {
                    super_type.inappSignature = super_type.inappSignature.intern();
                }
            }
            public final void read(final Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws IOException {
                Payment super_type = (Payment) object;
                // For a JSON null token getValueAsString returns null, so the field stays null and
                // the interning below is skipped.
                super_type.inappSignature = jp.getValueAsString();
                if (super_type.inappSignature != null) {
                    super_type.inappSignature = super_type.inappSignature.intern();
                }
            }
        });
        mMap.put("inappSignedData", new JacksonJsoner.FieldInfo() {
            public final void clone(final Object to, final Object from) {
                ((Payment) to).inappSignedData = ((Payment) from).inappSignedData;
            }
            public final void write(final Object object, final Parcel dest) {
                dest.writeString(((Payment) object).inappSignedData);
            }
            public final void read(final Object object, final Parcel p) {
                Payment super_type = (Payment) object;
                super_type.inappSignedData = p.readString();
                if (super_type.inappSignedData != null) {
                    super_type.inappSignedData = super_type.inappSignedData.intern();
                }
            }
            public final void read(final Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws IOException {
                Payment super_type = (Payment) object;
                super_type.inappSignedData = jp.getValueAsString();
                if (super_type.inappSignedData != null) {
                    super_type.inappSignedData = super_type.inappSignedData.intern();
                }
            }
        });
        // Stored and parcelled as an int, not a boolean, so any integer the JSON holds is kept as
        // it is.
        mMap.put("isDelivered", new JacksonJsoner.FieldInfoInt() {
            public final void clone(final Object to, final Object from) {
                ((Payment) to).isDelivered = ((Payment) from).isDelivered;
            }
            public final void write(final Object object, final Parcel dest) {
                dest.writeInt(((Payment) object).isDelivered);
            }
            public final void read(final Object object, final Parcel p) {
                ((Payment) object).isDelivered = p.readInt();
            }
            public final void read(final Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws IOException {
                ((Payment) object).isDelivered = JacksonJsoner.tryParseInteger(jp);
            }
        });
        mMap.put("productId", new JacksonJsoner.FieldInfo() {
            public final void clone(final Object to, final Object from) {
                ((Payment) to).productId = ((Payment) from).productId;
            }
            public final void write(final Object object, final Parcel dest) {
                dest.writeString(((Payment) object).productId);
            }
            public final void read(final Object object, final Parcel p) {
                Payment super_type = (Payment) object;
                super_type.productId = p.readString();
                if (super_type.productId != null) {
                    super_type.productId = super_type.productId.intern();
                }
            }
            public final void read(final Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws IOException {
                Payment super_type = (Payment) object;
                // A productId read as, say, "abc" twice ends up as the same String instance in
                // both Payments, because of the intern below.
                super_type.productId = jp.getValueAsString();
                if (super_type.productId != null) {
                    super_type.productId = super_type.productId.intern();
                }
            }
        });
    }

    /**
     * A fixed constant that is not derived from the fields registered in fill.
     */
    public final int getCurrentVersion() {
        return -849863429;
    }
}
