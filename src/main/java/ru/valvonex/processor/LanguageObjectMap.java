/*
 * Maps Language's int id and string name to handlers that copy them between instances, parse them
 * from JSON and move them through a Parcel. fill registers the handlers by JSON key, and create
 * and createArray give empty instances and arrays for the mapping helpers to fill. The handlers
 * cast each untyped argument to Language and keep no state between calls.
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
import ru.valvonex.models.content.Language;

public final class LanguageObjectMap extends ObjectMap<String, IFieldInfo> {

	/**
	 * Ignores clazz and always builds a Language. The generic cast is unchecked, so a mismatch
	 * shows up only where the caller uses the result.
	 */
	@Override
	public final  <T> T create(Class<T> clazz) {
		return (T)(new ru.valvonex.models.content.Language());
	}

	@Override
	@SuppressWarnings("unchecked")
	public final  <T> T[] createArray(int size) {
		return (T[])(new ru.valvonex.models.content.Language[size]);
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public final void fill(Map map) {
		// id uses the int pattern: tryParseInteger for JSON, and writeInt paired with readInt on
		// the Parcel.
		map.put("id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final Language from = (Language)objFrom;
				final Language to = (Language)objTo;
				to.id = from.id;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final Language object = (Language)obj;
				object.id = JacksonJsoner.tryParseInteger(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final Language object = (Language)obj;
				object.id = (int)parcel.readInt();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final Language object = (Language)obj;
				parcel.writeInt((int)object.id);
			}
		});
		map.put("name", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final Language from = (Language)objFrom;
				final Language to = (Language)objTo;
				to.name = from.name;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final Language object = (Language)obj;
				final String val = jp.getValueAsString();
				object.name = (java.lang.String)val;
				// Interning makes equal names share one String instance. The null check keeps a
				// missing or JSON-null name as null instead of throwing.
				if (object.name != null) object.name = object.name.intern();
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final Language object = (Language)obj;
				object.name = (java.lang.String)parcel.readString();
				if (object.name != null) object.name = object.name.intern();
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final Language object = (Language)obj;
				parcel.writeString(object.name);
			}
		});
	}

	/**
	 * Returns the same constant as NominationObjectMap.
	 */
	@Override
	public final int getCurrentVersion() {
		return -1513615276;
	}
}
