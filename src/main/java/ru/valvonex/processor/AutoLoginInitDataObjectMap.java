/*
 * Lets a mapping layer build, copy, read and write AutoLoginInitData without knowing its fields:
 * create and createArray make instances, and fill registers one JacksonJsoner.FieldInfo per String
 * field under its JSON key. Every handler casts the untyped object to AutoLoginInitData, so
 * callers must pass instances of that class. The four handlers follow one pattern: clone copies
 * the reference, both read paths intern non-null strings, and write stores the string as is.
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
import ru.valvonex.models.screen.initdata.AutoLoginInitData;

public final class AutoLoginInitDataObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final int getCurrentVersion() {
        // Returns a fixed int; it is not computed from the registered fields.
        return 1549557140;
    }

    @Override
    public final <T> T create(final Class<T> type) {
        // The type argument is ignored; the unchecked cast means a mismatched T fails with
        // ClassCastException only where the caller assigns the result.
        return (T) (new AutoLoginInitData());
    }

    @Override
    public final <T> T[] createArray(final int count) {
        // All slots start null; a negative count throws NegativeArraySizeException.
        return (T[]) (new AutoLoginInitData[count]);
    }

    @Override
    public final void fill(Map map) {
        map.put("email", new JacksonJsoner.FieldInfo() { //email

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((AutoLoginInitData) destObj).email = ((AutoLoginInitData) sourceObj).email;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((AutoLoginInitData) object).email = jp.getValueAsString();
                // getValueAsString yields null for a JSON null or a non-scalar token, and intern
                // on null would throw, hence the guard; intern makes equal values from many
                // payloads share one instance.
                if (((AutoLoginInitData) object).email != null) {
                    ((AutoLoginInitData) object).email = ((AutoLoginInitData) object).email.intern();
                }
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((AutoLoginInitData) object).email = parcel.readString();
                // readString can give null, so the same guard applies before interning.
                if (((AutoLoginInitData) object).email != null) {
                    ((AutoLoginInitData) object).email = ((AutoLoginInitData) object).email.intern();
                }
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                // Write and the Parcel read must stay in step: each handles exactly one string for
                // this field.
                parcel.writeString(((AutoLoginInitData) object).email);
            }

            @Override
            public final String getName() {
                // A literal class-qualified field path, not derived from the class, so renaming
                // the field means editing this string too.
                return "ru.valvonex.models.screen.initdata.AutoLoginInitData.email";
            }
        });

        // Same handling as email, applied to masterSession.
        map.put("masterSession", new JacksonJsoner.FieldInfo() { //masterSession

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((AutoLoginInitData) destObj).masterSession = ((AutoLoginInitData) sourceObj).masterSession;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((AutoLoginInitData) object).masterSession = jp.getValueAsString();
                if (((AutoLoginInitData) object).masterSession != null) {
                    ((AutoLoginInitData) object).masterSession = ((AutoLoginInitData) object).masterSession.intern();
                }
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((AutoLoginInitData) object).masterSession = parcel.readString();
                if (((AutoLoginInitData) object).masterSession != null) {
                    ((AutoLoginInitData) object).masterSession = ((AutoLoginInitData) object).masterSession.intern();
                }
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                parcel.writeString(((AutoLoginInitData) object).masterSession);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.screen.initdata.AutoLoginInitData.masterSession";
            }
        });

        // Same handling as email, applied to phone.
        map.put("phone", new JacksonJsoner.FieldInfo() { //phone

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((AutoLoginInitData) destObj).phone = ((AutoLoginInitData) sourceObj).phone;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((AutoLoginInitData) object).phone = jp.getValueAsString();
                if (((AutoLoginInitData) object).phone != null) {
                    ((AutoLoginInitData) object).phone = ((AutoLoginInitData) object).phone.intern();
                }
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((AutoLoginInitData) object).phone = parcel.readString();
                if (((AutoLoginInitData) object).phone != null) {
                    ((AutoLoginInitData) object).phone = ((AutoLoginInitData) object).phone.intern();
                }
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                parcel.writeString(((AutoLoginInitData) object).phone);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.screen.initdata.AutoLoginInitData.phone";
            }
        });

        // Same handling as email, applied to userName; it is the last of the four entries fill
        // adds.
        map.put("userName", new JacksonJsoner.FieldInfo() { //userName

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((AutoLoginInitData) destObj).userName = ((AutoLoginInitData) sourceObj).userName;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((AutoLoginInitData) object).userName = jp.getValueAsString();
                if (((AutoLoginInitData) object).userName != null) {
                    ((AutoLoginInitData) object).userName = ((AutoLoginInitData) object).userName.intern();
                }
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((AutoLoginInitData) object).userName = parcel.readString();
                if (((AutoLoginInitData) object).userName != null) {
                    ((AutoLoginInitData) object).userName = ((AutoLoginInitData) object).userName.intern();
                }
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                parcel.writeString(((AutoLoginInitData) object).userName);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.screen.initdata.AutoLoginInitData.userName";
            }
        });
    }
}
