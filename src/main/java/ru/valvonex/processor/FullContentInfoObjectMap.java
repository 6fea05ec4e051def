/*
 * Maps each field of FullContentInfo to handlers that fill it from JSON, read and write it on a
 * Parcel, and copy it from one instance to another. fill stores one handler per field in the given
 * map, keyed by the field's simple name, and each handler touches only that one field of the
 * object passed to it. create and createArray supply the blank instances and arrays that the
 * handlers then fill. Booleans go on a Parcel as one byte and ints through readInt/writeInt, while
 * nested objects and arrays are passed to Serializer and Copier together with their class.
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
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.Comment;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.ShortContentInfo;
import ru.valvonex.models.content.Video;

/**
 * Declares no fields of its own; all per-field behaviour lives in the anonymous handlers that fill
 * installs into the map it is handed.
 */
public final class FullContentInfoObjectMap extends ObjectMap<String, IFieldInfo> {

	public FullContentInfoObjectMap() {}

	/**
	 * Ignores the type argument and always builds a FullContentInfo, so the unchecked cast only
	 * holds when T is FullContentInfo or a supertype of it; otherwise a ClassCastException
	 * surfaces at the caller's assignment.
	 */
	@Override
	public <T> T create(Class<T> type) { return (T) new FullContentInfo(); }

	/**
	 * The array's runtime type is always FullContentInfo[], so storing it into a T[] of an
	 * unrelated type fails at the caller; size 0 gives an empty array and a negative size throws
	 * NegativeArraySizeException.
	 */
	@Override
	public <T> T[] createArray(int size) { return (T[]) new FullContentInfo[size]; }

	/**
	 * Returns the same constant on every call, independent of what fill puts into the map.
	 */
	@Override
	public int getCurrentVersion() { return -1656814848; }

	/**
	 * The raw Map takes field names as keys and handler objects as values. Entries go in
	 * alphabetical key order, and because Map.put replaces an existing mapping, calling fill twice
	 * on one map still leaves a single handler per key.
	 */
	@Override
	public void fill(Map mMap) {
		// Object-array handler: the JSON reader gets both parser and node, the Parcel pair passes
		// Person.class to Serializer so elements can be rebuilt as Person, and clone assigns the
		// result of Copier.cloneArray instead of the source array itself.
		mMap.put("actors", new JacksonJsoner.FieldInfo<FullContentInfo, Person[]>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				// readArray yields a collection, and toArray(new Person[0]) turns it into a
				// Person[] sized to that collection, matching the field's declared type; an empty
				// collection leaves the field as a zero-length array.
				obj.actors = JacksonJsoner.readArray(jp, node, Person.class).toArray(new Person[0]);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				// The Parcel read must consume exactly what write below produces, because a
				// mismatch would shift every value read after this field from the same Parcel.
				obj.actors = Serializer.readArray(in, Person.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<Person>writeArray(dest, obj.actors, Person.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.actors = Copier.cloneArray(objToClone.actors, Person.class);
			}
			// getName returns the fully qualified field path while the map key is only the simple
			// name; nothing here derives one from the other, so renaming a field means changing
			// both strings.
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.actors"; }
		});
		// Boolean handlers read JSON from the parser alone; the node argument is passed in but not
		// used.
		mMap.put("additionalLoaded", new JacksonJsoner.FieldInfoBoolean<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.additionalLoaded = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				// Decodes with == 1, so byte 1 gives true and any other byte, not only 0, gives
				// false; write below only ever emits 1 or 0.
				obj.additionalLoaded = in.readByte() == 1;
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				// One byte per boolean: true is written as 1 and false as 0.
				dest.writeByte(obj.additionalLoaded ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				// Plain assignment is enough for a primitive, so no Copier call is involved.
				result.additionalLoaded = objToClone.additionalLoaded;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.additionalLoaded"; }
		});
		mMap.put("canLoadElse", new JacksonJsoner.FieldInfoBoolean<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.canLoadElse = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.canLoadElse = in.readByte() == 1;
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeByte(obj.canLoadElse ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.canLoadElse = objToClone.canLoadElse;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.canLoadElse"; }
		});
		// comments follows the actors pattern with Comment.class as the element type on the JSON,
		// Parcel and clone paths.
		mMap.put("comments", new JacksonJsoner.FieldInfo<FullContentInfo, Comment[]>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.comments = JacksonJsoner.readArray(jp, node, Comment.class).toArray(new Comment[0]);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.comments = Serializer.readArray(in, Comment.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<Comment>writeArray(dest, obj.comments, Comment.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.comments = Copier.cloneArray(objToClone.comments, Comment.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.comments"; }
		});
		// Single nested object: same shape as the array handlers, but using readObject,
		// Serializer.read/write and Copier.cloneObject with ShortContentInfo.class.
		mMap.put("contentInfo", new JacksonJsoner.FieldInfo<FullContentInfo, ShortContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.contentInfo = JacksonJsoner.readObject(jp, node, ShortContentInfo.class);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.contentInfo = Serializer.read(in, ShortContentInfo.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<ShortContentInfo>write(dest, obj.contentInfo, ShortContentInfo.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				// result receives whatever Copier.cloneObject returns for objToClone.contentInfo,
				// not the source reference assigned directly.
				result.contentInfo = Copier.cloneObject(objToClone.contentInfo, ShortContentInfo.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.contentInfo"; }
		});
		// Int handlers parse JSON through tryParseInteger on the parser, use readInt and writeInt
		// on the Parcel, and clone by assignment.
		mMap.put("countAwards", new JacksonJsoner.FieldInfoInt<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.countAwards = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				// Must stay readInt to match writeInt in write; changing either side to a byte or
				// long would misalign the Parcel for whatever is read after this field.
				obj.countAwards = in.readInt();
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeInt(obj.countAwards);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.countAwards = objToClone.countAwards;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.countAwards"; }
		});
		mMap.put("countNominations", new JacksonJsoner.FieldInfoInt<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.countNominations = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.countNominations = in.readInt();
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeInt(obj.countNominations);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.countNominations = objToClone.countNominations;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.countNominations"; }
		});
		// directors repeats the actors pattern, also with Person.class, so both arrays share one
		// element type on every path.
		mMap.put("directors", new JacksonJsoner.FieldInfo<FullContentInfo, Person[]>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.directors = JacksonJsoner.readArray(jp, node, Person.class).toArray(new Person[0]);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.directors = Serializer.readArray(in, Person.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<Person>writeArray(dest, obj.directors, Person.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.directors = Copier.cloneArray(objToClone.directors, Person.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.directors"; }
		});
		// episodes repeats the array pattern with Video.class as element type for JSON, Parcel and
		// clone alike.
		mMap.put("episodes", new JacksonJsoner.FieldInfo<FullContentInfo, Video[]>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.episodes = JacksonJsoner.readArray(jp, node, Video.class).toArray(new Video[0]);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.episodes = Serializer.readArray(in, Video.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<Video>writeArray(dest, obj.episodes, Video.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.episodes = Copier.cloneArray(objToClone.episodes, Video.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.episodes"; }
		});
		// id is handled like the other int fields; nothing here checks its value, so zero or
		// negative numbers pass through every path unchanged.
		mMap.put("id", new JacksonJsoner.FieldInfoInt<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.id = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.id = in.readInt();
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeInt(obj.id);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.id = objToClone.id;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.id"; }
		});
		// inQueue, like the other boolean handlers, stores one byte on the Parcel and compares it
		// with 1 on read.
		mMap.put("inQueue", new JacksonJsoner.FieldInfoBoolean<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.inQueue = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.inQueue = in.readByte() == 1;
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeByte(obj.inQueue ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.inQueue = objToClone.inQueue;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.inQueue"; }
		});
		mMap.put("isVideo", new JacksonJsoner.FieldInfoBoolean<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.isVideo = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.isVideo = in.readByte() == 1;
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeByte(obj.isVideo ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.isVideo = objToClone.isVideo;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.isVideo"; }
		});
		// loadedEpisodesPage is a plain int; all four operations copy it unchanged, with no range
		// check.
		mMap.put("loadedEpisodesPage", new JacksonJsoner.FieldInfoInt<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.loadedEpisodesPage = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.loadedEpisodesPage = in.readInt();
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeInt(obj.loadedEpisodesPage);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.loadedEpisodesPage = objToClone.loadedEpisodesPage;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.loadedEpisodesPage"; }
		});
		mMap.put("mainLoaded", new JacksonJsoner.FieldInfoBoolean<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.mainLoaded = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.mainLoaded = in.readByte() == 1;
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeByte(obj.mainLoaded ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.mainLoaded = objToClone.mainLoaded;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.mainLoaded"; }
		});
		// productOptions uses the single-object pattern with ProductOptions.class, the only type
		// here taken from the billing package.
		mMap.put("productOptions", new JacksonJsoner.FieldInfo<FullContentInfo, ProductOptions>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.productOptions = JacksonJsoner.readObject(jp, node, ProductOptions.class);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.productOptions = Serializer.read(in, ProductOptions.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<ProductOptions>write(dest, obj.productOptions, ProductOptions.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.productOptions = Copier.cloneObject(objToClone.productOptions, ProductOptions.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.productOptions"; }
		});
		// productOptionsLoaded is its own boolean entry; no handler here sets it when
		// productOptions is read, so each of the two fields changes only through its own entry.
		mMap.put("productOptionsLoaded", new JacksonJsoner.FieldInfoBoolean<FullContentInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.productOptionsLoaded = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.productOptionsLoaded = in.readByte() == 1;
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				dest.writeByte(obj.productOptionsLoaded ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.productOptionsLoaded = objToClone.productOptionsLoaded;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.productOptionsLoaded"; }
		});
		// recommendationInfo passes BaseRecommendationInfo.class on every path, so readObject,
		// Serializer and Copier are given the declared base type rather than the class of the
		// value actually present.
		mMap.put("recommendationInfo", new JacksonJsoner.FieldInfo<FullContentInfo, BaseRecommendationInfo>() {
			@Override
			public void read(FullContentInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.recommendationInfo = JacksonJsoner.readObject(jp, node, BaseRecommendationInfo.class);
			}
			@Override
			public void read(FullContentInfo obj, final Parcel in) {
				obj.recommendationInfo = Serializer.read(in, BaseRecommendationInfo.class);
			}
			@Override
			public void write(FullContentInfo obj, final Parcel dest) {
				Serializer.<BaseRecommendationInfo>write(dest, obj.recommendationInfo, BaseRecommendationInfo.class);
			}
			@Override
			public void clone(final FullContentInfo result, final FullContentInfo objToClone) {
				result.recommendationInfo = Copier.cloneObject(objToClone.recommendationInfo, BaseRecommendationInfo.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.FullContentInfo.recommendationInfo"; }
		});
	}
}
