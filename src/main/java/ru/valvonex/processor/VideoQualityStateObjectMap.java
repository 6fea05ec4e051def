/*
 * Maps VideoQualityState, which has a single title string, to and from JSON and Parcel, and copies
 * it. fill registers one accessor under "title". That accessor reads the string, interns it when
 * it is not null, writes it raw to the Parcel, and shares the reference on clone. create and
 * createArray return a blank state and an array of nulls, and getCurrentVersion returns a fixed
 * constant.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.models.screen.state.VideoQualityState;

public final class VideoQualityStateObjectMap extends ObjectMap<String, IFieldInfo> {


    @Override
    public final <T> T create(Class<T> c) {
        // The Class argument is not consulted; a new VideoQualityState is returned every time.
        return (T) new VideoQualityState();
    }
    @Override
    public final <T> T[] createArray(int size) {
        return (T[]) new VideoQualityState[size];
    }
    @Override
    public final void fill(Map fields) {
          fields.put("title", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((VideoQualityState)object).title = parser.getValueAsString();
                    // getValueAsString may give null, and calling intern on null would throw
                    // NullPointerException; interning lets equal titles share one instance.
                    if (((VideoQualityState)object).title != null) {
                        ((VideoQualityState)object).title = ((VideoQualityState)object).title.intern();
                    }
                }
                public final void write(Object object, Parcel out) {
                    out.writeString(((VideoQualityState)object).title);
                }
                public final void read(Object object, Parcel in) {
                    ((VideoQualityState)object).title = in.readString();
                    // The Parcel read can yield null too, so the guard is repeated before intern.
                    if (((VideoQualityState)object).title != null) {
                        ((VideoQualityState)object).title = ((VideoQualityState)object).title.intern();
                    }
                }
                public final void clone(Object to, Object from) {
                    ((VideoQualityState)to).title = ((VideoQualityState)from).title;
                }
            });
    }
    @Override
    public final int getCurrentVersion() {
        return 1195259493;
    }
}
