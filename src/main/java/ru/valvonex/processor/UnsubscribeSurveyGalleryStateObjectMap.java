/*
 * Maps UnsubscribeSurveyGalleryState to and from JSON and Parcel form, and copies it, by
 * registering four accessors under their keys. The fields are a loaded flag, an array of
 * collection item states, a subtitle and a title. The flag uses a primitive accessor with a
 * one-byte Parcel encoding. The array goes through the typed array helpers. Both strings are
 * interned after every read and share references on clone. create ignores its Class argument, and
 * each accessor casts its Object argument to UnsubscribeSurveyGalleryState, so other types throw
 * ClassCastException.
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
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState;

public final class UnsubscribeSurveyGalleryStateObjectMap extends ObjectMap<String, IFieldInfo> {


    @Override
    public final <T> T create(Class<T> c) {
        // Returns a new blank state regardless of c; the unchecked cast assumes the caller asked
        // for this type.
        return (T) new UnsubscribeSurveyGalleryState();
    }
    @Override
    public final <T> T[] createArray(int size) {
        return (T[]) new UnsubscribeSurveyGalleryState[size];
    }
    @Override
    public final void fill(Map fields) {
          // FieldInfoBoolean marks a primitive accessor: the field is a plain boolean and is never
          // left null.
          fields.put("isLoaded", new JacksonJsoner.FieldInfoBoolean() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((UnsubscribeSurveyGalleryState)object).isLoaded = JacksonJsoner.tryParseBoolean(parser);
                }
                public final void write(Object object, Parcel out) {
                    // The flag is stored as a single byte, 1 for true and 0 for false.
                    out.writeByte(((UnsubscribeSurveyGalleryState)object).isLoaded ? (byte)1 : (byte)0);
                }
                public final void read(Object object, Parcel in) {
                    ((UnsubscribeSurveyGalleryState)object).isLoaded = in.readByte() == 1;
                }
                public final void clone(Object to, Object from) {
                    ((UnsubscribeSurveyGalleryState)to).isLoaded = ((UnsubscribeSurveyGalleryState)from).isLoaded;
                }
            });
          fields.put("items", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((UnsubscribeSurveyGalleryState)object).items = JacksonJsoner.readArray(parser, node, CollectionItemState.class).toArray(new CollectionItemState[0]);
                }
                public final void write(Object object, Parcel out) {
                    // Writes and reads both name CollectionItemState.class, so the Parcel form of
                    // the items stays symmetric.
                    Serializer.writeArray(out, ((UnsubscribeSurveyGalleryState)object).items, CollectionItemState.class);
                }
                public final void read(Object object, Parcel in) {
                    ((UnsubscribeSurveyGalleryState)object).items = Serializer.readArray(in, CollectionItemState.class);
                }
                public final void clone(Object to, Object from) {
                    ((UnsubscribeSurveyGalleryState)to).items = Copier.cloneArray(((UnsubscribeSurveyGalleryState)from).items, CollectionItemState.class);
                }
            });
          fields.put("subtitle", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((UnsubscribeSurveyGalleryState)object).subtitle = parser.getValueAsString();
                    // getValueAsString can return null, and intern on null would throw
                    // NullPointerException; interning lets equal subtitles share one instance.
                    if (((UnsubscribeSurveyGalleryState)object).subtitle != null) {
                        ((UnsubscribeSurveyGalleryState)object).subtitle = ((UnsubscribeSurveyGalleryState)object).subtitle.intern();
                    }
                }
                public final void write(Object object, Parcel out) {
                    out.writeString(((UnsubscribeSurveyGalleryState)object).subtitle);
                }
                public final void read(Object object, Parcel in) {
                    ((UnsubscribeSurveyGalleryState)object).subtitle = in.readString();
                    // The Parcel read can also give null, so the same guard precedes intern here.
                    if (((UnsubscribeSurveyGalleryState)object).subtitle != null) {
                        ((UnsubscribeSurveyGalleryState)object).subtitle = ((UnsubscribeSurveyGalleryState)object).subtitle.intern();
                    }
                }
                public final void clone(Object to, Object from) {
                    ((UnsubscribeSurveyGalleryState)to).subtitle = ((UnsubscribeSurveyGalleryState)from).subtitle;
                }
            });
          fields.put("title", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((UnsubscribeSurveyGalleryState)object).title = parser.getValueAsString();
                    // Same null guard and interning as for the subtitle; the title is handled
                    // identically on every path.
                    if (((UnsubscribeSurveyGalleryState)object).title != null) {
                        ((UnsubscribeSurveyGalleryState)object).title = ((UnsubscribeSurveyGalleryState)object).title.intern();
                    }
                }
                public final void write(Object object, Parcel out) {
                    out.writeString(((UnsubscribeSurveyGalleryState)object).title);
                }
                public final void read(Object object, Parcel in) {
                    ((UnsubscribeSurveyGalleryState)object).title = in.readString();
                    if (((UnsubscribeSurveyGalleryState)object).title != null) {
                        ((UnsubscribeSurveyGalleryState)object).title = ((UnsubscribeSurveyGalleryState)object).title.intern();
                    }
                }
                public final void clone(Object to, Object from) {
                    ((UnsubscribeSurveyGalleryState)to).title = ((UnsubscribeSurveyGalleryState)from).title;
                }
            });
    }
    @Override
    public final int getCurrentVersion() {
        // Returns a fixed constant on every call; this class neither derives nor checks it.
        return 1712414044;
    }
}
