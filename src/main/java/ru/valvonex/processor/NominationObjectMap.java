/*
 * Maps Nomination's int id and string title to handlers that clone them, parse them from JSON and
 * read or write them on a Parcel. fill registers the handlers by JSON key. create and createArray
 * build empty Nomination objects and arrays, ignoring the requested class. Each handler casts its
 * untyped argument to Nomination, so passing any other object throws ClassCastException.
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
import ru.valvonex.models.content.Nomination;

public final class NominationObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public final  <T> T create(Class<T> clazz) {
		return (T)(new ru.valvonex.models.content.Nomination());
	}

	@Override
	@SuppressWarnings("unchecked")
	public final  <T> T[] createArray(int size) {
		return (T[])(new ru.valvonex.models.content.Nomination[size]);
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public final void fill(Map map) {
		// id follows the int pattern: tryParseInteger from JSON, and writeInt paired with readInt
		// on the Parcel.
		map.put("id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final Nomination from = (Nomination)objFrom;
				final Nomination to = (Nomination)objTo;
				to.id = from.id;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final Nomination object = (Nomination)obj;
				object.id = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final Nomination object = (Nomination)obj;
				object.id = (int)parcel.readInt();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final Nomination object = (Nomination)obj;
				parcel.writeInt((int)object.id);
			}
		});
		// title is shared by reference on clone, which is enough for an immutable String.
		map.put("title", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final Nomination from = (Nomination)objFrom;
				final Nomination to = (Nomination)objTo;
				to.title = from.title;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final Nomination object = (Nomination)obj;
				final String val = jp.getValueAsString();
				object.title = (java.lang.String)val;
				// Interning lets equal titles share one pooled instance. The null guard leaves a
				// missing or JSON-null title as null rather than throwing.
				if (object.title != null) object.title = object.title.intern();
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final Nomination object = (Nomination)obj;
				object.title = (java.lang.String)parcel.readString();
				if (object.title != null) object.title = object.title.intern();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final Nomination object = (Nomination)obj;
				parcel.writeString(object.title);
			}
		});
	}

	/**
	 * Returns the same constant as LanguageObjectMap.
	 */
	@Override
	public final int getCurrentVersion() {
		return -1513615276;
	}
}
