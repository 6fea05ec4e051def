/*
 * Describes the fields of SimpleQuestionPopupInitData to the mapping layer. create and createArray
 * build instances and arrays, and getCurrentVersion returns a fixed number. fill puts one handler
 * per field into the supplied map, keyed by the field's name. Each handler copies its field
 * between two instances, reads it from a Jackson parser or a Parcel, writes it to a Parcel and
 * reports a qualified name, so a caller can walk the map to clone, parse or serialize a whole
 * object. Strings are interned on every read path, enums go through name-based helpers, and the
 * untyped data field writes its runtime class name into the Parcel ahead of its value.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData;

/**
 * Has no fields of its own, so each call to fill builds fresh, independent handler objects.
 */
public final class SimpleQuestionPopupInitDataObjectMap extends ObjectMap<String, IFieldInfo> {
	@Override
	public final <T> T create(Class<T> cls) {
		// The cls argument is not consulted: a new default-constructed SimpleQuestionPopupInitData
		// comes back whatever class is passed.
		return (T)new SimpleQuestionPopupInitData();
	}

	@Override
	public final <T> T[] createArray(int size) {
		// Every slot of the new array is null; the cast lets generic callers hold it as T[].
		return (T[])new SimpleQuestionPopupInitData[size];
	}

	@Override
	public final int getCurrentVersion() {
		// Returns the same fixed constant on every call; nothing in this class derives or checks
		// it.
		return -1328968938;
	}

	@Override
	public final void fill(Map map) {
		map.put("data", new JacksonJsoner.FieldInfo() {
			// Deep-copies data through Copier using the value's runtime class. When the source is
			// null it passes Object.class instead, so the class argument itself is never null.
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).data = Copier.cloneObject(((SimpleQuestionPopupInitData) from).data,
						(((SimpleQuestionPopupInitData) from).data == null) ? Object.class : ((SimpleQuestionPopupInitData) from).data.getClass());
			}

			// No type more specific than Object is requested, so the value keeps whatever generic
			// shape JacksonJsoner.readObject gives for Object.class.
			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).data = JacksonJsoner.readObject(jp, node, Object.class);
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				// the runtime class name is written ahead of the value
				String typeInfo = parcel.readString();
				// A null or unknown name makes Class.forName throw; every exception is caught and
				// the type falls back to Object.class, so the value is still read rather than the
				// read aborting.
				Class<?> typeClass;
				try {
					typeClass = Class.forName(typeInfo);
				} catch (Exception ex) {
					typeClass = Object.class;
				}
				((SimpleQuestionPopupInitData) to).data = Serializer.read(parcel, typeClass);
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				// Null data is tagged as Object.class, so a class name is always written. For
				// example, a String value writes "java.lang.String" and then the string.
				Class<?> typeClass = (((SimpleQuestionPopupInitData) from).data == null) ? Object.class : ((SimpleQuestionPopupInitData) from).data.getClass();
				// The name must go before the value, because read(Object, Parcel) consumes it
				// first to pick the type it deserializes.
				parcel.writeString(typeClass.getName());
				Serializer.write(parcel, ((SimpleQuestionPopupInitData) from).data, typeClass);
			}

			@Override
			public final String getName() {
				// Combines the model's qualified class name with the field name, unlike the short
				// map key.
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.data";
			}
		});
		map.put("pageUiId", new JacksonJsoner.FieldInfo() {
			// Strings are immutable, so sharing the reference is a complete copy.
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).pageUiId = ((SimpleQuestionPopupInitData) from).pageUiId;
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).pageUiId = jp.getValueAsString();
				// Interning makes equal ids share one String instance; the null check leaves a
				// missing or non-text value as null instead of calling intern on it.
				if (((SimpleQuestionPopupInitData) to).pageUiId != null) ((SimpleQuestionPopupInitData) to).pageUiId = ((SimpleQuestionPopupInitData) to).pageUiId.intern();
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).pageUiId = parcel.readString();
				// Applies the same interning as the JSON path, so a value behaves alike whichever
				// source it came from.
				if (((SimpleQuestionPopupInitData) to).pageUiId != null) ((SimpleQuestionPopupInitData) to).pageUiId = ((SimpleQuestionPopupInitData) to).pageUiId.intern();
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				parcel.writeString(((SimpleQuestionPopupInitData) from).pageUiId);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.pageUiId";
			}
		});
		// The title handler follows the same pattern as pageUiId: it copies the reference, reads
		// text, interns it when non-null and writes a plain string.
		map.put("pageUiTitle", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).pageUiTitle = ((SimpleQuestionPopupInitData) from).pageUiTitle;
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).pageUiTitle = jp.getValueAsString();
				if (((SimpleQuestionPopupInitData) to).pageUiTitle != null) ((SimpleQuestionPopupInitData) to).pageUiTitle = ((SimpleQuestionPopupInitData) to).pageUiTitle.intern();
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).pageUiTitle = parcel.readString();
				if (((SimpleQuestionPopupInitData) to).pageUiTitle != null) ((SimpleQuestionPopupInitData) to).pageUiTitle = ((SimpleQuestionPopupInitData) to).pageUiTitle.intern();
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				parcel.writeString(((SimpleQuestionPopupInitData) from).pageUiTitle);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.pageUiTitle";
			}
		});
		// An enum field; the reference is copied in clone because enum constants are singletons.
		map.put("popupSubtype", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).popupSubtype = ((SimpleQuestionPopupInitData) from).popupSubtype;
			}

			// The token's text is handed to JacksonJsoner.readEnum together with
			// PopupSubtypes.class to pick the constant.
			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).popupSubtype = JacksonJsoner.readEnum(jp.getValueAsString(), PopupSubtypes.class);
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).popupSubtype = Serializer.readEnum(parcel, PopupSubtypes.class);
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				// writeEnum and readEnum form a pair, and a change to one side's encoding must be
				// matched on the other.
				Serializer.writeEnum(parcel, ((SimpleQuestionPopupInitData) from).popupSubtype);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.popupSubtype";
			}
		});
		// Mirrors popupSubtype but resolves against PopupTypes.
		map.put("popupType", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).popupType = ((SimpleQuestionPopupInitData) from).popupType;
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).popupType = JacksonJsoner.readEnum(jp.getValueAsString(), PopupTypes.class);
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).popupType = Serializer.readEnum(parcel, PopupTypes.class);
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				Serializer.writeEnum(parcel, ((SimpleQuestionPopupInitData) from).popupType);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.popupType";
			}
		});
		// Uses the int-specific handler type, which matches the readInt/writeInt pair this entry
		// uses.
		map.put("selectedAnswer", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).selectedAnswer = ((SimpleQuestionPopupInitData) from).selectedAnswer;
			}

			// The integer conversion of the current token is left entirely to
			// JacksonJsoner.tryParseInteger.
			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).selectedAnswer = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).selectedAnswer = parcel.readInt();
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				// Written as a bare int with no tag, so the reader must call readInt at the same
				// position.
				parcel.writeInt(((SimpleQuestionPopupInitData) from).selectedAnswer);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.selectedAnswer";
			}
		});
		// Subtitle and title repeat the string pattern: reference copy, text read, intern when
		// non-null, plain string write.
		map.put("subtitle", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).subtitle = ((SimpleQuestionPopupInitData) from).subtitle;
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).subtitle = jp.getValueAsString();
				if (((SimpleQuestionPopupInitData) to).subtitle != null) ((SimpleQuestionPopupInitData) to).subtitle = ((SimpleQuestionPopupInitData) to).subtitle.intern();
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).subtitle = parcel.readString();
				if (((SimpleQuestionPopupInitData) to).subtitle != null) ((SimpleQuestionPopupInitData) to).subtitle = ((SimpleQuestionPopupInitData) to).subtitle.intern();
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				parcel.writeString(((SimpleQuestionPopupInitData) from).subtitle);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.subtitle";
			}
		});
		map.put("title", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object to, Object from) {
				((SimpleQuestionPopupInitData) to).title = ((SimpleQuestionPopupInitData) from).title;
			}

			@Override
			public final void read(Object to, JsonParser jp, JsonNode node) throws IOException {
				((SimpleQuestionPopupInitData) to).title = jp.getValueAsString();
				if (((SimpleQuestionPopupInitData) to).title != null) ((SimpleQuestionPopupInitData) to).title = ((SimpleQuestionPopupInitData) to).title.intern();
			}

			@Override
			public final void read(Object to, Parcel parcel) {
				((SimpleQuestionPopupInitData) to).title = parcel.readString();
				if (((SimpleQuestionPopupInitData) to).title != null) ((SimpleQuestionPopupInitData) to).title = ((SimpleQuestionPopupInitData) to).title.intern();
			}

			@Override
			public final void write(Object from, Parcel parcel) {
				parcel.writeString(((SimpleQuestionPopupInitData) from).title);
			}

			@Override
			public final String getName() {
				return "ru.valvonex.models.screen.initdata.SimpleQuestionPopupInitData.title";
			}
		});
	}
}
