/*
 * Supplies the field table that lets a generic mapping layer build GrootContentContext objects and
 * carry their fields between a Jackson JSON stream, a Parcel and another instance. fill puts one
 * accessor per field name into the caller's map. Each accessor has four operations: read from
 * JSON, read from a Parcel, write to a Parcel, and clone from a source object. create and
 * createArray give the blank objects and arrays that these accessors fill in, while the nested
 * content field is passed to the shared helpers with GrootContent.class as its type.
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
import ru.valvonex.models.content.GrootContent;
import ru.valvonex.models.content.GrootContentContext;

/**
 * The type arguments fix the table as String field names mapped to IFieldInfo accessors.
 */
public final class GrootContentContextObjectMap extends ObjectMap<String, IFieldInfo> {

	public GrootContentContextObjectMap() {
		super();
	}

	/**
	 * Ignores cls and always builds a GrootContentContext. Because the cast is unchecked, a caller
	 * asking for some other T gets a ClassCastException where it assigns the result, not here.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T create(Class<T> cls) {
		return (T) new GrootContentContext();
	}

	/**
	 * Returns size null slots that the caller must fill. A size of 0 yields an empty array, and a
	 * negative size throws NegativeArraySizeException.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T[] createArray(int size) {
		return (T[]) new GrootContentContext[size];
	}

	/**
	 * Returns the same constant on every call, and nothing in this class reads it.
	 */
	@Override
	public final int getCurrentVersion() {
		return -1070036057;
	}

	/**
	 * Entries are keyed by the model's field names. Putting a key that is already present would
	 * replace its earlier accessor, so each name is registered once.
	 */
	@Override
	public final void fill(Map<String, IFieldInfo> mFields) {
		mFields.put("content", new JacksonJsoner.FieldInfo() {
			// Passes both the parser and the parsed node to JacksonJsoner.readObject, with
			// GrootContent.class naming the nested type to produce.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContentContext) object).content = JacksonJsoner.readObject(jp, node, GrootContent.class);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContentContext) object).content = Serializer.read(parcel, GrootContent.class);
			}

			// Write and Parcel read use the matching Serializer pair with the same class token, so
			// a value written here is read back into content.
			@Override
			public final void write(Object object, Parcel parcel) {
				Serializer.write(parcel, ((GrootContentContext) object).content, GrootContent.class);
			}

			// Goes through Copier.cloneObject rather than assigning the source reference, unlike
			// the int and String fields below.
			@Override
			public final void clone(Object target, Object source) {
				((GrootContentContext) target).content = Copier.cloneObject(((GrootContentContext) source).content, GrootContent.class);
			}
		});
		// Int fields pair writeInt with readInt, so the two Parcel methods stay in step for a
		// value such as 7. Clone is a plain value copy.
		mFields.put("objectId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContentContext) object).objectId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContentContext) object).objectId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContentContext) object).objectId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContentContext) target).objectId = ((GrootContentContext) source).objectId;
			}
		});
		mFields.put("objectIdPropName", new JacksonJsoner.FieldInfo() {
			// Jackson's getValueAsString returns null for a JSON null, which is why the null check
			// guards the call to intern.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContentContext) object).objectIdPropName = jp.getValueAsString();
				// Interning makes equal strings read into many objects share one instance.
				if (((GrootContentContext) object).objectIdPropName != null) ((GrootContentContext) object).objectIdPropName = ((GrootContentContext) object).objectIdPropName.intern();
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContentContext) object).objectIdPropName = parcel.readString();
				// Parcel strings can come back null too, so the same guard applies before intern.
				if (((GrootContentContext) object).objectIdPropName != null) ((GrootContentContext) object).objectIdPropName = ((GrootContentContext) object).objectIdPropName.intern();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeString(((GrootContentContext) object).objectIdPropName);
			}

			// Strings are immutable, so the clone shares the source's reference.
			@Override
			public final void clone(Object target, Object source) {
				((GrootContentContext) target).objectIdPropName = ((GrootContentContext) source).objectIdPropName;
			}
		});
		mFields.put("position", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContentContext) object).position = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContentContext) object).position = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContentContext) object).position);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContentContext) target).position = ((GrootContentContext) source).position;
			}
		});
		mFields.put("rotatorId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContentContext) object).rotatorId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContentContext) object).rotatorId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContentContext) object).rotatorId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContentContext) target).rotatorId = ((GrootContentContext) source).rotatorId;
			}
		});
		// Like position and rotatorId, this int is copied by value in clone and is read from JSON
		// through tryParseInteger.
		mFields.put("sectionPosition", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GrootContentContext) object).sectionPosition = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GrootContentContext) object).sectionPosition = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GrootContentContext) object).sectionPosition);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GrootContentContext) target).sectionPosition = ((GrootContentContext) source).sectionPosition;
			}
		});
	}
}
