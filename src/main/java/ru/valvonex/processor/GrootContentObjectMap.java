/*
 * Supplies the field table that lets a generic mapping layer build GrootContent objects and copy
 * their fields between Jackson JSON, a Parcel and another instance. fill registers one accessor
 * per field name, and each accessor has JSON read, Parcel read, Parcel write and clone. create and
 * createArray provide the blank objects and arrays that the accessors fill. Four int fields are
 * handled inline, and the one enum-array field is passed to shared helpers with
 * ContentPaidType.class.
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
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContent;

public final class GrootContentObjectMap extends ObjectMap<String, IFieldInfo> {

	public GrootContentObjectMap() {
		super();
	}

	/**
	 * The cls argument is not consulted. The result is always a new GrootContent, cast unchecked
	 * to T.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T create(Class<T> cls) {
		return (T) new GrootContent();
	}

	/**
	 * Elements start null, and a negative size throws NegativeArraySizeException.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T[] createArray(int size) {
		return (T[]) new GrootContent[size];
	}

	/**
	 * Fixed constant, returned unchanged on every call.
	 */
	@Override
	public final int getCurrentVersion() {
		return 1889181625;
	}

	@Override
	public final void fill(Map<String, IFieldInfo> mFields) {
		// Each int field writes with writeInt and reads with readInt, so the two Parcel methods
		// stay in step. A compilationId of 15 written by write is what read expects back.
		mFields.put("compilationId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContent) object).compilationId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContent) object).compilationId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContent) object).compilationId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContent) target).compilationId = ((GrootContent) source).compilationId;
			}
		});
		mFields.put("contentPaidTypes", new JacksonJsoner.FieldInfo() {
			// The JSON reader is given ContentPaidType.class so it knows which enum's constants to
			// produce for the array.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContent) object).contentPaidTypes = JacksonJsoner.readEnumArray(jp, ContentPaidType.class);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContent) object).contentPaidTypes = Serializer.readEnumArray(parcel, ContentPaidType.class);
			}

			// write passes only the array, while the Parcel read above is given
			// ContentPaidType.class to produce an array of that type.
			@Override
			public final void write(Object object, Parcel parcel) {
				Serializer.writeEnumArray(parcel, ((GrootContent) object).contentPaidTypes);
			}

			// Goes through Copier.cloneArray instead of sharing the source array reference, unlike
			// the int fields, which are copied by value.
			@Override
			public final void clone(Object target, Object source) {
				((GrootContent) target).contentPaidTypes = Copier.cloneArray(((GrootContent) source).contentPaidTypes, ContentPaidType.class);
			}
		});
		mFields.put("id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContent) object).id = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContent) object).id = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContent) object).id);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContent) target).id = ((GrootContent) source).id;
			}
		});
		// kind is stored as a plain int and is read from JSON through tryParseInteger, like the id
		// fields.
		mFields.put("kind", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContent) object).kind = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContent) object).kind = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContent) object).kind);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContent) target).kind = ((GrootContent) source).kind;
			}
		});
		mFields.put("seasonId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContent) object).seasonId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContent) object).seasonId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContent) object).seasonId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContent) target).seasonId = ((GrootContent) source).seasonId;
			}
		});
	}

}
