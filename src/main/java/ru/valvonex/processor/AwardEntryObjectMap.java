/*
 * Field map for AwardEntry with a single entry, title. fill registers its copy, JSON read, Parcel
 * read and Parcel write, and create and createArray make the instances and arrays that those
 * readers fill.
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
import ru.valvonex.models.content.AwardEntry;

public final class AwardEntryObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public <T> T create(Class<T> clazz) {
		// The Class argument is ignored; an AwardEntry is returned for any argument.
		return (T) new AwardEntry();
	}

	@Override
	public <T> T[] createArray(int length) {
		return (T[]) new AwardEntry[length];
	}

	@Override
	public void fill(Map<String,IFieldInfo> map) {
		map.put("title", new JacksonJsoner.FieldInfo() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((AwardEntry) dstC).title = ((AwardEntry) srcC).title;
			}

			// A JSON null leaves title null; any other string is interned after reading.
			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((AwardEntry) objectC).title = jp.getValueAsString();
			((AwardEntry) objectC).title = (((AwardEntry) objectC).title != null) ? ((AwardEntry) objectC).title.intern() : null;
			}

			// The Parcel read interns as well, so titles from both sources are pooled alike.
			@Override
			public void read(Object objectC, Parcel parcel) {
				((AwardEntry) objectC).title = parcel.readString();
			((AwardEntry) objectC).title = (((AwardEntry) objectC).title != null) ? ((AwardEntry) objectC).title.intern() : null;
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeString(((AwardEntry) objectC).title);
			}
		});
	}

	@Override
	public int getCurrentVersion() {
		// Fixed constant reported as this map's version.
		return 1195259493;
	}
}
