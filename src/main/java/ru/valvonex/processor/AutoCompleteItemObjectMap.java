/*
 * Field map that lets the mapping layer create an AutoCompleteItem, copy it, read it from JSON and
 * write it to or read it from a Parcel. fill registers one IFieldInfo under each JSON key (id,
 * kind and title), and each entry carries clone, JSON read, Parcel read and Parcel write for its
 * field. create and createArray supply the new instances and arrays that the readers fill.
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
import ru.valvonex.models.AutoCompleteItem;

public final class AutoCompleteItemObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public <T> T create(Class<T> clazz) {
		// The requested class is ignored; an AutoCompleteItem is returned for any argument.
		return (T) new AutoCompleteItem();
	}

	@Override
	public <T> T[] createArray(int length) {
		return (T[]) new AutoCompleteItem[length];
	}

	@Override
	public void fill(Map<String,IFieldInfo> map) {
		// id and kind use the int form in the Parcel; readInt on the read side must stay matched
		// with writeInt on the write side.
		map.put("id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((AutoCompleteItem) dstC).id = ((AutoCompleteItem) srcC).id;
			}

			// Parsing is delegated to JacksonJsoner.tryParseInteger at the parser's current token.
			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((AutoCompleteItem) objectC).id = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(Object objectC, Parcel parcel) {
				((AutoCompleteItem) objectC).id = parcel.readInt();
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeInt(((AutoCompleteItem) objectC).id);
			}
		});
		map.put("kind", new JacksonJsoner.FieldInfoInt() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((AutoCompleteItem) dstC).kind = ((AutoCompleteItem) srcC).kind;
			}

			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((AutoCompleteItem) objectC).kind = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public void read(Object objectC, Parcel parcel) {
				((AutoCompleteItem) objectC).kind = parcel.readInt();
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeInt(((AutoCompleteItem) objectC).kind);
			}
		});
		map.put("title", new JacksonJsoner.FieldInfo() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((AutoCompleteItem) dstC).title = ((AutoCompleteItem) srcC).title;
			}

			// getValueAsString gives null for a JSON null; a non-null result is interned, so
			// repeated titles share one String instance.
			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((AutoCompleteItem) objectC).title = jp.getValueAsString();
			((AutoCompleteItem) objectC).title = (((AutoCompleteItem) objectC).title != null) ? ((AutoCompleteItem) objectC).title.intern() : null;
			}

			// The Parcel read interns in the same way, so titles from either source are pooled
			// alike.
			@Override
			public void read(Object objectC, Parcel parcel) {
				((AutoCompleteItem) objectC).title = parcel.readString();
			((AutoCompleteItem) objectC).title = (((AutoCompleteItem) objectC).title != null) ? ((AutoCompleteItem) objectC).title.intern() : null;
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeString(((AutoCompleteItem) objectC).title);
			}
		});
	}

	@Override
	public int getCurrentVersion() {
		// Fixed constant reported as this map's version.
		return 833633285;
	}
}
