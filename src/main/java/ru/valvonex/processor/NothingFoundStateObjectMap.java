/*
 * Maps the one boolean field of NothingFoundState, visible, to a handler for cloning, JSON parsing
 * and Parcel transfer. create and createArray build empty instances and arrays for the mapping
 * helpers, ignoring the requested class.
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
import ru.valvonex.models.screen.state.NothingFoundState;

public final class NothingFoundStateObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public final  <T> T create(Class<T> clazz) {
		return (T)(new ru.valvonex.models.screen.state.NothingFoundState());
	}

	@Override
	@SuppressWarnings("unchecked")
	public final  <T> T[] createArray(int size) {
		return (T[])(new ru.valvonex.models.screen.state.NothingFoundState[size]);
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public final void fill(Map map) {
		map.put("visible", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final NothingFoundState from = (NothingFoundState)objFrom;
				final NothingFoundState to = (NothingFoundState)objTo;
				to.visible = from.visible;
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final NothingFoundState object = (NothingFoundState)obj;
				object.visible = JacksonJsoner.tryParseBoolean(jp);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final NothingFoundState object = (NothingFoundState)obj;
				// Only a byte equal to 1 reads as true. A 0, or any other byte such as 2, reads as
				// false.
				object.visible = (boolean)(parcel.readByte() == 1);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final NothingFoundState object = (NothingFoundState)obj;
				// Written as a single byte: true becomes 1 and false becomes 0, which the read
				// above maps back exactly.
				parcel.writeByte((byte)(object.visible? 1:0));
			}
		});
	}

	/**
	 * Constant version value, unrelated to the field list in fill.
	 */
	@Override
	public final int getCurrentVersion() {
		return 64711720;
	}
}
