/*
 * Registers one handler per MoreInfo field (twelve in all) in the map passed to fill. Each handler
 * reads its field from a Jackson parser, reads and writes it to a Parcel, copies it from one
 * instance to another, and reports a qualified name. Each entry is keyed by the bare field name,
 * so a caller that looks up one name gets all four operations for that one field. Ten fields are
 * ints written with writeInt and read with readInt, and two are booleans stored as a single byte.
 * The class also builds new MoreInfo instances and arrays and reports a fixed version number.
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
import ru.valvonex.models.content.MoreInfo;

/**
 * Holds no fields of its own: all per-field behaviour lives in the anonymous handlers that fill
 * creates, so each call to fill builds fresh handler objects.
 */
public final class MoreInfoObjectMap extends ObjectMap<String, IFieldInfo> {

    /**
     * The map is raw, so nothing checks key or value types; each key is a bare MoreInfo field name
     * and each value is a FieldInfoInt or FieldInfoBoolean bound to that same field. Under
     * ordinary Map.put rules, calling fill twice on one map replaces the earlier twelve entries
     * instead of duplicating them.
     */
    @Override
    public void fill(Map mMap) {
        // Every method of this handler touches only the awardIdFirst field, so adding or renaming
        // a field means changing the key, the four accessors and the getName string together.
        mMap.put("awardIdFirst", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                // The parsed value is stored straight into the int field; the root node is not
                // used by this handler.
                object.awardIdFirst = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                // Reads one int, the same width that write puts in, so the value comes back
                // unchanged, e.g. 42 written is 42 read.
                object.awardIdFirst = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.awardIdFirst);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                // A primitive copy, so afterwards the two objects hold independent values for this
                // field.
                to.awardIdFirst = from.awardIdFirst;
            }

            @Override
            public String getName() {
                // Unlike the short map key, this name is qualified with the full MoreInfo class
                // name.
                return "ru.valvonex.models.content.MoreInfo.awardIdFirst";
            }
        });
        // Same int handling as awardIdFirst; each of the two award ids is read, written and copied
        // only through its own key.
        mMap.put("awardIdSecond", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.awardIdSecond = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.awardIdSecond = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.awardIdSecond);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.awardIdSecond = from.awardIdSecond;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.awardIdSecond";
            }
        });
        // A boolean field: JSON goes through tryParseBoolean, and the Parcel form is a single byte
        // instead of an int.
        mMap.put("canLoadingElse", new JacksonJsoner.FieldInfoBoolean<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.canLoadingElse = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                // Only a byte equal to 1 reads as true: 0x01 gives true, 0x00 gives false, and any
                // other value such as 0x02 also gives false.
                object.canLoadingElse = parcel.readByte() == 1;
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                // Writes only 0x01 or 0x00, so a value written here always reads back the same
                // through the comparison with 1 above.
                parcel.writeByte(object.canLoadingElse ? (byte) 0x01 : 0x00);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.canLoadingElse = from.canLoadingElse;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.canLoadingElse";
            }
        });
        // category, countryId and genre use the same int handler shape as awardIdFirst, each bound
        // only to its own field.
        mMap.put("category", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.category = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.category = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.category);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.category = from.category;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.category";
            }
        });
        mMap.put("countryId", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.countryId = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.countryId = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.countryId);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.countryId = from.countryId;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.countryId";
            }
        });
        // endYear and startYear are independent handlers and nothing here checks their order, e.g.
        // startYear 2010 with endYear 2005 is stored exactly as given.
        mMap.put("endYear", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.endYear = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.endYear = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.endYear);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.endYear = from.endYear;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.endYear";
            }
        });
        mMap.put("genre", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.genre = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.genre = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.genre);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.genre = from.genre;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.genre";
            }
        });
        // Uses the same one-byte encoding as canLoadingElse: it is written as 0x01 or 0x00 and
        // reads as true only for 1.
        mMap.put("isLoading", new JacksonJsoner.FieldInfoBoolean<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.isLoading = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.isLoading = parcel.readByte() == 1;
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeByte(object.isLoading ? (byte) 0x01 : 0x00);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.isLoading = from.isLoading;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.isLoading";
            }
        });
        // lastLoadedPage and loadingPage are separate ints, each parsed, serialized and copied on
        // its own; no handler derives one from the other.
        mMap.put("lastLoadedPage", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.lastLoadedPage = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.lastLoadedPage = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.lastLoadedPage);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.lastLoadedPage = from.lastLoadedPage;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.lastLoadedPage";
            }
        });
        mMap.put("loadingPage", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.loadingPage = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.loadingPage = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.loadingPage);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.loadingPage = from.loadingPage;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.loadingPage";
            }
        });
        mMap.put("startYear", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.startYear = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.startYear = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.startYear);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.startYear = from.startYear;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.startYear";
            }
        });
        // The last entry; like every key in this map, "type" is the plain field name, while
        // getName below carries the qualified form.
        mMap.put("type", new JacksonJsoner.FieldInfoInt<MoreInfo>() {
            @Override
            public void read(MoreInfo object, JsonParser jp, JsonNode root) throws IOException {
                object.type = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public void read(MoreInfo object, Parcel parcel) {
                object.type = parcel.readInt();
            }

            @Override
            public void write(MoreInfo object, Parcel parcel) {
                parcel.writeInt(object.type);
            }

            @Override
            public void clone(MoreInfo to, MoreInfo from) {
                to.type = from.type;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.MoreInfo.type";
            }
        });
    }

    @Override
    public <T> T[] createArray(int length) {
        // The cast is unchecked: the array's runtime type is MoreInfo[], so assigning it to an
        // array of an unrelated element type fails with ClassCastException at the caller. Every
        // slot starts as null.
        return (T[]) new MoreInfo[length];
    }

    @Override
    public <T> T create(Class<T> clazz) {
        // The clazz argument is ignored, so whatever class is passed, a new MoreInfo built by its
        // no-argument constructor is returned.
        return (T) new MoreInfo();
    }

    @Override
    public int getCurrentVersion() {
        // Returns a fixed constant that depends on no MoreInfo instance and on none of the
        // handlers registered in fill.
        return -141933408;
    }
}
