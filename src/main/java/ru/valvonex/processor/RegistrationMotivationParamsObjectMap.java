/*
 * Describes the two fields of ChatInitData.RegistrationMotivationParams to shared mapping code:
 * the isOnlyEmail flag and the subscriptionPeriod string. fill maps each JSON name to a handler
 * that copies, parses JSON, reads a Parcel or writes a Parcel for that field alone. The flag
 * crosses the Parcel as a single byte and the string through readString and writeString. Strings
 * read by either path are interned. create and createArray supply new instances and arrays of the
 * nested class.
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
import ru.valvonex.models.screen.initdata.ChatInitData;

public final class RegistrationMotivationParamsObjectMap extends ObjectMap<String, IFieldInfo> {

    @Override
    public final <T> T create(Class<T> clazz) {
        // The nested class is instantiated without an enclosing ChatInitData, which the language
        // allows only for a static nested class.
        return (T) new ChatInitData.RegistrationMotivationParams();
    }

    @Override
    public final <T> T[] createArray(int length) {
        return (T[]) new ChatInitData.RegistrationMotivationParams[length];
    }

    @Override
    public final int getCurrentVersion() {
        return 2035045005;
    }

    @Override
    public final void fill(Map infos) {
        infos.put("isOnlyEmail", new JacksonJsoner.FieldInfoBoolean() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((ChatInitData.RegistrationMotivationParams) objectTo).isOnlyEmail = ((ChatInitData.RegistrationMotivationParams) objectFrom).isOnlyEmail;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((ChatInitData.RegistrationMotivationParams) object).isOnlyEmail = JacksonJsoner.tryParseBoolean(parser);
            }
        
            // The byte written below is 1 for true and 0 for false; this read treats only 1 as
            // true, so a byte of 2 would read back as false.
            @Override
            public final void read(Object object, Parcel in) {
                ((ChatInitData.RegistrationMotivationParams) object).isOnlyEmail = in.readByte() == 1;
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                out.writeByte((byte) (((ChatInitData.RegistrationMotivationParams) object).isOnlyEmail ? 1 : 0));
            }
        });
        infos.put("subscriptionPeriod", new JacksonJsoner.FieldInfo() {
        
            @Override
            public final void clone(Object objectTo, Object objectFrom) {
                ((ChatInitData.RegistrationMotivationParams) objectTo).subscriptionPeriod = ((ChatInitData.RegistrationMotivationParams) objectFrom).subscriptionPeriod;
            }
        
            @Override
            public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                ((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod = parser.getValueAsString();
                // The guard is needed because getValueAsString returns null for a JSON null or a
                // non-scalar token, and intern on null would throw; interning makes equal period
                // texts share one instance.
                if (((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod != null) ((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod = ((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod.intern();
            }
        
            @Override
            public final void read(Object object, Parcel in) {
                ((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod = in.readString();
                // Same null guard and interning as the JSON path, so both read paths leave the
                // field in the same form.
                if (((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod != null) ((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod = ((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod.intern();
            }
        
            @Override
            public final void write(Object object, Parcel out) {
                // Must stay paired with readString in the Parcel read above; any other write
                // method would desynchronise the stream for later fields.
                out.writeString(((ChatInitData.RegistrationMotivationParams) object).subscriptionPeriod);
            }
        });
    }
}
