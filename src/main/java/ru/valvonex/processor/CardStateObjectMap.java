/*
 * Supplies the field table that lets the mapping layer build CardState objects and move their
 * seven fields between JSON, a Parcel and another CardState. fill registers one FieldInfo per
 * field under its JSON key: four strings, two booleans and one long. Each FieldInfo casts the
 * Object arguments it receives to CardState, so callers must pass CardState instances, such as
 * those from create. For every field the Parcel write and read use matching calls, writeString
 * with readString, writeByte with readByte, writeLong with readLong, and changing one side alone
 * breaks that field's round trip.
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
import ru.valvonex.models.screen.state.CardState;

public final class CardStateObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final <T> T create(final Class<T> itemClass) {
        // itemClass is ignored; a fresh CardState comes back whatever class is asked for, holding
        // its constructor's defaults.
        return (T) new CardState();
    }

    @Override
    public final <T> T[] createArray(final int size) {
        // The array's runtime type is CardState[], so the unchecked cast holds only when T is
        // CardState or a supertype; any other T fails with ClassCastException where the result is
        // assigned.
        return (T[]) new CardState[size];
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> map) {
        // Each key names the field its FieldInfo handles; Map.put replaces an entry already under
        // the same key, so a repeated key would silently drop the earlier handler.
        map.put("bank", new JacksonJsoner.FieldInfo() {
            // clone assigns the source's reference, so both objects point at the same String.
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).bank = ((CardState) sourceObject).bank;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).bank = jp.getValueAsString();
                // Non-null values are interned so equal strings from different records share one
                // instance; a JSON null or a non-scalar token leaves bank null and skips intern,
                // which would otherwise throw.
                if (((CardState) readObject).bank != null) ((CardState) readObject).bank =  ((CardState) readObject).bank.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).bank = in.readString();
                // The Parcel read applies the same intern step, so a value behaves the same
                // whether it came from JSON or a Parcel.
                if (((CardState) readObject).bank != null) ((CardState) readObject).bank =  ((CardState) readObject).bank.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                // bank is passed to writeString as is, null included; the read above turns
                // readString's result back into the field.
                out.writeString(((CardState) writeObject).bank);
            }
        });
        // cardNumber, cardSystem and expiryDate repeat bank's pattern: plain reference copy,
        // getValueAsString or readString, then intern when non-null.
        map.put("cardNumber", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).cardNumber = ((CardState) sourceObject).cardNumber;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).cardNumber = jp.getValueAsString();
                if (((CardState) readObject).cardNumber != null) ((CardState) readObject).cardNumber =  ((CardState) readObject).cardNumber.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).cardNumber = in.readString();
                if (((CardState) readObject).cardNumber != null) ((CardState) readObject).cardNumber =  ((CardState) readObject).cardNumber.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeString(((CardState) writeObject).cardNumber);
            }
        });
        map.put("cardSystem", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).cardSystem = ((CardState) sourceObject).cardSystem;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).cardSystem = jp.getValueAsString();
                if (((CardState) readObject).cardSystem != null) ((CardState) readObject).cardSystem =  ((CardState) readObject).cardSystem.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).cardSystem = in.readString();
                if (((CardState) readObject).cardSystem != null) ((CardState) readObject).cardSystem =  ((CardState) readObject).cardSystem.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeString(((CardState) writeObject).cardSystem);
            }
        });
        // Booleans travel through the Parcel as one byte: write stores 1 for true and 0 for false.
        map.put("expired", new JacksonJsoner.FieldInfoBoolean() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).expired = ((CardState) sourceObject).expired;
            }

            // tryParseBoolean converts the current token; the JsonNode argument is not used by
            // this scalar field.
            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).expired = JacksonJsoner.tryParseBoolean(jp);
            }

            // Only byte 1 reads as true; any other byte, such as 0 or 2, reads as false, which
            // agrees with the 1 or 0 that write produces.
            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).expired = in.readByte() == 1;
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeByte(((CardState) writeObject).expired ? (byte) 1 : (byte) 0);
            }
        });
        // expiring gets its own byte with the same 1/0 encoding as expired; the two flags are
        // stored and read independently.
        map.put("expiring", new JacksonJsoner.FieldInfoBoolean() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).expiring = ((CardState) sourceObject).expiring;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).expiring = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).expiring = in.readByte() == 1;
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeByte(((CardState) writeObject).expiring ? (byte) 1 : (byte) 0);
            }
        });
        map.put("expiryDate", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).expiryDate = ((CardState) sourceObject).expiryDate;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).expiryDate = jp.getValueAsString();
                if (((CardState) readObject).expiryDate != null) ((CardState) readObject).expiryDate =  ((CardState) readObject).expiryDate.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).expiryDate = in.readString();
                if (((CardState) readObject).expiryDate != null) ((CardState) readObject).expiryDate =  ((CardState) readObject).expiryDate.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeString(((CardState) writeObject).expiryDate);
            }
        });
        // id is the only long field here; it uses FieldInfoLong, tryParseLong for JSON and
        // writeLong/readLong for the Parcel, so changing its type means changing the base class
        // and all four methods together.
        map.put("id", new JacksonJsoner.FieldInfoLong() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((CardState) cloneableObject).id = ((CardState) sourceObject).id;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((CardState) readObject).id = JacksonJsoner.tryParseLong(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((CardState) readObject).id = in.readLong();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeLong(((CardState) writeObject).id);
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        // Returns a fixed constant as the current version; nothing here derives it from the
        // registered fields, so adding, removing or retyping a field in fill does not change it on
        // its own.
        return -1164075312;
    }
}
