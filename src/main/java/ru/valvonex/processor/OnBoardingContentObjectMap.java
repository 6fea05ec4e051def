/*
 * Describes how each field of OnBoardingContent is copied, parsed from JSON and moved through a
 * Parcel. fill registers one IFieldInfo per key, and each one bundles four operations for a single
 * field: copy between two instances, read from the current JSON token, read from a Parcel and
 * write to a Parcel. The int fields id and kind are assigned directly and use readInt/writeInt.
 * The Image array goes through the array helpers, with Image.class named on every path. create and
 * createArray hand out OnBoardingContent instances and arrays whatever type the caller asks for.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.models.content.Image;

public final class OnBoardingContentObjectMap extends ru.valvonex.mapping.ObjectMap<String, IFieldInfo> {
	@Override
	public final void fill(Map<String, IFieldInfo> map) {
		// The Parcel read and write of one handler must stay symmetric: writeInt here is undone
		// only by readInt, so changing either side alone makes the two disagree on this field's
		// data.
		map.put("id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.content.OnBoardingContent dest_ = (ru.valvonex.models.content.OnBoardingContent) dest;
               		final ru.valvonex.models.content.OnBoardingContent src = (ru.valvonex.models.content.OnBoardingContent) source;
                                dest_.id = src.id;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.content.OnBoardingContent obj = (ru.valvonex.models.content.OnBoardingContent) object;
                                // tryParseInteger works from the parser's current token; root is
                                // not consulted by the scalar handlers and is only passed on by
                                // the array handler below.
                                obj.id = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.content.OnBoardingContent object = (ru.valvonex.models.content.OnBoardingContent) obj;
 object.id = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.content.OnBoardingContent object = (ru.valvonex.models.content.OnBoardingContent) obj;
 out.writeInt(object.id);
			}
		});
		map.put("kind", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.content.OnBoardingContent dest_ = (ru.valvonex.models.content.OnBoardingContent) dest;
               		final ru.valvonex.models.content.OnBoardingContent src = (ru.valvonex.models.content.OnBoardingContent) source;
                                dest_.kind = src.kind;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.content.OnBoardingContent obj = (ru.valvonex.models.content.OnBoardingContent) object;
                                obj.kind = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.content.OnBoardingContent object = (ru.valvonex.models.content.OnBoardingContent) obj;
 object.kind = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.content.OnBoardingContent object = (ru.valvonex.models.content.OnBoardingContent) obj;
 out.writeInt(object.kind);
			}
		});
		// The map key poster_originals differs from the Java field poster, so the JSON name and
		// the field name have to be kept in step separately when either one changes.
		map.put("poster_originals", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.content.OnBoardingContent dest_ = (ru.valvonex.models.content.OnBoardingContent) dest;
               		final ru.valvonex.models.content.OnBoardingContent src = (ru.valvonex.models.content.OnBoardingContent) source;
                                // Unlike the int fields, which are assigned directly, the array
                                // goes through Copier.cloneArray, which is given the element class
                                // Image.class.
                                dest_.poster = Copier.cloneArray(src.poster, ru.valvonex.models.content.Image.class);
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.content.OnBoardingContent obj = (ru.valvonex.models.content.OnBoardingContent) object;
                                // The reader returns a typed Image array directly, because poster
                                // is declared as an array.
                                obj.poster = JacksonJsoner.readArray(jp, root, ru.valvonex.models.content.Image.class);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.content.OnBoardingContent object = (ru.valvonex.models.content.OnBoardingContent) obj;
 // The element class given here must match the one the write below passes, so that both directions
 // agree on what each array element is.
 object.poster = ru.valvonex.mapping.Serializer.readArray(in,  ru.valvonex.models.content.Image.class);
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.content.OnBoardingContent object = (ru.valvonex.models.content.OnBoardingContent) obj;
 ru.valvonex.mapping.Serializer.writeArray(out, object.poster, Image.class);
			}
		});
	}

	@Override
	public final int getCurrentVersion() {
		// Returns a fixed constant on every call; it is not derived from the handlers registered
		// in fill.
		return -587183071;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T create(Class<T> clazz) {
		// clazz is ignored and a new OnBoardingContent is built each time; because the cast is
		// unchecked, a caller whose T is unrelated only fails with ClassCastException where it
		// uses the result.
		return (T) new ru.valvonex.models.content.OnBoardingContent();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T[] createArray(int size) {
		// size goes straight into the allocation: 0 gives an empty array, and a negative size
		// throws NegativeArraySizeException before anything is returned.
		return (T[]) new ru.valvonex.models.content.OnBoardingContent[size];
	}
}
