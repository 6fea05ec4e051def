/*
 * Supplies the per-field handlers that let the mapping layer build, serialise, parse and copy
 * GuideState objects. fill puts one handler per field into the given map, keyed by that field's
 * name, and each handler casts the untyped object to GuideState before touching that one field.
 * Each handler has four paths: writing the field to a Parcel, reading it back with the matching
 * Parcel call, reading it from a Jackson parser, and copying it from one instance to another.
 * create and createArray supply fresh instances and arrays, and getCurrentVersion returns a fixed
 * number.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Parcel;

/**
 * Holds no fields, so one instance can serve any number of objects; all per-object data lives in
 * the GuideState passed to each handler.
 */
public final class GuideStateObjectMap
	extends ru.valvonex.mapping.ObjectMap<String, ru.valvonex.mapping.IFieldInfo>
{
	/**
	 * The value is a literal, so it changes only when this source changes.
	 */
	@Override
	public final int getCurrentVersion()
	{
		return 751194718;
	}

	/**
	 * The type argument is ignored and every call returns a new GuideState. Because the cast is
	 * unchecked, a caller asking for an unrelated class gets a ClassCastException only where it
	 * uses the result as that class.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <T> T create(Class<T> type)
	{
		return (T) new ru.valvonex.models.screen.state.GuideState();
	}

	/**
	 * The new array has the given length with every slot null, and a negative size throws
	 * NegativeArraySizeException. The unchecked cast to T[] holds only when T is GuideState or a
	 * supertype of it.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <T> T[] createArray(int size)
	{
		return (T[]) new ru.valvonex.models.screen.state.GuideState[size];
	}

	/**
	 * Ten fields are registered: four int, two float, three String and the GuideTypes field.
	 * Map.put replaces an earlier entry under the same key, so calling fill twice on one map still
	 * leaves one handler per field.
	 */
	@Override
	public final void fill(Map<String, ru.valvonex.mapping.IFieldInfo> map)
	{
		// guideType is the only field whose handler passes GuideTypes.class to the Serializer,
		// JacksonJsoner.readObject and Copier helpers; every other field uses direct Parcel calls
		// and plain assignment.
		map.put("guideType", new JacksonJsoner.FieldInfo()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				ru.valvonex.mapping.Serializer.write(parcel, ((ru.valvonex.models.screen.state.GuideState) object).guideType, ru.valvonex.constants.GuideTypes.class);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).guideType = ru.valvonex.mapping.Serializer.read(parcel, ru.valvonex.constants.GuideTypes.class);
			}

			// The node argument is not used here or in any other handler; the value comes from the
			// parser's current position.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).guideType = JacksonJsoner.readObject(jp, node, ru.valvonex.constants.GuideTypes.class);
			}

			// The copy goes through Copier.cloneObject instead of the plain assignment the other
			// fields use, so how deep it goes is decided by that helper.
			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).guideType = ru.valvonex.mapping.Copier.cloneObject(((ru.valvonex.models.screen.state.GuideState) from).guideType, ru.valvonex.constants.GuideTypes.class);
			}
		});
		// Int fields pair writeInt with readInt, so a value written by this handler is read back
		// by the same kind of call.
		map.put("imageResId", new JacksonJsoner.FieldInfoInt()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeInt(((ru.valvonex.models.screen.state.GuideState) object).imageResId);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).imageResId = parcel.readInt();
			}

			// Turning the current token into an int is left entirely to tryParseInteger.
			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).imageResId = JacksonJsoner.tryParseInteger(jp);
			}

			// Assigning a primitive gives the target its own value, so later changes to either
			// object do not affect the other.
			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).imageResId = ((ru.valvonex.models.screen.state.GuideState) from).imageResId;
			}
		});
		map.put("imageTitle", new JacksonJsoner.FieldInfo()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeString(((ru.valvonex.models.screen.state.GuideState) object).imageTitle);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).imageTitle = parcel.readString();
				// Interning makes equal titles read from parcels share one String instance. The
				// null check is needed because calling intern() on a null read would throw a
				// NullPointerException.
				if (((ru.valvonex.models.screen.state.GuideState) object).imageTitle != null) ((ru.valvonex.models.screen.state.GuideState) object).imageTitle = ((ru.valvonex.models.screen.state.GuideState) object).imageTitle.intern();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).imageTitle = jp.getValueAsString();
				// Jackson's getValueAsString returns null for a JSON null and for non-scalar
				// tokens such as objects or arrays, so the same null guard applies before
				// interning.
				if (((ru.valvonex.models.screen.state.GuideState) object).imageTitle != null) ((ru.valvonex.models.screen.state.GuideState) object).imageTitle = ((ru.valvonex.models.screen.state.GuideState) object).imageTitle.intern();
			}

			// Sharing the reference is enough because String is immutable. No interning happens
			// here, so the copy keeps whichever instance the source held.
			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).imageTitle = ((ru.valvonex.models.screen.state.GuideState) from).imageTitle;
			}
		});
		map.put("imageTitleMarginTopResId", new JacksonJsoner.FieldInfoInt()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeInt(((ru.valvonex.models.screen.state.GuideState) object).imageTitleMarginTopResId);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).imageTitleMarginTopResId = parcel.readInt();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).imageTitleMarginTopResId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).imageTitleMarginTopResId = ((ru.valvonex.models.screen.state.GuideState) from).imageTitleMarginTopResId;
			}
		});
		// subtitle goes through the same read, null-guarded intern and shared-reference copy as
		// imageTitle.
		map.put("subtitle", new JacksonJsoner.FieldInfo()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeString(((ru.valvonex.models.screen.state.GuideState) object).subtitle);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).subtitle = parcel.readString();
				if (((ru.valvonex.models.screen.state.GuideState) object).subtitle != null) ((ru.valvonex.models.screen.state.GuideState) object).subtitle = ((ru.valvonex.models.screen.state.GuideState) object).subtitle.intern();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).subtitle = jp.getValueAsString();
				if (((ru.valvonex.models.screen.state.GuideState) object).subtitle != null) ((ru.valvonex.models.screen.state.GuideState) object).subtitle = ((ru.valvonex.models.screen.state.GuideState) object).subtitle.intern();
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).subtitle = ((ru.valvonex.models.screen.state.GuideState) from).subtitle;
			}
		});
		// targetHeight and targetWidth are plain ints, handled exactly like imageResId.
		map.put("targetHeight", new JacksonJsoner.FieldInfoInt()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeInt(((ru.valvonex.models.screen.state.GuideState) object).targetHeight);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetHeight = parcel.readInt();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetHeight = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).targetHeight = ((ru.valvonex.models.screen.state.GuideState) from).targetHeight;
			}
		});
		map.put("targetWidth", new JacksonJsoner.FieldInfoInt()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeInt(((ru.valvonex.models.screen.state.GuideState) object).targetWidth);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetWidth = parcel.readInt();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetWidth = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).targetWidth = ((ru.valvonex.models.screen.state.GuideState) from).targetWidth;
			}
		});
		// Float fields follow the int pattern, using writeFloat and readFloat on the Parcel and
		// tryParseFloat for JSON.
		map.put("targetX", new JacksonJsoner.FieldInfoFloat()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeFloat(((ru.valvonex.models.screen.state.GuideState) object).targetX);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetX = parcel.readFloat();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetX = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).targetX = ((ru.valvonex.models.screen.state.GuideState) from).targetX;
			}
		});
		map.put("targetY", new JacksonJsoner.FieldInfoFloat()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeFloat(((ru.valvonex.models.screen.state.GuideState) object).targetY);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetY = parcel.readFloat();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).targetY = JacksonJsoner.tryParseFloat(jp);
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).targetY = ((ru.valvonex.models.screen.state.GuideState) from).targetY;
			}
		});
		// title repeats the String pattern of imageTitle and subtitle: it is interned on both read
		// paths only when not null and shared by reference on copy.
		map.put("title", new JacksonJsoner.FieldInfo()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeString(((ru.valvonex.models.screen.state.GuideState) object).title);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.screen.state.GuideState) object).title = parcel.readString();
				if (((ru.valvonex.models.screen.state.GuideState) object).title != null) ((ru.valvonex.models.screen.state.GuideState) object).title = ((ru.valvonex.models.screen.state.GuideState) object).title.intern();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.screen.state.GuideState) object).title = jp.getValueAsString();
				if (((ru.valvonex.models.screen.state.GuideState) object).title != null) ((ru.valvonex.models.screen.state.GuideState) object).title = ((ru.valvonex.models.screen.state.GuideState) object).title.intern();
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.screen.state.GuideState) to).title = ((ru.valvonex.models.screen.state.GuideState) from).title;
			}
		});
	}
}
