/*
 * Describes SingleIconDetailItemState to the mapping layer: create and createArray build instances
 * and arrays, and getCurrentVersion returns a fixed number. fill registers a handler for its one
 * mapped field, drawableId, which is copied by value, parsed from JSON as an integer and carried
 * through a Parcel as a plain int.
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
import ru.valvonex.models.screen.state.SingleIconDetailItemState;

public final class SingleIconDetailItemStateObjectMap extends ObjectMap<String, IFieldInfo> {
	@Override
	public final <T> T create(Class<T> cls) {
		// cls is ignored, and a fresh default instance is returned for any request.
		return (T)new SingleIconDetailItemState();
	}

	@Override
	public final <T> T[] createArray(int size) {
		return (T[])new SingleIconDetailItemState[size];
	}

	@Override
	public final int getCurrentVersion() {
		return 104431;
	}

	@Override
	public final void fill(Map map) {
		// The Parcel form is an untagged int, so readInt and writeInt must stay symmetric.
		map.put("drawableId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object to, Object from) {
				((SingleIconDetailItemState) to).drawableId = ((SingleIconDetailItemState) from).drawableId;
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SingleIconDetailItemState) to).drawableId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SingleIconDetailItemState) to).drawableId = parcel.readInt();
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				parcel.writeInt(((SingleIconDetailItemState) from).drawableId);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.state.SingleIconDetailItemState.drawableId";
			}
		});
	}
}
