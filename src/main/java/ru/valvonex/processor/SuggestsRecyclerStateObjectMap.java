/*
 * Describes SuggestsRecyclerState, whose one mapped field is an array of SuggestItemState, to the
 * mapping layer. create and createArray build instances, getCurrentVersion returns a fixed number,
 * and fill registers the items handler. That handler clones the array through Copier, parses JSON
 * into a list and copies it into an exactly sized array, and moves the Parcel form through
 * Serializer's array helpers.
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
import ru.valvonex.models.screen.state.SuggestItemState;
import ru.valvonex.models.screen.state.SuggestsRecyclerState;

public final class SuggestsRecyclerStateObjectMap extends ObjectMap<String, IFieldInfo> {
	@Override
	public final <T> T create(Class<T> cls) {
		return (T)new SuggestsRecyclerState();
	}

	@Override
	public final <T> T[] createArray(int size) {
		return (T[])new SuggestsRecyclerState[size];
	}

	@Override
	public final int getCurrentVersion() {
		return -1230702284;
	}

	@Override
	public final void fill(Map map) {
		map.put("items", new JacksonJsoner.FieldInfo() {
			// Copier.cloneArray is given the element class so that the copy can be built with the
			// SuggestItemState element type.
			@Override
			public final void clone(Object to, Object from) {
				((SuggestsRecyclerState) to).items = Copier.cloneArray(((SuggestsRecyclerState) from).items, SuggestItemState.class);
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				// The list becomes an array sized to its element count; for example, three parsed
				// items give a SuggestItemState[3].
				java.util.List<SuggestItemState> tmp = JacksonJsoner.readArray(jp, node, SuggestItemState.class);
					((SuggestsRecyclerState) to).items = tmp.toArray(new SuggestItemState[tmp.size()]);
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SuggestsRecyclerState) to).items = Serializer.readArray(parcel, SuggestItemState.class);
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				// Both the reader and the writer name SuggestItemState as the element class, so
				// they agree on how each item is encoded.
				Serializer.writeArray(parcel, ((SuggestsRecyclerState) from).items, SuggestItemState.class);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.state.SuggestsRecyclerState.items";
			}
		});
	}
}
