/*
 * Field map for AwardCount. create and createArray make new instances and arrays, and fill
 * registers the two int fields awards and nominations under their JSON names. Each field gets a
 * value copy, a JSON read through JacksonJsoner.tryParseInteger, and a Parcel read and write as an
 * int.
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
import ru.valvonex.models.content.AwardCount;

public final class AwardCountObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public <T> T create(Class<T> clazz) {
		// The Class argument is not consulted; an AwardCount is always returned.
		return (T) new AwardCount();
	}

	@Override
	public <T> T[] createArray(int length) {
		return (T[]) new AwardCount[length];
	}

	@Override
	public void fill(Map<String,IFieldInfo> map) {
		map.put("awards", new JacksonJsoner.FieldInfoInt() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((AwardCount) dstC).awards = ((AwardCount) srcC).awards;
			}

			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((AwardCount) objectC).awards = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(Object objectC, Parcel parcel) {
				((AwardCount) objectC).awards = parcel.readInt();
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				// The Parcel write and read of each field both use the int form, so changing one
				// side means changing the other.
				dest.writeInt(((AwardCount) objectC).awards);
			}
		});
		map.put("nominations", new JacksonJsoner.FieldInfoInt() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((AwardCount) dstC).nominations = ((AwardCount) srcC).nominations;
			}

			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((AwardCount) objectC).nominations = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(Object objectC, Parcel parcel) {
				((AwardCount) objectC).nominations = parcel.readInt();
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeInt(((AwardCount) objectC).nominations);
			}
		});
	}

	@Override
	public int getCurrentVersion() {
		// Fixed constant reported as this map's version.
		return -1183758944;
	}
}
