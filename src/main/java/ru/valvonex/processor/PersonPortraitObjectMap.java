/*
 * Tells the mapping layer how to build PersonImages.PersonPortrait objects and how to copy, parse
 * and parcel their one String field, path. Values read from JSON or from a Parcel are interned, so
 * equal paths share one String instance.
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
import ru.valvonex.models.content.PersonImages;

public final class PersonPortraitObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T create(Class<T> cls) {
        return (T) new PersonImages.PersonPortrait();
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final <T> T[] createArray(int i) {
        return (T[]) new PersonImages.PersonPortrait[i];
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final void fill(Map map) {
        map.put("path", new JacksonJsoner.FieldInfo() {
            // clone copies the String reference from the second argument; strings are immutable,
            // so both objects can share it.
            @Override // ru.valvonex.mapping.IFieldInfo
            public final void clone(Object obj, Object obj2) {
                ((PersonImages.PersonPortrait) obj).path = ((PersonImages.PersonPortrait) obj2).path;
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, JsonParser jsonParser, JsonNode jsonNode) throws IOException {
                PersonImages.PersonPortrait personPortrait = (PersonImages.PersonPortrait) obj;
                // getValueAsString gives null for a JSON null or a non-scalar token, so the result
                // is checked before interning.
                personPortrait.path = jsonParser.getValueAsString();
                if (personPortrait.path != null) {
                    // intern makes equal paths share one instance, and calling it on null would
                    // throw, hence the guard.
                    personPortrait.path = personPortrait.path.intern();
                }
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void read(Object obj, Parcel parcel) {
                PersonImages.PersonPortrait personPortrait = (PersonImages.PersonPortrait) obj;
                // The Parcel path interns the same way, so strings match whichever source they
                // came from.
                personPortrait.path = parcel.readString();
                if (personPortrait.path != null) {
                    personPortrait.path = personPortrait.path.intern();
                }
            }

            @Override // ru.valvonex.mapping.IFieldInfo
            public final void write(Object obj, Parcel parcel) {
                // A null path is passed to writeString as it is.
                parcel.writeString(((PersonImages.PersonPortrait) obj).path);
            }
        });
    }

    @Override // ru.valvonex.mapping.ObjectMap
    public final int getCurrentVersion() {
        return 1195259493;
    }
}
