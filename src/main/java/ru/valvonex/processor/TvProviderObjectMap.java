/*
 * Maps TvProvider, a logo array of TvImage plus a name string, to and from JSON and Parcel, and
 * copies it field by field. fill registers the two accessors under the keys "logo" and "name". The
 * array accessor goes through the array helpers in both directions. The string accessor reads the
 * raw string and interns it when it is not null. create ignores its Class argument, and every
 * accessor casts its Object argument to TvProvider.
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
import ru.valvonex.models.tv.TvImage;
import ru.valvonex.models.tv.TvProvider;

public final class TvProviderObjectMap extends ObjectMap<String, IFieldInfo> {


    @Override
    public final <T> T create(Class<T> c) {
        return (T) new TvProvider();
    }
    @Override
    public final <T> T[] createArray(int size) {
        return (T[]) new TvProvider[size];
    }
    @Override
    public final void fill(Map fields) {
          fields.put("logo", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((TvProvider)object).logo = JacksonJsoner.readArray(parser, node, TvImage.class).toArray(new TvImage[0]);
                }
                public final void write(Object object, Parcel out) {
                    // writeArray and readArray both name TvImage.class, which keeps the array's
                    // Parcel form symmetric.
                    Serializer.writeArray(out, ((TvProvider)object).logo, TvImage.class);
                }
                public final void read(Object object, Parcel in) {
                    ((TvProvider)object).logo = Serializer.readArray(in, TvImage.class);
                }
                public final void clone(Object to, Object from) {
                    ((TvProvider)to).logo = Copier.cloneArray(((TvProvider)from).logo, TvImage.class);
                }
            });
          fields.put("name", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((TvProvider)object).name = parser.getValueAsString();
                    // getValueAsString returns null when the current token cannot be read as text,
                    // and calling intern on null would throw NullPointerException. Interning makes
                    // equal names share one String instance.
                    if (((TvProvider)object).name != null) {
                        ((TvProvider)object).name = ((TvProvider)object).name.intern();
                    }
                }
                public final void write(Object object, Parcel out) {
                    out.writeString(((TvProvider)object).name);
                }
                public final void read(Object object, Parcel in) {
                    ((TvProvider)object).name = in.readString();
                    // in.readString can yield null here, so the same guard protects intern on the
                    // Parcel path.
                    if (((TvProvider)object).name != null) {
                        ((TvProvider)object).name = ((TvProvider)object).name.intern();
                    }
                }
                public final void clone(Object to, Object from) {
                    ((TvProvider)to).name = ((TvProvider)from).name;
                }
            });
    }
    @Override
    public final int getCurrentVersion() {
        return -1699519173;
    }
}
