/*
 * Describes PagerContainerContent, whose three registered fields are all arrays: mLastWatched
 * holds Video elements, and mQueue and mQueueRelated hold CardlistContent elements. For each
 * field, fill registers a handler that clones through Copier.cloneArray and reads JSON through
 * JacksonJsoner.readArray, then turns the result into a typed array. The same handler moves the
 * array on a Parcel through Serializer.readArray and writeArray. Every path of one field names the
 * same element class, and that shared class is what ties the copy, JSON and Parcel forms together.
 * create and createArray always yield PagerContainerContent.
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
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Video;

public final class PagerContainerContentObjectMap extends ru.valvonex.mapping.ObjectMap<String, IFieldInfo> {
	@Override
	public final void fill(Map<String, IFieldInfo> map) {
		// The key keeps the field name verbatim, m prefix included, so renaming the field without
		// the key leaves the two out of step.
		map.put("mLastWatched", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.content.PagerContainerContent dest_ = (ru.valvonex.models.content.PagerContainerContent) dest;
               		final ru.valvonex.models.content.PagerContainerContent src = (ru.valvonex.models.content.PagerContainerContent) source;
                                // Copier.cloneArray is given Video.class, the same element class
                                // the JSON and Parcel paths of this field name.
                                dest_.mLastWatched = Copier.cloneArray(src.mLastWatched, ru.valvonex.models.content.Video.class);
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.content.PagerContainerContent obj = (ru.valvonex.models.content.PagerContainerContent) object;
                                // The readArray result is converted with toArray and an empty
                                // Video array; the empty array only supplies the Video[] element
                                // type that the field requires.
                                obj.mLastWatched = JacksonJsoner.readArray(jp, root, ru.valvonex.models.content.Video.class).toArray(new ru.valvonex.models.content.Video[0]);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.content.PagerContainerContent object = (ru.valvonex.models.content.PagerContainerContent) obj;
 // The element class passed here must match the one write passes, so that both directions agree on
 // the element type.
 object.mLastWatched = ru.valvonex.mapping.Serializer.readArray(in,  ru.valvonex.models.content.Video.class);
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.content.PagerContainerContent object = (ru.valvonex.models.content.PagerContainerContent) obj;
 ru.valvonex.mapping.Serializer.writeArray(out, object.mLastWatched, Video.class);
			}
		});
		// mQueue and mQueueRelated share the element class CardlistContent but are separate
		// entries, each with its own copy, parse and Parcel path.
		map.put("mQueue", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.content.PagerContainerContent dest_ = (ru.valvonex.models.content.PagerContainerContent) dest;
               		final ru.valvonex.models.content.PagerContainerContent src = (ru.valvonex.models.content.PagerContainerContent) source;
                                dest_.mQueue = Copier.cloneArray(src.mQueue, ru.valvonex.models.content.CardlistContent.class);
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.content.PagerContainerContent obj = (ru.valvonex.models.content.PagerContainerContent) object;
                                // toArray with a zero-length CardlistContent array allocates a
                                // result sized to the parsed elements, so three JSON items give an
                                // array of length 3.
                                obj.mQueue = JacksonJsoner.readArray(jp, root, ru.valvonex.models.content.CardlistContent.class).toArray(new ru.valvonex.models.content.CardlistContent[0]);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.content.PagerContainerContent object = (ru.valvonex.models.content.PagerContainerContent) obj;
 object.mQueue = ru.valvonex.mapping.Serializer.readArray(in,  ru.valvonex.models.content.CardlistContent.class);
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.content.PagerContainerContent object = (ru.valvonex.models.content.PagerContainerContent) obj;
 ru.valvonex.mapping.Serializer.writeArray(out, object.mQueue, CardlistContent.class);
			}
		});
		map.put("mQueueRelated", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.content.PagerContainerContent dest_ = (ru.valvonex.models.content.PagerContainerContent) dest;
               		final ru.valvonex.models.content.PagerContainerContent src = (ru.valvonex.models.content.PagerContainerContent) source;
                                // The copy names CardlistContent.class, like mQueue above;
                                // changing one field's element class means updating its clone,
                                // JSON read and Parcel calls together.
                                dest_.mQueueRelated = Copier.cloneArray(src.mQueueRelated, ru.valvonex.models.content.CardlistContent.class);
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.content.PagerContainerContent obj = (ru.valvonex.models.content.PagerContainerContent) object;
                                obj.mQueueRelated = JacksonJsoner.readArray(jp, root, ru.valvonex.models.content.CardlistContent.class).toArray(new ru.valvonex.models.content.CardlistContent[0]);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.content.PagerContainerContent object = (ru.valvonex.models.content.PagerContainerContent) obj;
 object.mQueueRelated = ru.valvonex.mapping.Serializer.readArray(in,  ru.valvonex.models.content.CardlistContent.class);
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.content.PagerContainerContent object = (ru.valvonex.models.content.PagerContainerContent) obj;
 ru.valvonex.mapping.Serializer.writeArray(out, object.mQueueRelated, CardlistContent.class);
			}
		});
	}

	@Override
	public final int getCurrentVersion() {
		// Fixed constant returned on every call, independent of the handlers in fill.
		return -5053951;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T create(Class<T> clazz) {
		// clazz is ignored, so each call returns a new PagerContainerContent; the unchecked cast
		// means a caller expecting an unrelated T fails only at the point of use.
		return (T) new ru.valvonex.models.content.PagerContainerContent();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T[] createArray(int size) {
		// size is used as given: 0 gives an empty array and a negative value throws
		// NegativeArraySizeException.
		return (T[]) new ru.valvonex.models.content.PagerContainerContent[size];
	}
}
