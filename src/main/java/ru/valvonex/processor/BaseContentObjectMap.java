/*
 * Builds the table of per-field handlers that lets the mapping layer fill, serialize and copy a
 * BaseContent through direct field access. fill registers one anonymous handler per JSON key. Each
 * handler offers the same five operations: read the value at the parser's current token, read it
 * from a Parcel, write it to a Parcel, copy it from one instance to another, and report a
 * qualified name. Within a handler, the two Parcel methods must use the same type and width, so
 * that bytes written by write can be read back by read. create and createArray supply the
 * instances and arrays that the handlers fill.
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
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.BaseContent;
import ru.valvonex.models.content.ContentPaidType;

/**
 * Keys are the JSON property names. Each handler writes to the model field with the same name,
 * except "collection_category_id", which targets the collection_category field; getName reports
 * the key, not the field.
 */
public final class BaseContentObjectMap extends ObjectMap<String, IFieldInfo> {
	@Override
	public <T> T create(Class<T> clazz) {
		return (T)new BaseContent();
	}

	@Override
	public <T> T[] createArray(int size) {
		return (T[])new BaseContent[size];
	}

	@Override
	public void fill(Map map) {
		map.put("airplay_availability", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// The boolean handlers pass JSON conversion to JacksonJsoner.tryParseBoolean and
				// store what it returns; the root node is not used here.
				object.airplay_availability = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				// Only the byte 1 decodes as true; 0, or any other value such as 2, becomes false.
				// One byte is consumed, matching the one byte that write emits.
				object.airplay_availability = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				// true is written as 1 and false as 0, so a write followed by a read restores the
				// same value.
				parcel.writeByte(object.airplay_availability ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// This is a primitive copy, so the two instances share nothing afterwards.
				to.airplay_availability = from.airplay_availability;
			}

			@Override
			public String getName() {
				// The reported name is the model class name, a dot, then the JSON key. For
				// example, this one is ru.valvonex.models.content.BaseContent plus
				// "airplay_availability".
				return "ru.valvonex.models.content.BaseContent.airplay_availability";
			}
		});
		map.put("allow_download", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// Same boolean pattern as airplay_availability: one byte in the parcel, and
				// tryParseBoolean for JSON.
				object.allow_download = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.allow_download = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.allow_download ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.allow_download = from.allow_download;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.allow_download";
			}
		});
		map.put("categories", new JacksonJsoner.FieldInfo<BaseContent, int[]>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// JSON integer arrays are handed to JacksonJsoner.readIntArray, and the field
				// receives whatever array or null it returns.
				object.categories = JacksonJsoner.readIntArray(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				// Parcel round trips of int arrays go through Serializer in both directions, so
				// the length and element layout are defined there.
				object.categories = Serializer.readIntArray(parcel);
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				Serializer.writeIntArray(parcel, object.categories);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// The copy goes into a new array, so later changes to one instance's categories do
				// not show in the other. For example, from.categories {3, 7} gives to.categories a
				// separate {3, 7}. A null source stays null, and an empty array becomes a new
				// empty array.
				to.categories = from.categories == null ? null : Arrays.copyOf(from.categories, from.categories.length);
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.categories";
			}
		});
		map.put("collection_category_id", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// The JSON key ends in _id, but the value lands in collection_category. Renaming
				// either side needs the key in fill, the field access and getName kept in
				// agreement.
				object.collection_category = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				// Ints use readInt and writeInt with no range check, so any int value passes
				// through unchanged.
				object.collection_category = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.collection_category);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.collection_category = from.collection_category;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.collection_category_id";
			}
		});
		map.put("content_paid_types", new JacksonJsoner.FieldInfo<BaseContent, ContentPaidType[]>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// The element class is passed so that readEnumArray can map JSON values to
				// ContentPaidType constants; how it handles unknown values is decided there.
				object.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType.class);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				// Reading and writing pass the same enum class to Serializer, which keeps the two
				// directions in agreement.
				object.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType.class);
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				Serializer.writeEnumArray(parcel, object.content_paid_types, ContentPaidType.class);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// Copying is passed to Copier.cloneArray together with the element class; unlike
				// categories and genres, no array copy is made in this file.
				to.content_paid_types = Copier.cloneArray(from.content_paid_types, ContentPaidType.class);
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.content_paid_types";
			}
		});
		map.put("country", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.country = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.country = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.country);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.country = from.country;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.country";
			}
		});
		map.put("description", new JacksonJsoner.FieldInfo<BaseContent, String>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// Jackson's getValueAsString returns the text of a JSON string and the textual
				// form of other scalars. It returns null for JSON null or a structured value.
				object.description = jp.getValueAsString();
				// The null check is needed because calling intern on null throws
				// NullPointerException. Interning makes equal descriptions share one String
				// instance.
				if (object.description != null) object.description = object.description.intern();
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.description = parcel.readString();
				// Parcel reads are interned the same way as JSON reads, so both sources give
				// canonical instances.
				if (object.description != null) object.description = object.description.intern();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				// A null description is passed straight to writeString, and Parcel decides how to
				// encode it.
				parcel.writeString(object.description);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// Sharing the reference is enough here because Java Strings are immutable.
				to.description = from.description;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.description";
			}
		});
		map.put("duration_minutes", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// No conversion happens here; the field stores whatever tryParseInteger yields.
				object.duration_minutes = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.duration_minutes = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.duration_minutes);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.duration_minutes = from.duration_minutes;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.duration_minutes";
			}
		});
		map.put("er_allow_download", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// Same one-byte encoding as the other booleans; write and read must stay paired so
				// that 1 means true.
				object.er_allow_download = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.er_allow_download = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.er_allow_download ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.er_allow_download = from.er_allow_download;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.er_allow_download";
			}
		});
		map.put("fake", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.fake = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.fake = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.fake ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.fake = from.fake;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.fake";
			}
		});
		map.put("genres", new JacksonJsoner.FieldInfo<BaseContent, int[]>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// genres mirrors categories, with the same readers, writers and copy rule.
				object.genres = JacksonJsoner.readIntArray(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.genres = Serializer.readIntArray(parcel);
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				Serializer.writeIntArray(parcel, object.genres);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// For example, a zero-length genres array is copied as a new zero-length array,
				// not shared.
				to.genres = from.genres == null ? null : Arrays.copyOf(from.genres, from.genres.length);
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.genres";
			}
		});
		map.put("id", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// id goes through the same int path; nothing here checks that it is unique or
				// positive.
				object.id = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.id = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.id);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.id = from.id;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.id";
			}
		});
		map.put("imdb_rating", new JacksonJsoner.FieldInfoFloat<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// Float fields use tryParseFloat for JSON and readFloat and writeFloat for the
				// parcel.
				object.imdb_rating = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.imdb_rating = parcel.readFloat();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeFloat(object.imdb_rating);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// Assigning a float copies the value as it is, including NaN.
				to.imdb_rating = from.imdb_rating;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.imdb_rating";
			}
		});
		map.put("isVideo", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// This key is camelCase and matches the field name exactly.
				object.isVideo = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.isVideo = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.isVideo ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.isVideo = from.isVideo;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.isVideo";
			}
		});
		map.put("ivi_rating_10", new JacksonJsoner.FieldInfoFloat<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.ivi_rating_10 = parcel.readFloat();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeFloat(object.ivi_rating_10);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.ivi_rating_10 = from.ivi_rating_10;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.ivi_rating_10";
			}
		});
		map.put("kind", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// No check of kind values happens here; any int is stored.
				object.kind = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.kind = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.kind);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.kind = from.kind;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.kind";
			}
		});
		map.put("kp_rating", new JacksonJsoner.FieldInfoFloat<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// This is the third float field, using the same conversion as imdb_rating and
				// ivi_rating_10.
				object.kp_rating = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.kp_rating = parcel.readFloat();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeFloat(object.kp_rating);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.kp_rating = from.kp_rating;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.kp_rating";
			}
		});
		map.put("lightAllowedDownload", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.lightAllowedDownload = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.lightAllowedDownload = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.lightAllowedDownload ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.lightAllowedDownload = from.lightAllowedDownload;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.lightAllowedDownload";
			}
		});
		map.put("orig_title", new JacksonJsoner.FieldInfo<BaseContent, String>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.orig_title = jp.getValueAsString();
				// orig_title follows the description rule: null is kept, and non-null text is
				// interned.
				if (object.orig_title != null) object.orig_title = object.orig_title.intern();
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.orig_title = parcel.readString();
				if (object.orig_title != null) object.orig_title = object.orig_title.intern();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeString(object.orig_title);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.orig_title = from.orig_title;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.orig_title";
			}
		});
		map.put("preorderable", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.preorderable = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.preorderable = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.preorderable ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.preorderable = from.preorderable;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.preorderable";
			}
		});
		map.put("productOptions", new JacksonJsoner.FieldInfo<BaseContent, ProductOptions>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// Unlike the scalar handlers, this one also passes root and builds a nested
				// ProductOptions through JacksonJsoner.readObject.
				object.productOptions = JacksonJsoner.readObject(jp, root, ProductOptions.class);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				// The nested object is read and written through Serializer with its class, so its
				// byte layout is decided by that class's own mapping.
				object.productOptions = Serializer.read(parcel, ProductOptions.class);
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				Serializer.write(parcel, object.productOptions, ProductOptions.class);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				// Copier.cloneObject produces the value assigned to "to"; whether it returns a new
				// instance is decided there.
				to.productOptions = Copier.cloneObject(from.productOptions, ProductOptions.class);
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.productOptions";
			}
		});
		map.put("purchasable", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.purchasable = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.purchasable = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.purchasable ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.purchasable = from.purchasable;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.purchasable";
			}
		});
		map.put("restrict", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// restrict is a plain int, so all 32 bits go into the parcel.
				object.restrict = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.restrict = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.restrict);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.restrict = from.restrict;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.restrict";
			}
		});
		map.put("title", new JacksonJsoner.FieldInfo<BaseContent, String>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.title = jp.getValueAsString();
				// title follows the same null-then-intern rule as description and orig_title.
				if (object.title != null) object.title = object.title.intern();
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.title = parcel.readString();
				if (object.title != null) object.title = object.title.intern();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeString(object.title);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.title = from.title;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.title";
			}
		});
		map.put("unavailable_on_current_subsite", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// Despite the long key, this uses the same byte encoding as the other booleans.
				object.unavailable_on_current_subsite = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.unavailable_on_current_subsite = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.unavailable_on_current_subsite ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.unavailable_on_current_subsite = from.unavailable_on_current_subsite;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.unavailable_on_current_subsite";
			}
		});
		map.put("vr_allow_download", new JacksonJsoner.FieldInfoBoolean<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				object.vr_allow_download = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.vr_allow_download = parcel.readByte() == 1;
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeByte(object.vr_allow_download ? (byte)1 : 0);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.vr_allow_download = from.vr_allow_download;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.vr_allow_download";
			}
		});
		map.put("watch_percent", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// There is no clamp: a JSON value of 150 is stored as 150 and written to the
				// parcel unchanged.
				object.watch_percent = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.watch_percent = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.watch_percent);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.watch_percent = from.watch_percent;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.watch_percent";
			}
		});
		map.put("watch_time", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// watch_time uses the same int path as watch_percent, and the two are not checked
				// against each other.
				object.watch_time = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.watch_time = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.watch_time);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.watch_time = from.watch_time;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.watch_time";
			}
		});
		map.put("year", new JacksonJsoner.FieldInfoInt<BaseContent>() {
			@Override
			public void read(BaseContent object, JsonParser jp, JsonNode root) throws IOException {
				// year is stored exactly as tryParseInteger returns it.
				object.year = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(BaseContent object, Parcel parcel) {
				object.year = parcel.readInt();
			}

			@Override
			public void write(BaseContent object, Parcel parcel) {
				parcel.writeInt(object.year);
			}

			@Override
			public void clone(BaseContent to, BaseContent from) {
				to.year = from.year;
			}

			@Override
			public String getName() {
				return "ru.valvonex.models.content.BaseContent.year";
			}
		});
	}

	@Override
	public int getCurrentVersion() {
		return 844997570;
	}
}
