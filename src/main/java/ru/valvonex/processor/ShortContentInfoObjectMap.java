/*
 * Describes how each field of ShortContentInfo is read from JSON through Jackson, written to and
 * read back from a Parcel, and copied from one instance to another. fill registers one handler per
 * field into the map it is given, keyed by a string name; each handler offers a JSON read, a
 * Parcel read, a Parcel write, a clone and a getName. String values are interned on every read,
 * primitives and booleans copy by value, int arrays are duplicated with Arrays.copyOf, and nested
 * objects and object arrays are delegated to JacksonJsoner, Serializer and Copier. create and
 * createArray supply fresh ShortContentInfo instances and arrays, and getCurrentVersion returns a
 * fixed constant. The handlers hold no state of their own and touch only the instances passed to
 * them.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Background;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.CompilationInfo;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.MovieRecommendationInfo;
import ru.valvonex.models.content.SeasonsContentTotal;
import ru.valvonex.models.content.ShortContentInfo;

/**
 * The unchecked warnings silenced here come from the casts to T and T[] in create and createArray
 * and from putting handlers into the raw Map in fill.
 */
@SuppressWarnings("unchecked")
public final class ShortContentInfoObjectMap extends ObjectMap<String, IFieldInfo> {

    /**
     * The version is a fixed literal; nothing in this class reads it or derives anything from it.
     */
    @Override
    public int getCurrentVersion() {
        return 1759858874;
    }

    /**
     * The class argument is ignored: whatever T the caller asks for, the result is always a new
     * ShortContentInfo. The cast is unchecked, so a caller that binds T to an unrelated type only
     * fails with ClassCastException at its own assignment.
     */
    public <T> T create(Class<T> __cl) {
        return (T) new ShortContentInfo();
    }

    /**
     * Allocates an array of nulls of length __size, for example 4 gives four null slots. A
     * negative size throws NegativeArraySizeException, and, as with create, the element type is
     * always ShortContentInfo whatever T is.
     */
    public <T> T[] createArray(int __size) {
        return (T[]) new ShortContentInfo[__size];
    }

    /**
     * Every call puts the same 39 handlers, one per key; the keys are all distinct, so none
     * overwrites another within one call, while calling fill again on the same map replaces each
     * entry with a new handler. For almost every key the name matches the Java field, but
     * seasons_content_total and seasons_extra_info write seasonsContentTotal and
     * seasonsExtraInfoMap.
     */
    public void fill(Map __map) {
        // Text field handler. Jackson's getValueAsString yields the text of a string token, the
        // textual form of other scalar tokens such as numbers or booleans, and null for a JSON
        // null or for an object or array.
        __map.put("actorsNames", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                __obj.actorsNames = __parser.getValueAsString();
                // The null check is required because calling intern on null would throw
                // NullPointerException; a JSON null or a missing Parcel string leaves the field
                // null.
                if (__obj.actorsNames != null) {
                    // Interning makes equal strings read into many instances share one String
                    // object, so later reads of the same name cost no extra copies.
                    __obj.actorsNames = __obj.actorsNames.intern();
                }

            }

            // Parcel read mirrors the write below: one readString per writeString, so the two must
            // change together or every field read after this one would shift.
            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.actorsNames = __parcel.readString();
                if (__obj.actorsNames != null) {
                    __obj.actorsNames = __obj.actorsNames.intern();
                }

            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.actorsNames);
            }

            // Strings are immutable, so sharing the reference gives the clone an independent
            // value; no copy is needed.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.actorsNames = __from.actorsNames;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.actorsNames";
            }

        });
        // Array of nested objects. The JSON path collects elements through JacksonJsoner.readArray
        // and then converts the result to a typed array.
        __map.put("additional_data", new JacksonJsoner.FieldInfo<ShortContentInfo, AdditionalDataInfo[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // toArray with a zero-length prototype returns a new AdditionalDataInfo array
                // sized to the collection, so three parsed elements produce an array of length 3.
                __obj.additional_data = JacksonJsoner.readArray(__parser, __node, AdditionalDataInfo.class).toArray(new AdditionalDataInfo[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Element decoding is left to Serializer with the element class, which must match
                // the class passed to writeArray in write so both sides agree on the layout.
                __obj.additional_data = Serializer.readArray(__parcel, AdditionalDataInfo.class);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeArray(__parcel, __obj.additional_data, AdditionalDataInfo.class);
            }

            // Copier.cloneArray is given the element class so it can build an array of the right
            // runtime type for the target instance.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.additional_data = Copier.cloneArray(__from.additional_data, AdditionalDataInfo.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.additional_data";
            }

        });
        // String array field: JSON goes through the generic readArray with String.class, while the
        // Parcel side uses the dedicated string-array calls. Unlike the single String fields,
        // these elements are not interned here.
        __map.put("available_in_countries", new JacksonJsoner.FieldInfo<ShortContentInfo, String[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Converting with new String[0] gives a String[] whose length equals the number of
                // elements readArray returned.
                __obj.available_in_countries = JacksonJsoner.readArray(__parser, __node, String.class).toArray(new String[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Must stay paired with writeStringArray in write; switching to the generic
                // readArray here without changing write would desynchronise the Parcel layout.
                __obj.available_in_countries = Serializer.readStringArray(__parcel);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeStringArray(__parcel, __obj.available_in_countries);
            }

            // The array is copied through Copier rather than shared, so later edits to one
            // instance's array are not meant to affect the other.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.available_in_countries = Copier.cloneArray(__from.available_in_countries, String.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.available_in_countries";
            }

        });
        // Single nested object: all four operations delegate to the mapping helpers with
        // Background.class, which keeps JSON, Parcel and clone handling consistent for this field.
        __map.put("background", new JacksonJsoner.FieldInfo<ShortContentInfo, Background>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The JsonNode is forwarded here, unlike the scalar handlers, because readObject
                // takes it alongside the parser.
                __obj.background = JacksonJsoner.readObject(__parser, __node, Background.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.background = Serializer.read(__parcel, Background.class);
            }

            // Serializer.write receives the declared class, and read above is given the same
            // class; both must name Background for the stored bytes to be decoded correctly.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.background, Background.class);
            }

            // cloneObject is used instead of copying the reference so the target gets its own
            // Background rather than one shared with the source.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.background = Copier.cloneObject(__from.background, Background.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.background";
            }

        });
        // Array of Branding objects, handled the same way as additional_data; brandingForUse below
        // is a separate single Branding field with its own handler.
        __map.put("branding", new JacksonJsoner.FieldInfo<ShortContentInfo, Branding[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The list from readArray becomes a Branding array of matching length; an empty
                // JSON array yields a zero-length array.
                __obj.branding = JacksonJsoner.readArray(__parser, __node, Branding.class).toArray(new Branding[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Parcel decoding uses Branding.class, the same class passed to writeArray in
                // write.
                __obj.branding = Serializer.readArray(__parcel, Branding.class);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeArray(__parcel, __obj.branding, Branding.class);
            }

            // The clone receives its own array built by Copier, so swapping elements in one
            // instance does not touch the other's array.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.branding = Copier.cloneArray(__from.branding, Branding.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.branding";
            }

        });
        // Single Branding object, distinct from the branding array above even though both use the
        // Branding class.
        __map.put("brandingForUse", new JacksonJsoner.FieldInfo<ShortContentInfo, Branding>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // readObject decodes one Branding from the current parser position using the node
                // passed in.
                __obj.brandingForUse = JacksonJsoner.readObject(__parser, __node, Branding.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.brandingForUse = Serializer.read(__parcel, Branding.class);
            }

            // Serializer.write and Serializer.read must keep using Branding.class on both sides
            // for the Parcel layout to match.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.brandingForUse, Branding.class);
            }

            // Deep-style copy through Copier so the target does not share this Branding instance
            // with the source.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.brandingForUse = Copier.cloneObject(__from.brandingForUse, Branding.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.brandingForUse";
            }

        });
        // Stored as text, not as a number; a JSON number such as 12.5 arrives through
        // getValueAsString as the string "12.5".
        __map.put("budget_million", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                __obj.budget_million = __parser.getValueAsString();
                // Guard against null before interning; a JSON null leaves the field null rather
                // than throwing.
                if (__obj.budget_million != null) {
                    __obj.budget_million = __obj.budget_million.intern();
                }

            }

            // The Parcel string is interned too, so values read from JSON and from a Parcel share
            // the same pooled instances.
            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.budget_million = __parcel.readString();
                if (__obj.budget_million != null) {
                    __obj.budget_million = __obj.budget_million.intern();
                }

            }

            // writeString is the counterpart of readString above; both sides must use the string
            // form.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.budget_million);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.budget_million = __from.budget_million;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.budget_million";
            }

        });
        // Nested CompilationInfo object, delegated entirely to the mapping helpers with its class.
        __map.put("compilationInfo", new JacksonJsoner.FieldInfo<ShortContentInfo, CompilationInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The node and parser are passed together to readObject, which produces the
                // CompilationInfo instance assigned here.
                __obj.compilationInfo = JacksonJsoner.readObject(__parser, __node, CompilationInfo.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.compilationInfo = Serializer.read(__parcel, CompilationInfo.class);
            }

            // Keep the class argument identical to the one given to Serializer.read so the two
            // sides match.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.compilationInfo, CompilationInfo.class);
            }

            // The target gets a CompilationInfo built by Copier, not the source's reference.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.compilationInfo = Copier.cloneObject(__from.compilationInfo, CompilationInfo.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.compilationInfo";
            }

        });
        // Int field handler: the JSON value goes through JacksonJsoner.tryParseInteger and the
        // Parcel side through a single int.
        __map.put("countSerialsLoad", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The result of tryParseInteger is assigned directly, so the field holds whatever
                // int that helper returns for the current token.
                __obj.countSerialsLoad = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readInt pairs with writeInt in write; changing one to another width without the
                // other would misalign every later Parcel read.
                __obj.countSerialsLoad = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.countSerialsLoad);
            }

            // A primitive int is copied by value, so the clone is independent without any helper.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.countSerialsLoad = __from.countSerialsLoad;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.countSerialsLoad";
            }

        });
        // Another int field, handled identically to countSerialsLoad.
        __map.put("currentLoadSeason", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // tryParseInteger reads from the parser only; the JsonNode argument is not used
                // for this field.
                __obj.currentLoadSeason = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Reads exactly one int, matching the single writeInt in write.
                __obj.currentLoadSeason = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.currentLoadSeason);
            }

            // Plain value copy; no Copier call is needed for primitives.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.currentLoadSeason = __from.currentLoadSeason;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.currentLoadSeason";
            }

        });
        // Int field with the same JSON, Parcel and clone handling as the other int handlers.
        __map.put("currentStartSerial", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Parsing is delegated to tryParseInteger and the int it returns is stored as is.
                __obj.currentStartSerial = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.currentStartSerial = __parcel.readInt();
            }

            // Written as one int; the matching read must consume exactly one int as well.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.currentStartSerial);
            }

            // Copying the primitive value is enough for an independent clone.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.currentStartSerial = __from.currentStartSerial;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.currentStartSerial";
            }

        });
        // Text field handled exactly like actorsNames: read as text, interned when non-null,
        // copied by reference.
        __map.put("directorsNames", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // getValueAsString turns a JSON number or boolean into its text and a JSON null or
                // structured value into null.
                __obj.directorsNames = __parser.getValueAsString();
                // The null check prevents a NullPointerException from intern when the value is
                // absent.
                if (__obj.directorsNames != null) {
                    __obj.directorsNames = __obj.directorsNames.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Parcel strings go through the same null check and interning as the JSON path.
                __obj.directorsNames = __parcel.readString();
                if (__obj.directorsNames != null) {
                    __obj.directorsNames = __obj.directorsNames.intern();
                }

            }

            // Writes the field with writeString so the string read in the Parcel read above lines
            // up with it.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.directorsNames);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.directorsNames = __from.directorsNames;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.directorsNames";
            }

        });
        // Int field for the episode value, sharing the common int handling.
        __map.put("episode", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // tryParseInteger supplies the value; the node argument is unused here.
                __obj.episode = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readInt must stay paired with the writeInt below.
                __obj.episode = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.episode);
            }

            // Primitive copy; the clone does not share state with the source.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.episode = __from.episode;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.episode";
            }

        });
        // Kept as text, like budget_million, so a JSON number is stored in its string form.
        __map.put("gross_world_million", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // For a JSON number token getValueAsString returns its textual form, for example
                // 250 becomes "250".
                __obj.gross_world_million = __parser.getValueAsString();
                // Null results from a JSON null or a structured value are left as null rather than
                // interned.
                if (__obj.gross_world_million != null) {
                    __obj.gross_world_million = __obj.gross_world_million.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.gross_world_million = __parcel.readString();
                // Same null-guarded interning on the Parcel side as on the JSON side.
                if (__obj.gross_world_million != null) {
                    __obj.gross_world_million = __obj.gross_world_million.intern();
                }

            }

            // Written with writeString to match the readString in the Parcel read.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.gross_world_million);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.gross_world_million = __from.gross_world_million;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.gross_world_million";
            }

        });
        // Boolean field: JSON uses JacksonJsoner.tryParseBoolean and the Parcel stores one byte, 1
        // for true and 0 for false.
        __map.put("has_awards", new JacksonJsoner.FieldInfoBoolean<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The boolean returned by tryParseBoolean is stored directly; the node argument is
                // not used.
                __obj.has_awards = JacksonJsoner.tryParseBoolean(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Only the byte value 1 reads as true; 0 and any other byte value read as false,
                // so a byte of 2 would come back false.
                __obj.has_awards = __parcel.readByte() == 1;
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                // Writes exactly one byte per boolean, the counterpart of the single readByte in
                // the Parcel read.
                __parcel.writeByte(__obj.has_awards ? (byte) 1 : (byte) 0);
            }

            // Boolean copied by value.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.has_awards = __from.has_awards;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.has_awards";
            }

        });
        // Boolean field with the same one-byte Parcel encoding as has_awards.
        __map.put("has_creators", new JacksonJsoner.FieldInfoBoolean<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The value comes straight from tryParseBoolean applied to the current token.
                __obj.has_creators = JacksonJsoner.tryParseBoolean(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Compares with 1, so true round-trips only because write stores 1 for true.
                __obj.has_creators = __parcel.readByte() == 1;
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                // true becomes byte 1 and false byte 0; the Parcel read relies on this exact
                // mapping.
                __parcel.writeByte(__obj.has_creators ? (byte) 1 : (byte) 0);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.has_creators = __from.has_creators;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.has_creators";
            }

        });
        // Boolean field with the shared JSON and one-byte Parcel handling.
        __map.put("has_reviews", new JacksonJsoner.FieldInfoBoolean<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // tryParseBoolean decides the value; this handler adds no parsing of its own.
                __obj.has_reviews = JacksonJsoner.tryParseBoolean(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // A byte other than 1 yields false, so write and read must both keep the 1/0
                // convention.
                __obj.has_reviews = __parcel.readByte() == 1;
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                // One byte per value; changing the width here would shift every field read after
                // it.
                __parcel.writeByte(__obj.has_reviews ? (byte) 1 : (byte) 0);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.has_reviews = __from.has_reviews;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.has_reviews";
            }

        });
        // Boolean field, same handling as the other boolean flags.
        __map.put("hd_available", new JacksonJsoner.FieldInfoBoolean<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The parser is passed to tryParseBoolean and its result is stored as is.
                __obj.hd_available = JacksonJsoner.tryParseBoolean(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Reads one byte and maps only 1 to true.
                __obj.hd_available = __parcel.readByte() == 1;
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                // Stores 1 or 0 to match the comparison in the Parcel read.
                __parcel.writeByte(__obj.hd_available ? (byte) 1 : (byte) 0);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.hd_available = __from.hd_available;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.hd_available";
            }

        });
        // Text field handled like the other String fields: read as text, interned when non-null,
        // copied by reference.
        __map.put("hru", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // getValueAsString yields text for string or other scalar tokens and null for a
                // JSON null or structured value.
                __obj.hru = __parser.getValueAsString();
                // Interning is skipped for null, which would otherwise throw NullPointerException.
                if (__obj.hru != null) {
                    __obj.hru = __obj.hru.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // The Parcel read applies the same null-guarded interning as the JSON read.
                __obj.hru = __parcel.readString();
                if (__obj.hru != null) {
                    __obj.hru = __obj.hru.intern();
                }

            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.hru);
            }

            // Sharing the immutable String reference is enough for an independent clone.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.hru = __from.hru;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.hru";
            }

        });
        // Boolean field with the shared one-byte Parcel encoding.
        __map.put("inQueue", new JacksonJsoner.FieldInfoBoolean<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Value taken directly from tryParseBoolean.
                __obj.inQueue = JacksonJsoner.tryParseBoolean(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Any byte except 1 reads as false.
                __obj.inQueue = __parcel.readByte() == 1;
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                // Writes 1 for true and 0 for false.
                __parcel.writeByte(__obj.inQueue ? (byte) 1 : (byte) 0);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.inQueue = __from.inQueue;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.inQueue";
            }

        });
        // String array read through the generic readArray on the JSON side and the string-array
        // helpers on the Parcel side; elements are not interned.
        __map.put("localizations", new JacksonJsoner.FieldInfo<ShortContentInfo, String[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // An empty JSON array produces a zero-length String array, since toArray sizes the
                // result to the collection.
                __obj.localizations = JacksonJsoner.readArray(__parser, __node, String.class).toArray(new String[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readStringArray must stay paired with writeStringArray in write to keep the
                // Parcel layout aligned.
                __obj.localizations = Serializer.readStringArray(__parcel);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeStringArray(__parcel, __obj.localizations);
            }

            // Copier builds a separate String array for the target, so the two instances do not
            // share it.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.localizations = Copier.cloneArray(__from.localizations, String.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.localizations";
            }

        });
        // Single Image object, delegated to the mapping helpers with Image.class.
        __map.put("poster", new JacksonJsoner.FieldInfo<ShortContentInfo, Image>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // readObject receives both parser and node and returns the Image assigned to the
                // field.
                __obj.poster = JacksonJsoner.readObject(__parser, __node, Image.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.poster = Serializer.read(__parcel, Image.class);
            }

            // The class passed here must match the one given to Serializer.read.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.poster, Image.class);
            }

            // The clone gets its own Image from Copier instead of the source's reference.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.poster = Copier.cloneObject(__from.poster, Image.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.poster";
            }

        });
        // Array of Image objects, separate from the single poster field, handled like the other
        // object arrays.
        __map.put("poster_originals", new JacksonJsoner.FieldInfo<ShortContentInfo, Image[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The parsed list becomes an Image array of the same length, for example two
                // elements give an array of length 2.
                __obj.poster_originals = JacksonJsoner.readArray(__parser, __node, Image.class).toArray(new Image[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Serializer.readArray decodes elements with Image.class, the same class used by
                // writeArray.
                __obj.poster_originals = Serializer.readArray(__parcel, Image.class);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeArray(__parcel, __obj.poster_originals, Image.class);
            }

            // Copier.cloneArray produces the target's own Image array.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.poster_originals = Copier.cloneArray(__from.poster_originals, Image.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.poster_originals";
            }

        });
        // Nested MovieRecommendationInfo object with the standard object handling.
        __map.put("recommendationInfo", new JacksonJsoner.FieldInfo<ShortContentInfo, MovieRecommendationInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Decoded by readObject with the parser and node passed in.
                __obj.recommendationInfo = JacksonJsoner.readObject(__parser, __node, MovieRecommendationInfo.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.recommendationInfo = Serializer.read(__parcel, MovieRecommendationInfo.class);
            }

            // Serializer.write and Serializer.read must name the same class for the Parcel to
            // decode.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.recommendationInfo, MovieRecommendationInfo.class);
            }

            // Copied through Copier so the clone does not share this object with the source.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.recommendationInfo = Copier.cloneObject(__from.recommendationInfo, MovieRecommendationInfo.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.recommendationInfo";
            }

        });
        // Int field for the season value, handled like the other int fields.
        __map.put("season", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The value comes from tryParseInteger; the node is unused.
                __obj.season = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // One readInt, matching the single writeInt in write.
                __obj.season = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.season);
            }

            // Primitive value copy.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.season = __from.season;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.season";
            }

        });
        // int array field: JSON uses readIntArray from the parser alone and the Parcel uses the
        // int-array helpers.
        __map.put("seasons", new JacksonJsoner.FieldInfo<ShortContentInfo, int[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Unlike the object arrays, no toArray conversion is needed because readIntArray
                // already yields an int array.
                __obj.seasons = JacksonJsoner.readIntArray(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readIntArray must stay paired with writeIntArray so the element count and values
                // line up.
                __obj.seasons = Serializer.readIntArray(__parcel);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeIntArray(__parcel, __obj.seasons);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                // The null check is needed because Arrays.copyOf throws NullPointerException on a
                // null array; a null source gives a null target, and otherwise the copy has the
                // same length, for example [1, 2, 3] becomes a new [1, 2, 3].
                __to.seasons = __from.seasons == null ? null : Arrays.copyOf(__from.seasons, __from.seasons.length);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.seasons";
            }

        });
        // The key seasons_content_total fills the Java field seasonsContentTotal; the key, not the
        // field name, also appears in getName.
        __map.put("seasons_content_total", new JacksonJsoner.FieldInfo<ShortContentInfo, SeasonsContentTotal>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Decoded with readObject as a SeasonsContentTotal instance.
                __obj.seasonsContentTotal = JacksonJsoner.readObject(__parser, __node, SeasonsContentTotal.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.seasonsContentTotal = Serializer.read(__parcel, SeasonsContentTotal.class);
            }

            // Both Parcel directions must keep using SeasonsContentTotal.class.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.seasonsContentTotal, SeasonsContentTotal.class);
            }

            // The clone gets its own SeasonsContentTotal through Copier.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.seasonsContentTotal = Copier.cloneObject(__from.seasonsContentTotal, SeasonsContentTotal.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.seasons_content_total";
            }

        });
        // Int field with the shared int handling.
        __map.put("seasons_count", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // tryParseInteger provides the value and it is stored as is.
                __obj.seasons_count = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readInt pairs with writeInt in write.
                __obj.seasons_count = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.seasons_count);
            }

            // Primitive copy; no helper needed.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.seasons_count = __from.seasons_count;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.seasons_count";
            }

        });
        // The key seasons_extra_info fills the Java field seasonsExtraInfoMap, whose type comes
        // from the models package rather than models.content.
        __map.put("seasons_extra_info", new JacksonJsoner.FieldInfo<ShortContentInfo, SeasonsExtraInfoMap>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // readObject builds the SeasonsExtraInfoMap from the parser and node.
                __obj.seasonsExtraInfoMap = JacksonJsoner.readObject(__parser, __node, SeasonsExtraInfoMap.class);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.seasonsExtraInfoMap = Serializer.read(__parcel, SeasonsExtraInfoMap.class);
            }

            // The class given to Serializer.write must match the one used in Serializer.read.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.write(__parcel, __obj.seasonsExtraInfoMap, SeasonsExtraInfoMap.class);
            }

            // Copier produces a separate SeasonsExtraInfoMap for the target.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.seasonsExtraInfoMap = Copier.cloneObject(__from.seasonsExtraInfoMap, SeasonsExtraInfoMap.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.seasons_extra_info";
            }

        });
        // String array field with the same handling as localizations and available_in_countries.
        __map.put("subsites_availability", new JacksonJsoner.FieldInfo<ShortContentInfo, String[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // toArray sizes the String array to the number of parsed elements.
                __obj.subsites_availability = JacksonJsoner.readArray(__parser, __node, String.class).toArray(new String[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Paired with writeStringArray in write.
                __obj.subsites_availability = Serializer.readStringArray(__parcel);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeStringArray(__parcel, __obj.subsites_availability);
            }

            // The target receives its own copy of the array from Copier.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.subsites_availability = Copier.cloneArray(__from.subsites_availability, String.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.subsites_availability";
            }

        });
        // String array field, handled like the other string arrays; elements are not interned.
        __map.put("subtitles", new JacksonJsoner.FieldInfo<ShortContentInfo, String[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // A JSON array of two strings becomes a String array of length 2.
                __obj.subtitles = JacksonJsoner.readArray(__parser, __node, String.class).toArray(new String[0]);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readStringArray mirrors writeStringArray below.
                __obj.subtitles = Serializer.readStringArray(__parcel);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeStringArray(__parcel, __obj.subtitles);
            }

            // Copied through Copier so the two instances hold separate arrays.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.subtitles = Copier.cloneArray(__from.subtitles, String.class);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.subtitles";
            }

        });
        // Text field: read as text, interned when non-null, and copied by reference on clone.
        __map.put("synopsis", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // A JSON null or a structured value gives null here; other scalars give their
                // text.
                __obj.synopsis = __parser.getValueAsString();
                // Null is left as is because intern cannot be called on it.
                if (__obj.synopsis != null) {
                    __obj.synopsis = __obj.synopsis.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                __obj.synopsis = __parcel.readString();
                // The Parcel path interns too, so equal values from either source share one
                // instance.
                if (__obj.synopsis != null) {
                    __obj.synopsis = __obj.synopsis.intern();
                }

            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.synopsis);
            }

            // Reference copy is enough since String is immutable.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.synopsis = __from.synopsis;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.synopsis";
            }

        });
        // Text field with the same null-guarded interning on both read paths.
        __map.put("titleString", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // getValueAsString returns the token's text, or null for a JSON null or structured
                // value.
                __obj.titleString = __parser.getValueAsString();
                // Guard against calling intern on null.
                if (__obj.titleString != null) {
                    __obj.titleString = __obj.titleString.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Parcel string is read and then interned under the same null check.
                __obj.titleString = __parcel.readString();
                if (__obj.titleString != null) {
                    __obj.titleString = __obj.titleString.intern();
                }

            }

            // writeString matches the readString in the Parcel read.
            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.titleString);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.titleString = __from.titleString;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.titleString";
            }

        });
        // Int field with the shared int handling.
        __map.put("total_contents", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The int from tryParseInteger is stored directly.
                __obj.total_contents = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // One readInt per value, paired with write.
                __obj.total_contents = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.total_contents);
            }

            // Primitive copy.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.total_contents = __from.total_contents;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.total_contents";
            }

        });
        // Int field with the shared int handling.
        __map.put("videoCompilationId", new JacksonJsoner.FieldInfoInt<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Parsed by tryParseInteger; the node argument is not used.
                __obj.videoCompilationId = JacksonJsoner.tryParseInteger(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Reads exactly the single int written by write.
                __obj.videoCompilationId = __parcel.readInt();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeInt(__obj.videoCompilationId);
            }

            // Value copy gives an independent clone.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.videoCompilationId = __from.videoCompilationId;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.videoCompilationId";
            }

        });
        // Text field; kept separately from the watchDateTimestamp long below and the watch_date
        // string, each with its own handler.
        __map.put("watchDateFormatted", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // Text of the current token, or null for a JSON null or structured value.
                __obj.watchDateFormatted = __parser.getValueAsString();
                // Null is kept as null rather than interned.
                if (__obj.watchDateFormatted != null) {
                    __obj.watchDateFormatted = __obj.watchDateFormatted.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // The Parcel path applies the same interning as the JSON path.
                __obj.watchDateFormatted = __parcel.readString();
                if (__obj.watchDateFormatted != null) {
                    __obj.watchDateFormatted = __obj.watchDateFormatted.intern();
                }

            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.watchDateFormatted);
            }

            // Sharing the immutable String reference is enough.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.watchDateFormatted = __from.watchDateFormatted;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.watchDateFormatted";
            }

        });
        // The only long field: JSON goes through tryParseLong and the Parcel stores eight bytes
        // with writeLong and readLong.
        __map.put("watchDateTimestamp", new JacksonJsoner.FieldInfoLong<ShortContentInfo>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // The long returned by tryParseLong is stored as is; the node argument is unused.
                __obj.watchDateTimestamp = JacksonJsoner.tryParseLong(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // readLong must stay paired with writeLong; reading it as an int would misalign
                // every later field.
                __obj.watchDateTimestamp = __parcel.readLong();
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeLong(__obj.watchDateTimestamp);
            }

            // Primitive long copied by value.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.watchDateTimestamp = __from.watchDateTimestamp;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.watchDateTimestamp";
            }

        });
        // Text field with the usual null-guarded interning on both read paths.
        __map.put("watch_date", new JacksonJsoner.FieldInfo<ShortContentInfo, String>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // getValueAsString gives text for scalars and null for a JSON null or structured
                // value.
                __obj.watch_date = __parser.getValueAsString();
                // The null check keeps intern from throwing on an absent value.
                if (__obj.watch_date != null) {
                    __obj.watch_date = __obj.watch_date.intern();
                }

            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Parcel value is interned under the same null check as the JSON value.
                __obj.watch_date = __parcel.readString();
                if (__obj.watch_date != null) {
                    __obj.watch_date = __obj.watch_date.intern();
                }

            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                __parcel.writeString(__obj.watch_date);
            }

            // Reference copy of an immutable String.
            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                __to.watch_date = __from.watch_date;
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.watch_date";
            }

        });
        // int array field handled like seasons: readIntArray on the JSON side, int-array helpers
        // on the Parcel side.
        __map.put("years", new JacksonJsoner.FieldInfo<ShortContentInfo, int[]>() {
            public void read(ShortContentInfo __obj, JsonParser __parser, JsonNode __node) throws IOException {
                // readIntArray reads from the parser alone and already returns an int array, so no
                // conversion is needed.
                __obj.years = JacksonJsoner.readIntArray(__parser);
            }

            public void read(ShortContentInfo __obj, Parcel __parcel) {
                // Must stay paired with writeIntArray to keep length and values aligned.
                __obj.years = Serializer.readIntArray(__parcel);
            }

            public void write(ShortContentInfo __obj, Parcel __parcel) {
                Serializer.writeIntArray(__parcel, __obj.years);
            }

            public void clone(ShortContentInfo __to, ShortContentInfo __from) {
                // Arrays.copyOf would throw on null, hence the guard; a non-null source such as
                // [2010, 2012] yields a new array of the same length and values.
                __to.years = __from.years == null ? null : Arrays.copyOf(__from.years, __from.years.length);
            }

            public String getName() {
                return "ru.valvonex.models.content.ShortContentInfo.years";
            }

        });
    }

}
