/*
 * Supplies the field table that lets a generic mapping layer build GuideScreenInitData objects and
 * carry their fields between Jackson JSON, a Parcel and another instance. fill registers one
 * accessor per field name, and each accessor has four operations: JSON read, Parcel read, Parcel
 * write and clone. create and createArray give the blank objects and arrays that these accessors
 * fill in. Int, float and boolean fields are read and written inline with matching Parcel calls,
 * String fields are interned when read, and guideType is passed to the shared helpers with
 * GuideTypes.class.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.constants.GuideTypes;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.screen.initdata.GuideScreenInitData;

/**
 * The type arguments fix the table as String field names mapped to IFieldInfo accessors.
 */
public final class GuideScreenInitDataObjectMap extends ObjectMap<String, IFieldInfo> {

	public GuideScreenInitDataObjectMap() {
		super();
	}

	/**
	 * Always returns a new GuideScreenInitData whatever cls is. The unchecked cast defers any type
	 * mismatch to the caller's assignment, where a ClassCastException would surface.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T create(Class<T> cls) {
		return (T) new GuideScreenInitData();
	}

	/**
	 * Returns an array of size null elements. A size of 0 gives an empty array, and a negative
	 * size throws NegativeArraySizeException.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T[] createArray(int size) {
		return (T[]) new GuideScreenInitData[size];
	}

	/**
	 * Returns the same constant on every call, and this class never compares or computes with it.
	 */
	@Override
	public final int getCurrentVersion() {
		return -293560617;
	}

	/**
	 * Keys are the model's field names. A second put under the same name would replace the first
	 * accessor, so each name is registered once.
	 */
	@Override
	public final void fill(Map<String, IFieldInfo> mFields) {
		// Int fields pair writeInt with readInt and copy by value in clone, so a contentId of 12
		// written to a Parcel is what the matching read expects back.
		mFields.put("contentId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).contentId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).contentId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GuideScreenInitData) object).contentId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).contentId = ((GuideScreenInitData) source).contentId;
			}
		});
		mFields.put("guideType", new JacksonJsoner.FieldInfo() {
			// guideType is an object field: JSON reading passes the parser and the parsed node to
			// JacksonJsoner.readObject, with GuideTypes.class as the target type.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).guideType = JacksonJsoner.readObject(jp, node, GuideTypes.class);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).guideType = Serializer.read(parcel, GuideTypes.class);
			}

			// Parcel write and read both name GuideTypes.class, which keeps the two sides in step
			// for this field.
			@Override
			public final void write(Object object, Parcel parcel) {
				Serializer.write(parcel, ((GuideScreenInitData) object).guideType, GuideTypes.class);
			}

			// Cloning goes through Copier.cloneObject rather than assigning the source reference.
			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).guideType = Copier.cloneObject(((GuideScreenInitData) source).guideType, GuideTypes.class);
			}
		});
		// imageResId is an int like contentId and follows the same writeInt and readInt pairing.
		mFields.put("imageResId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).imageResId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).imageResId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GuideScreenInitData) object).imageResId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).imageResId = ((GuideScreenInitData) source).imageResId;
			}
		});
		mFields.put("imageTitle", new JacksonJsoner.FieldInfo() {
			// Jackson's getValueAsString yields null for a JSON null, so the check below must stay
			// ahead of intern to avoid a NullPointerException.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).imageTitle = jp.getValueAsString();
				// Interning makes equal titles across many objects share one String instance.
				if (((GuideScreenInitData) object).imageTitle != null) ((GuideScreenInitData) object).imageTitle = ((GuideScreenInitData) object).imageTitle.intern();
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).imageTitle = parcel.readString();
				if (((GuideScreenInitData) object).imageTitle != null) ((GuideScreenInitData) object).imageTitle = ((GuideScreenInitData) object).imageTitle.intern();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeString(((GuideScreenInitData) object).imageTitle);
			}

			// Strings are immutable, so clone assigns the source reference without copying.
			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).imageTitle = ((GuideScreenInitData) source).imageTitle;
			}
		});
		// Another int field, with the same writeInt and readInt pairing as contentId and
		// imageResId.
		mFields.put("imageTitleMarginTopResId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).imageTitleMarginTopResId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).imageTitleMarginTopResId = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GuideScreenInitData) object).imageTitleMarginTopResId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).imageTitleMarginTopResId = ((GuideScreenInitData) source).imageTitleMarginTopResId;
			}
		});
		// Booleans use the FieldInfoBoolean base and travel as one byte in the Parcel.
		mFields.put("isCompilation", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).isCompilation = JacksonJsoner.tryParseBoolean(jp);
			}

			// Only a byte equal to 1 reads as true. A 1 gives true, while 0 and any other value,
			// such as 2, give false.
			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).isCompilation = parcel.readByte() == 1;
			}

			// Writes 1 for true and 0 for false, the two values that the read above maps back
			// exactly.
			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeByte(((GuideScreenInitData) object).isCompilation ? (byte) 1 : (byte) 0);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).isCompilation = ((GuideScreenInitData) source).isCompilation;
			}
		});
		mFields.put("parentUiId", new JacksonJsoner.FieldInfo() {
			// parentUiId follows the same String pattern as imageTitle: it is read as text,
			// null-checked, then interned.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).parentUiId = jp.getValueAsString();
				if (((GuideScreenInitData) object).parentUiId != null) ((GuideScreenInitData) object).parentUiId = ((GuideScreenInitData) object).parentUiId.intern();
			}

			// A Parcel string may also be null, so the guard before intern is needed here as well.
			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).parentUiId = parcel.readString();
				if (((GuideScreenInitData) object).parentUiId != null) ((GuideScreenInitData) object).parentUiId = ((GuideScreenInitData) object).parentUiId.intern();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeString(((GuideScreenInitData) object).parentUiId);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).parentUiId = ((GuideScreenInitData) source).parentUiId;
			}
		});
		mFields.put("parentUiTitle", new JacksonJsoner.FieldInfo() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).parentUiTitle = jp.getValueAsString();
				if (((GuideScreenInitData) object).parentUiTitle != null) ((GuideScreenInitData) object).parentUiTitle = ((GuideScreenInitData) object).parentUiTitle.intern();
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).parentUiTitle = parcel.readString();
				if (((GuideScreenInitData) object).parentUiTitle != null) ((GuideScreenInitData) object).parentUiTitle = ((GuideScreenInitData) object).parentUiTitle.intern();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeString(((GuideScreenInitData) object).parentUiTitle);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).parentUiTitle = ((GuideScreenInitData) source).parentUiTitle;
			}
		});
		// subtitle, like the other String fields, is written with writeString and read back with
		// readString.
		mFields.put("subtitle", new JacksonJsoner.FieldInfo() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).subtitle = jp.getValueAsString();
				if (((GuideScreenInitData) object).subtitle != null) ((GuideScreenInitData) object).subtitle = ((GuideScreenInitData) object).subtitle.intern();
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).subtitle = parcel.readString();
				if (((GuideScreenInitData) object).subtitle != null) ((GuideScreenInitData) object).subtitle = ((GuideScreenInitData) object).subtitle.intern();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeString(((GuideScreenInitData) object).subtitle);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).subtitle = ((GuideScreenInitData) source).subtitle;
			}
		});
		// targetHeight and targetWidth are ints parsed from JSON through tryParseInteger and
		// copied by value.
		mFields.put("targetHeight", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).targetHeight = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).targetHeight = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GuideScreenInitData) object).targetHeight);
			}

			// Clone copies the int value, so later changes to the source's field do not reach the
			// target.
			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).targetHeight = ((GuideScreenInitData) source).targetHeight;
			}
		});
		mFields.put("targetWidth", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).targetWidth = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).targetWidth = parcel.readInt();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeInt(((GuideScreenInitData) object).targetWidth);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).targetWidth = ((GuideScreenInitData) source).targetWidth;
			}
		});
		// Float fields use the FieldInfoFloat base and pair writeFloat with readFloat. A targetX
		// of 12.5 written by write is what the matching read expects back.
		mFields.put("targetX", new JacksonJsoner.FieldInfoFloat() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).targetX = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).targetX = parcel.readFloat();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeFloat(((GuideScreenInitData) object).targetX);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).targetX = ((GuideScreenInitData) source).targetX;
			}
		});
		// targetY is handled exactly like targetX, with a float parsed from JSON through
		// tryParseFloat.
		mFields.put("targetY", new JacksonJsoner.FieldInfoFloat() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).targetY = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).targetY = parcel.readFloat();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeFloat(((GuideScreenInitData) object).targetY);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).targetY = ((GuideScreenInitData) source).targetY;
			}
		});
		// title is the last String field. Its JSON and Parcel reads intern non-null values, just
		// as the fields above do.
		mFields.put("title", new JacksonJsoner.FieldInfo() {
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException {
				((GuideScreenInitData) object).title = jp.getValueAsString();
				if (((GuideScreenInitData) object).title != null) ((GuideScreenInitData) object).title = ((GuideScreenInitData) object).title.intern();
			}

			@Override
			public final void read(Object object, Parcel parcel) {
				((GuideScreenInitData) object).title = parcel.readString();
				// A null title from the Parcel is left null, since intern is skipped.
				if (((GuideScreenInitData) object).title != null) ((GuideScreenInitData) object).title = ((GuideScreenInitData) object).title.intern();
			}

			@Override
			public final void write(Object object, Parcel parcel) {
				parcel.writeString(((GuideScreenInitData) object).title);
			}

			@Override
			public final void clone(Object target, Object source) {
				((GuideScreenInitData) target).title = ((GuideScreenInitData) source).title;
			}
		});
	}

}
