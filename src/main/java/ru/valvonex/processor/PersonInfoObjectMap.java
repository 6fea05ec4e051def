/*
 * Registers handlers for four PersonInfo fields: three arrays of ShortContentInfo and one Person
 * object. Each handler reads its field from JSON through JacksonJsoner, reads and writes it to a
 * Parcel through Serializer, and copies it between instances through Copier, passing the element
 * or object class at each step. fill stores the handlers under the short field names. create and
 * createArray build PersonInfo instances, and getCurrentVersion returns a fixed number.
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
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.PersonInfo;
import ru.valvonex.models.content.ShortContentInfo;

/**
 * Like MoreInfoObjectMap, it holds no state, and fill creates new handler objects on each call.
 */
public final class PersonInfoObjectMap extends ObjectMap<String, IFieldInfo> {

    @Override
    public void fill(Map mMap) {
        // JSON reading, parcel reading, parcel writing and cloning all pass
        // ShortContentInfo.class, so the element type is named explicitly at every step.
        mMap.put("actors", new JacksonJsoner.FieldInfo<PersonInfo, ShortContentInfo[]>() {
            @Override
            public void read(PersonInfo object, JsonParser jp, JsonNode root) throws IOException {
                // The result of readArray is turned into an array with toArray(new
                // ShortContentInfo[0]), which allocates one of exactly the right size, e.g. three
                // parsed items give a length-3 array.
                object.actors = JacksonJsoner.readArray(jp, root, ShortContentInfo.class).toArray(new ShortContentInfo[0]);
            }

            @Override
            public void read(PersonInfo object, Parcel parcel) {
                object.actors = Serializer.readArray(parcel, ShortContentInfo.class);
            }

            @Override
            public void write(PersonInfo object, Parcel parcel) {
                Serializer.writeArray(parcel, object.actors, ShortContentInfo.class);
            }

            @Override
            public void clone(PersonInfo to, PersonInfo from) {
                // The target's array reference is replaced by whatever cloneArray returns; any
                // array that to.actors held before is not reused.
                to.actors = Copier.cloneArray(from.actors, ShortContentInfo.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.PersonInfo.actors";
            }
        });
        // director and producer repeat the actors handler with only the field changed, so a change
        // to how one array is read, written or copied should be mirrored in the other two to keep
        // them consistent.
        mMap.put("director", new JacksonJsoner.FieldInfo<PersonInfo, ShortContentInfo[]>() {
            @Override
            public void read(PersonInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.director = JacksonJsoner.readArray(jp, root, ShortContentInfo.class).toArray(new ShortContentInfo[0]);
            }

            @Override
            public void read(PersonInfo object, Parcel parcel) {
                object.director = Serializer.readArray(parcel, ShortContentInfo.class);
            }

            @Override
            public void write(PersonInfo object, Parcel parcel) {
                Serializer.writeArray(parcel, object.director, ShortContentInfo.class);
            }

            @Override
            public void clone(PersonInfo to, PersonInfo from) {
                to.director = Copier.cloneArray(from.director, ShortContentInfo.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.PersonInfo.director";
            }
        });
        // A single Person rather than an array: JSON goes through readObject with no toArray step,
        // and the parcel and copy steps use Serializer.read, Serializer.write and
        // Copier.cloneObject.
        mMap.put("person", new JacksonJsoner.FieldInfo<PersonInfo, Person>() {
            @Override
            public void read(PersonInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.person = JacksonJsoner.readObject(jp, root, Person.class);
            }

            @Override
            public void read(PersonInfo object, Parcel parcel) {
                object.person = Serializer.read(parcel, Person.class);
            }

            @Override
            public void write(PersonInfo object, Parcel parcel) {
                Serializer.write(parcel, object.person, Person.class);
            }

            @Override
            public void clone(PersonInfo to, PersonInfo from) {
                // As with the arrays, to.person is reassigned to the result of cloneObject.
                to.person = Copier.cloneObject(from.person, Person.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.PersonInfo.person";
            }
        });
        mMap.put("producer", new JacksonJsoner.FieldInfo<PersonInfo, ShortContentInfo[]>() {
            @Override
            public void read(PersonInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.producer = JacksonJsoner.readArray(jp, root, ShortContentInfo.class).toArray(new ShortContentInfo[0]);
            }

            @Override
            public void read(PersonInfo object, Parcel parcel) {
                object.producer = Serializer.readArray(parcel, ShortContentInfo.class);
            }

            @Override
            public void write(PersonInfo object, Parcel parcel) {
                Serializer.writeArray(parcel, object.producer, ShortContentInfo.class);
            }

            @Override
            public void clone(PersonInfo to, PersonInfo from) {
                to.producer = Copier.cloneArray(from.producer, ShortContentInfo.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.PersonInfo.producer";
            }
        });
    }

    @Override
    public <T> T[] createArray(int length) {
        // Unchecked cast; the array's runtime type is PersonInfo[] and every slot is null.
        return (T[]) new PersonInfo[length];
    }

    @Override
    public <T> T create(Class<T> clazz) {
        // clazz is ignored, and a new PersonInfo is returned for any argument.
        return (T) new PersonInfo();
    }

    @Override
    public int getCurrentVersion() {
        // A fixed constant, different from the one MoreInfoObjectMap returns.
        return -1700361428;
    }
}
