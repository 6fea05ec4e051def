/*
 * Describes PagerContainer, which has the same paging state as the collection variant
 * (canLoadingElse, isLoading, genreId, lastLoadedPage and loadingPage) plus id and the pair
 * yearFrom and yearTo. fill registers eight handlers: two flags, which travel in the Parcel as one
 * byte each, and six ints, which travel with readInt/writeInt. Each handler copies one field
 * between instances, parses it from the current JSON token, and reads or writes it on a Parcel. No
 * handler reads or changes any field other than its own. create and createArray always return
 * PagerContainer objects and arrays, whatever class is requested.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Parcel;

public final class PagerContainerObjectMap extends ru.valvonex.mapping.ObjectMap<String, IFieldInfo> {
	@Override
	public final void fill(Map<String, IFieldInfo> map) {
		// The flag takes one byte in the Parcel, and the read and write below must keep that
		// single-byte form together.
		map.put("canLoadingElse", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.canLoadingElse = src.canLoadingElse;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                // tryParseBoolean reads the parser's current token; root goes
                                // unused for scalar fields in this map.
                                obj.canLoadingElse = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 // Only the byte 0x01 counts as true; 0x00 or any other value, for example 0x02, reads back as
 // false.
 object.canLoadingElse = in.readByte() == 0x01;
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 // Emits exactly 0x01 or 0x00, so a round trip maps true to 0x01 to true and false to 0x00 to
 // false.
 out.writeByte(object.canLoadingElse ? (byte) 0x01 : (byte) 0x00);
			}
		});
		// genreId is a plain int; the six int handlers in this map differ only in which field they
		// copy, parse and transfer.
		map.put("genreId", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.genreId = src.genreId;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                // The parsed value is assigned without any range check.
                                obj.genreId = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 object.genreId = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeInt(object.genreId);
			}
		});
		// id uses the same int handling as the others; the map does nothing to keep ids unique or
		// non-zero.
		map.put("id", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                // Ints are copied by value, so source and destination share
                                // nothing after clone.
                                dest_.id = src.id;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                obj.id = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 // readInt pairs with writeInt in the write below; changing only one of them would make the two
 // directions disagree on this field's data.
 object.id = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeInt(object.id);
			}
		});
		// isLoading repeats the one-byte flag encoding of canLoadingElse: 0x01 for true, and
		// anything else reads as false.
		map.put("isLoading", new JacksonJsoner.FieldInfoBoolean() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.isLoading = src.isLoading;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                obj.isLoading = JacksonJsoner.tryParseBoolean(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 // Testing for 0x01 exactly, rather than for non-zero, means a byte such as 0xFF reads as false.
 object.isLoading = in.readByte() == 0x01;
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeByte(object.isLoading ? (byte) 0x01 : (byte) 0x00);
			}
		});
		// lastLoadedPage is not compared with loadingPage here; each value is stored on its own.
		map.put("lastLoadedPage", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.lastLoadedPage = src.lastLoadedPage;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                // A negative page such as -1 from JSON is stored unchanged, since
                                // no bounds are applied.
                                obj.lastLoadedPage = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 object.lastLoadedPage = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeInt(object.lastLoadedPage);
			}
		});
		// loadingPage shares the int handling of lastLoadedPage and does not consult isLoading.
		map.put("loadingPage", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.loadingPage = src.loadingPage;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                obj.loadingPage = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 object.loadingPage = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeInt(object.loadingPage);
			}
		});
		// yearFrom and yearTo are separate entries, each parsed and transferred independently of
		// the other.
		map.put("yearFrom", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.yearFrom = src.yearFrom;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                // Stored as parsed, with no check against yearTo.
                                obj.yearFrom = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 object.yearFrom = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeInt(object.yearFrom);
			}
		});
		// Nothing ties yearTo to yearFrom, so a yearTo smaller than yearFrom is copied, parsed and
		// written unchanged.
		map.put("yearTo", new JacksonJsoner.FieldInfoInt() {
			@Override
			public final void clone(Object dest, Object source) {
               		final ru.valvonex.models.PagerContainer dest_ = (ru.valvonex.models.PagerContainer) dest;
               		final ru.valvonex.models.PagerContainer src = (ru.valvonex.models.PagerContainer) source;
                                dest_.yearTo = src.yearTo;
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode root) throws IOException {
               		final ru.valvonex.models.PagerContainer obj = (ru.valvonex.models.PagerContainer) object;
                                obj.yearTo = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
				public final void read(Object obj, Parcel in) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 // readInt here must stay paired with writeInt below for yearTo to round-trip through the Parcel.
 object.yearTo = in.readInt();
			}

			@Override
				public final void write(Object obj, Parcel out) {
    final ru.valvonex.models.PagerContainer object = (ru.valvonex.models.PagerContainer) obj;
 out.writeInt(object.yearTo);
			}
		});
	}

	@Override
	public final int getCurrentVersion() {
		// Fixed constant returned on every call; it is not derived from the eight handlers in
		// fill.
		return -1292244320;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T create(Class<T> clazz) {
		// clazz is ignored and a new PagerContainer is built on each call; the unchecked cast
		// means a mismatched T fails only where the caller uses it.
		return (T) new ru.valvonex.models.PagerContainer();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T[] createArray(int size) {
		// An array of size 0 is empty, and a negative size throws NegativeArraySizeException; the
		// cast to T[] is unchecked, as in create.
		return (T[]) new ru.valvonex.models.PagerContainer[size];
	}
}
