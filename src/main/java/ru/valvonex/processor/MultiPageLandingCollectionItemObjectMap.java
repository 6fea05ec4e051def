/*
 * Registers a handler for the single poster_originals field of MultiPageLandingCollectionItem, an
 * array of Image, covering cloning, JSON parsing and Parcel transfer. create and createArray give
 * empty instances and arrays, ignoring the requested class.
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
import ru.valvonex.models.content.Image;
import ru.valvonex.models.user.MultiPageLandingCollectionItem;

public final class MultiPageLandingCollectionItemObjectMap extends ObjectMap<String, IFieldInfo> {

	@Override
	public final  <T> T create(Class<T> clazz) {
		return (T)(new MultiPageLandingCollectionItem());
	}

	@Override
	@SuppressWarnings("unchecked")
	public final  <T> T[] createArray(int size) {
		return (T[])(new MultiPageLandingCollectionItem[size]);
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public final void fill(Map map) {
		// clone passes the array and its element class through Copier.cloneArray instead of
		// sharing the reference between the two items.
		map.put("poster_originals", new JacksonJsoner.FieldInfo() {
			@Override
			public final void clone(Object objFrom, Object objTo) {
				final MultiPageLandingCollectionItem from = (MultiPageLandingCollectionItem)objFrom;
				final MultiPageLandingCollectionItem to = (MultiPageLandingCollectionItem)objTo;
				to.poster_originals = Copier.cloneArray(from.poster_originals, Image.class);
			}
			@Override
			public final void read(Object obj, JsonParser jp, JsonNode jobj) throws IOException {
				final MultiPageLandingCollectionItem object = (MultiPageLandingCollectionItem)obj;
				// toArray with a zero-length Image[] template returns a new array sized to the
				// parsed elements, for example Image[2] for two entries, or the template itself
				// when the JSON array is empty.
				object.poster_originals = JacksonJsoner.readArray(jp, jobj, Image.class).toArray(new Image[0]);
			}
			@Override
			public final void read(Object obj, Parcel parcel) {
				final MultiPageLandingCollectionItem object = (MultiPageLandingCollectionItem)obj;
				// Serializer.readArray receives Image.class, and its result is cast to Image[]; a
				// null result passes the cast unchanged.
				object.poster_originals = (Image[])Serializer.readArray(parcel, Image.class);
			}
			@Override
			public final void write(Object obj, Parcel parcel) {
				final MultiPageLandingCollectionItem object = (MultiPageLandingCollectionItem)obj;
				Serializer.writeArray(parcel, object.poster_originals, Image.class);
			}
		});
	}

	/**
	 * Constant version for this layout, independent of the handler registered in fill.
	 */
	@Override
	public final int getCurrentVersion() {
		return 1050947009;
	}
}
