/*
 * Describes the paging state of a PagerContainerCollection: two flags, canLoadingElse and
 * isLoading, and four ints, categoryId, genreId, lastLoadedPage and loadingPage. For each key,
 * fill registers a handler that copies the field between two instances, parses it from the current
 * JSON token, and reads or writes it on a Parcel. Ints move with readInt/writeInt, while flags are
 * packed into a single byte that is 0x01 or 0x00. The map keys are spelled exactly as the Java
 * field names. create and createArray always produce PagerContainerCollection objects and arrays,
 * whatever class argument they are given.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Parcel;

public final class PagerContainerCollectionObjectMap extends ru.valvonex.mapping.ObjectMap<String, IFieldInfo> {
	@Override
	public final void fill(Map<String, IFieldInfo> map) {
		// Flags are stored in the Parcel as a single byte rather than an int, and the read and
		// write below must both keep that one-byte width.
		map.put("canLoadingElse", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainerCollection dest_ = (ru.valvonex.models.PagerContainerCollection) dest;
               		final ru.valvonex.models.PagerContainerCollection src = (ru.valvonex.models.PagerContainerCollection) source;
                                dest_.canLoadingElse = src.canLoadingElse;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainerCollection obj = (ru.valvonex.models.PagerContainerCollection) object;
                                // tryParseBoolean takes the value from the parser's current token;
                                // the root node is not used for flags.
                                obj.canLoadingElse = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 // Only 0x01 reads back as true; 0x00 and any other byte, for example 0x02, read as false.
 object.canLoadingElse = in.readByte() == 0x01;
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 // Writes exactly 0x01 or 0x00, the two values the read above maps back, so true round-trips as
 // 0x01 and then true, and false as 0x00 and then false.
 out.writeByte(object.canLoadingElse ? (byte) 0x01 : (byte) 0x00);
			}
		});
		// categoryId is handled like the other three int entries in this map (genreId,
		// lastLoadedPage and loadingPage); those four handlers differ only in the field they
		// touch.
		map.put("categoryId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainerCollection dest_ = (ru.valvonex.models.PagerContainerCollection) dest;
               		final ru.valvonex.models.PagerContainerCollection src = (ru.valvonex.models.PagerContainerCollection) source;
                                // Primitive ints are copied by value, so clone needs no helper and
                                // the destination shares nothing with the source afterwards.
                                dest_.categoryId = src.categoryId;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainerCollection obj = (ru.valvonex.models.PagerContainerCollection) object;
                                obj.categoryId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 // readInt here mirrors writeInt in write; if the two used different widths they would disagree on
 // how much Parcel data this field takes.
 object.categoryId = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 out.writeInt(object.categoryId);
			}
		});
		map.put("genreId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainerCollection dest_ = (ru.valvonex.models.PagerContainerCollection) dest;
               		final ru.valvonex.models.PagerContainerCollection src = (ru.valvonex.models.PagerContainerCollection) source;
                                dest_.genreId = src.genreId;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainerCollection obj = (ru.valvonex.models.PagerContainerCollection) object;
                                obj.genreId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 object.genreId = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 out.writeInt(object.genreId);
			}
		});
		// isLoading uses the same one-byte flag encoding as canLoadingElse: true is written as
		// 0x01, and any byte other than 0x01 reads back as false.
		map.put("isLoading", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainerCollection dest_ = (ru.valvonex.models.PagerContainerCollection) dest;
               		final ru.valvonex.models.PagerContainerCollection src = (ru.valvonex.models.PagerContainerCollection) source;
                                dest_.isLoading = src.isLoading;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainerCollection obj = (ru.valvonex.models.PagerContainerCollection) object;
                                obj.isLoading = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 // Compares against 0x01 instead of testing for non-zero, so a stray 0xFF byte yields false rather
 // than true.
 object.isLoading = in.readByte() == 0x01;
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 out.writeByte(object.isLoading ? (byte) 0x01 : (byte) 0x00);
			}
		});
		// lastLoadedPage is not checked against loadingPage; each int is parsed and stored on its
		// own.
		map.put("lastLoadedPage", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainerCollection dest_ = (ru.valvonex.models.PagerContainerCollection) dest;
               		final ru.valvonex.models.PagerContainerCollection src = (ru.valvonex.models.PagerContainerCollection) source;
                                dest_.lastLoadedPage = src.lastLoadedPage;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainerCollection obj = (ru.valvonex.models.PagerContainerCollection) object;
                                // The parsed value is stored as it is, with no range check, so a
                                // negative page number such as -1 is kept unchanged.
                                obj.lastLoadedPage = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 object.lastLoadedPage = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 out.writeInt(object.lastLoadedPage);
			}
		});
		// loadingPage follows the same int handling as lastLoadedPage; neither handler looks at
		// the other field or at isLoading.
		map.put("loadingPage", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainerCollection dest_ = (ru.valvonex.models.PagerContainerCollection) dest;
               		final ru.valvonex.models.PagerContainerCollection src = (ru.valvonex.models.PagerContainerCollection) source;
                                dest_.loadingPage = src.loadingPage;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainerCollection obj = (ru.valvonex.models.PagerContainerCollection) object;
                                obj.loadingPage = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 object.loadingPage = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainerCollection object = (ru.valvonex.models.PagerContainerCollection) obj;
 out.writeInt(object.loadingPage);
			}
		});
	}

	@Override
	public final int getCurrentVersion() {
		// Fixed constant returned on every call; it is not computed from the fields registered in
		// fill.
		return 1646814464;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T create(Class<T> clazz) {
		// clazz is ignored, so every call returns a fresh PagerContainerCollection, and the
		// unchecked cast means a caller with an unrelated T fails only where it uses the result.
		return (T) new ru.valvonex.models.PagerContainerCollection();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T[] createArray(int size) {
		// A size of 0 gives an empty array and a negative size throws NegativeArraySizeException;
		// the unchecked cast to T[] has the same caveat as create.
		return (T[]) new ru.valvonex.models.PagerContainerCollection[size];
	}
}
