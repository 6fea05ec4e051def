/*
 * Field map for BankCardItemState that registers cardState as a nested object and
 * isUsedForSubscription and showActivate as booleans. Every operation on the nested field goes
 * through mapping helpers keyed by CardState.class: Copier for clone, JacksonJsoner.readObject for
 * JSON and Serializer for the Parcel. The booleans are assigned directly on clone, parsed with
 * JacksonJsoner.tryParseBoolean and stored in the Parcel as one byte each.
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
import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.models.screen.state.CardState;

public final class BankCardItemStateObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public <T> T create(Class<T> clazz) {
		// The Class argument is ignored; a BankCardItemState is returned for any argument.
		return (T) new BankCardItemState();
	}

	@Override
	public <T> T[] createArray(int length) {
		return (T[]) new BankCardItemState[length];
	}

	@Override
	public void fill(Map<String,IFieldInfo> map) {
		// cardState goes through Copier.cloneObject with CardState.class instead of the plain
		// assignment used for the boolean fields.
		map.put("cardState", new JacksonJsoner.FieldInfo() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((BankCardItemState) dstC).cardState = Copier.cloneObject(((BankCardItemState) srcC).cardState, CardState.class);
			}

			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((BankCardItemState) objectC).cardState = JacksonJsoner.readObject(jp, jn, CardState.class);
			}

			@Override
			public void read(Object objectC, Parcel parcel) {
				((BankCardItemState) objectC).cardState = Serializer.read(parcel, CardState.class);
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				// Writing and reading both name CardState.class, so the Parcel round trip goes
				// through the same type.
				Serializer.write(dest, ((BankCardItemState) objectC).cardState, CardState.class);
			}
		});
		map.put("isUsedForSubscription", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((BankCardItemState) dstC).isUsedForSubscription = ((BankCardItemState) srcC).isUsedForSubscription;
			}

			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((BankCardItemState) objectC).isUsedForSubscription = JacksonJsoner.tryParseBoolean(jp);
			}

			// Written as 1 for true and 0 for false; when reading, only a byte of exactly 1 counts
			// as true, and any other value reads as false.
			@Override
			public void read(Object objectC, Parcel parcel) {
				((BankCardItemState) objectC).isUsedForSubscription = parcel.readByte() == 1;
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeByte((byte)(((BankCardItemState) objectC).isUsedForSubscription ? 1 : 0));
			}
		});
		map.put("showActivate", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public void clone(Object dstC, Object srcC) {
				((BankCardItemState) dstC).showActivate = ((BankCardItemState) srcC).showActivate;
			}

			@Override
			public void read(Object objectC, JsonParser jp, JsonNode jn) throws IOException {
				((BankCardItemState) objectC).showActivate = JacksonJsoner.tryParseBoolean(jp);
			}

			// showActivate uses the same one-byte encoding as isUsedForSubscription.
			@Override
			public void read(Object objectC, Parcel parcel) {
				((BankCardItemState) objectC).showActivate = parcel.readByte() == 1;
			}

			@Override
			public void write(Object objectC, Parcel dest) {
				dest.writeByte((byte)(((BankCardItemState) objectC).showActivate ? 1 : 0));
			}
		});
	}

	@Override
	public int getCurrentVersion() {
		// Fixed constant reported as this map's version.
		return 621744489;
	}
}
