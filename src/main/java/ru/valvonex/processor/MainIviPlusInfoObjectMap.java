/*
 * Maps each field of MainIviPlusInfo to handlers that read it from JSON, read and write it on a
 * Parcel, and copy it between two instances. fill puts one handler per field into the given map,
 * keyed by the field's simple name, and each handler touches only that field; create and
 * createArray supply the empty instances and arrays to fill. The one boolean travels as a single
 * byte, while the nested object and the arrays go through Serializer and Copier with their class
 * passed in.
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
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.MainIviPlusInfo;
import ru.valvonex.models.content.ShortContentInfo;
import ru.valvonex.models.promo.Promo;

/**
 * Declares no fields; its behaviour lives in the handlers that fill installs.
 */
public final class MainIviPlusInfoObjectMap extends ObjectMap<String, IFieldInfo> {

	public MainIviPlusInfoObjectMap() {}

	/**
	 * The type argument is ignored and a new MainIviPlusInfo is always returned, so the unchecked
	 * cast only holds when T is MainIviPlusInfo or a supertype of it.
	 */
	@Override
	public <T> T create(Class<T> type) { return (T) new MainIviPlusInfo(); }

	/**
	 * The runtime type is MainIviPlusInfo[] for any size; a negative size throws
	 * NegativeArraySizeException.
	 */
	@Override
	public <T> T[] createArray(int size) { return (T[]) new MainIviPlusInfo[size]; }

	@Override
	public int getCurrentVersion() { return 712395630; }

	/**
	 * Puts five entries in alphabetical key order; Map.put replaces an existing mapping, so a
	 * repeated call leaves one handler per key.
	 */
	@Override
	public void fill(Map mMap) {
		// Reads true only for byte 1 and false for any other byte, while write emits only 1 or 0.
		mMap.put("canLoadElse", new JacksonJsoner.FieldInfoBoolean<MainIviPlusInfo>() {
			@Override
			public void read(MainIviPlusInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.canLoadElse = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public void read(MainIviPlusInfo obj, final Parcel in) {
				obj.canLoadElse = in.readByte() == 1;
			}
			@Override
			public void write(MainIviPlusInfo obj, final Parcel dest) {
				dest.writeByte(obj.canLoadElse ? (byte)1 : (byte)0);
			}
			@Override
			public void clone(final MainIviPlusInfo result, final MainIviPlusInfo objToClone) {
				result.canLoadElse = objToClone.canLoadElse;
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.MainIviPlusInfo.canLoadElse"; }
		});
		// catalogType is a single nested object handled by readObject, Serializer.read/write and
		// Copier.cloneObject, each given CatalogType.class.
		mMap.put("catalogType", new JacksonJsoner.FieldInfo<MainIviPlusInfo, CatalogType>() {
			@Override
			public void read(MainIviPlusInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.catalogType = JacksonJsoner.readObject(jp, node, CatalogType.class);
			}
			@Override
			public void read(MainIviPlusInfo obj, final Parcel in) {
				obj.catalogType = Serializer.read(in, CatalogType.class);
			}
			@Override
			public void write(MainIviPlusInfo obj, final Parcel dest) {
				Serializer.<CatalogType>write(dest, obj.catalogType, CatalogType.class);
			}
			@Override
			public void clone(final MainIviPlusInfo result, final MainIviPlusInfo objToClone) {
				result.catalogType = Copier.cloneObject(objToClone.catalogType, CatalogType.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.MainIviPlusInfo.catalogType"; }
		});
		mMap.put("promos", new JacksonJsoner.FieldInfo<MainIviPlusInfo, Promo[]>() {
			@Override
			public void read(MainIviPlusInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				// toArray(new Promo[0]) yields a Promo[] sized to the collection readArray
				// returns; an empty collection leaves a zero-length array.
				obj.promos = JacksonJsoner.readArray(jp, node, Promo.class).toArray(new Promo[0]);
			}
			@Override
			public void read(MainIviPlusInfo obj, final Parcel in) {
				obj.promos = Serializer.readArray(in, Promo.class);
			}
			@Override
			public void write(MainIviPlusInfo obj, final Parcel dest) {
				Serializer.<Promo>writeArray(dest, obj.promos, Promo.class);
			}
			@Override
			public void clone(final MainIviPlusInfo result, final MainIviPlusInfo objToClone) {
				result.promos = Copier.cloneArray(objToClone.promos, Promo.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.MainIviPlusInfo.promos"; }
		});
		// videosNew and videosPopular share the same handler shape and the element class
		// ShortContentInfo; they differ only in the field they touch and the name getName returns.
		mMap.put("videosNew", new JacksonJsoner.FieldInfo<MainIviPlusInfo, ShortContentInfo[]>() {
			@Override
			public void read(MainIviPlusInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.videosNew = JacksonJsoner.readArray(jp, node, ShortContentInfo.class).toArray(new ShortContentInfo[0]);
			}
			@Override
			public void read(MainIviPlusInfo obj, final Parcel in) {
				obj.videosNew = Serializer.readArray(in, ShortContentInfo.class);
			}
			@Override
			public void write(MainIviPlusInfo obj, final Parcel dest) {
				// write and the Parcel read above pass the same class, which keeps the Parcel
				// aligned for the fields read after this one.
				Serializer.<ShortContentInfo>writeArray(dest, obj.videosNew, ShortContentInfo.class);
			}
			@Override
			public void clone(final MainIviPlusInfo result, final MainIviPlusInfo objToClone) {
				result.videosNew = Copier.cloneArray(objToClone.videosNew, ShortContentInfo.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.MainIviPlusInfo.videosNew"; }
		});
		// Last entry; it mirrors videosNew exactly, so a change to one array's Parcel format must
		// be made in both handlers.
		mMap.put("videosPopular", new JacksonJsoner.FieldInfo<MainIviPlusInfo, ShortContentInfo[]>() {
			@Override
			public void read(MainIviPlusInfo obj, final JsonParser jp, final JsonNode node) throws IOException {
				obj.videosPopular = JacksonJsoner.readArray(jp, node, ShortContentInfo.class).toArray(new ShortContentInfo[0]);
			}
			@Override
			public void read(MainIviPlusInfo obj, final Parcel in) {
				obj.videosPopular = Serializer.readArray(in, ShortContentInfo.class);
			}
			@Override
			public void write(MainIviPlusInfo obj, final Parcel dest) {
				Serializer.<ShortContentInfo>writeArray(dest, obj.videosPopular, ShortContentInfo.class);
			}
			@Override
			public void clone(final MainIviPlusInfo result, final MainIviPlusInfo objToClone) {
				result.videosPopular = Copier.cloneArray(objToClone.videosPopular, ShortContentInfo.class);
			}
			@Override
			public String getName() { return "ru.valvonex.models.content.MainIviPlusInfo.videosPopular"; }
		});
	}
}
