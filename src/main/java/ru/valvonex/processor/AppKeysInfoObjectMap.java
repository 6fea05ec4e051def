/*
 * Describes how AppKeysInfo objects are created, written to and read from a Parcel, copied, and
 * parsed from JSON, one field at a time. fill registers one handler per JSON key. Each handler
 * holds a Parcel write and read pair that use the same value type, a clone that copies the value,
 * and a Jackson read. The two integer fields use FieldInfoInt and tryParseInteger. The three
 * string fields are interned after every read whenever they are not null.
 */
package ru.valvonex.processor;

import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;

public final class AppKeysInfoObjectMap extends ru.valvonex.mapping.ObjectMap<String, ru.valvonex.mapping.IFieldInfo> {
    /**
     * Ignores entityClass and always returns a new AppKeysInfo, relying on an unchecked cast to T.
     */
    @Override
    public final <T> T create(Class<T> entityClass) {
        return (T)new ru.valvonex.models.AppKeysInfo();
    }

    /**
     * Returns an AppKeysInfo array of the given size with every slot null, cast unchecked to T[].
     */
    @Override
    public final <T> T[] createArray(int size) {
        return (T[])new ru.valvonex.models.AppKeysInfo[size];
    }

    @Override
    public final int getCurrentVersion() {
        // A fixed value reported as this map's current version; it is not computed from the
        // fields.
        return -934438895;
    }

    @Override
    public final void fill(Map<String, IFieldInfo> fields) {
        // The JSON key matches the field name app_version. It is written and read as an int, so
        // Parcel write and read stay in step.
        fields.put("app_version", new ru.valvonex.mapping.JacksonJsoner.FieldInfoInt() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                parcel.writeInt(((ru.valvonex.models.AppKeysInfo) object).app_version);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.AppKeysInfo) object).app_version = parcel.readInt();
            }

            // Primitive copy: dst gets src's value and the two objects share no state.
            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.AppKeysInfo) dst).app_version = ((ru.valvonex.models.AppKeysInfo) src).app_version;
            }

            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.AppKeysInfo) object).app_version = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp);
            }
        });
        // String fields go through writeString and readString. A null value stays null, because
        // interning is skipped for it.
        fields.put("k1", new ru.valvonex.mapping.JacksonJsoner.FieldInfo() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                parcel.writeString(((ru.valvonex.models.AppKeysInfo) object).k1);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.AppKeysInfo) object).k1 = parcel.readString();
                // Interning makes equal strings read from different parcels share one instance.
                if (((ru.valvonex.models.AppKeysInfo) object).k1 != null) ((ru.valvonex.models.AppKeysInfo) object).k1 = ((ru.valvonex.models.AppKeysInfo) object).k1.intern();
            }

            // Copies the reference, which is enough because strings cannot be changed.
            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.AppKeysInfo) dst).k1 = ((ru.valvonex.models.AppKeysInfo) src).k1;
            }

            // Jackson's getValueAsString gives null for JSON null, objects and arrays, and the
            // following check leaves such a null untouched.
            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.AppKeysInfo) object).k1 = jp.getValueAsString();
                if (((ru.valvonex.models.AppKeysInfo) object).k1 != null) ((ru.valvonex.models.AppKeysInfo) object).k1 = ((ru.valvonex.models.AppKeysInfo) object).k1.intern();
            }
        });
        fields.put("k2", new ru.valvonex.mapping.JacksonJsoner.FieldInfo() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                parcel.writeString(((ru.valvonex.models.AppKeysInfo) object).k2);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.AppKeysInfo) object).k2 = parcel.readString();
                if (((ru.valvonex.models.AppKeysInfo) object).k2 != null) ((ru.valvonex.models.AppKeysInfo) object).k2 = ((ru.valvonex.models.AppKeysInfo) object).k2.intern();
            }

            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.AppKeysInfo) dst).k2 = ((ru.valvonex.models.AppKeysInfo) src).k2;
            }

            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.AppKeysInfo) object).k2 = jp.getValueAsString();
                if (((ru.valvonex.models.AppKeysInfo) object).k2 != null) ((ru.valvonex.models.AppKeysInfo) object).k2 = ((ru.valvonex.models.AppKeysInfo) object).k2.intern();
            }
        });
        // Same pattern as k1 and k2: read as a string, then interned when not null.
        fields.put("key", new ru.valvonex.mapping.JacksonJsoner.FieldInfo() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                parcel.writeString(((ru.valvonex.models.AppKeysInfo) object).key);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.AppKeysInfo) object).key = parcel.readString();
                if (((ru.valvonex.models.AppKeysInfo) object).key != null) ((ru.valvonex.models.AppKeysInfo) object).key = ((ru.valvonex.models.AppKeysInfo) object).key.intern();
            }

            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.AppKeysInfo) dst).key = ((ru.valvonex.models.AppKeysInfo) src).key;
            }

            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.AppKeysInfo) object).key = jp.getValueAsString();
                if (((ru.valvonex.models.AppKeysInfo) object).key != null) ((ru.valvonex.models.AppKeysInfo) object).key = ((ru.valvonex.models.AppKeysInfo) object).key.intern();
            }
        });
        // Same pattern as app_version. A JSON value is parsed through tryParseInteger rather than
        // read directly.
        fields.put("subsite", new ru.valvonex.mapping.JacksonJsoner.FieldInfoInt() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                parcel.writeInt(((ru.valvonex.models.AppKeysInfo) object).subsite);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.AppKeysInfo) object).subsite = parcel.readInt();
            }

            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.AppKeysInfo) dst).subsite = ((ru.valvonex.models.AppKeysInfo) src).subsite;
            }

            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.AppKeysInfo) object).subsite = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(jp);
            }
        });
    }
}
