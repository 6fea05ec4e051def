/*
 * Maps SurveyGalleryScreenInitData to and from JSON and Parcel form, and copies it, by registering
 * one accessor per field under a string key. create and createArray build blank instances and
 * arrays. fill adds two accessors: one for the nested poll init data and one for the gallery type.
 * Each accessor pairs a JSON read, a Parcel write, a Parcel read and a clone. Every accessor casts
 * its Object argument to SurveyGalleryScreenInitData, so passing an instance of another class
 * throws ClassCastException.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.constants.SurveyGalleryTypes;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.SurveyGalleryScreenInitData;

public final class SurveyGalleryScreenInitDataObjectMap extends ObjectMap<String, IFieldInfo> {


    @Override
    public final <T> T create(Class<T> c) {
        // The Class argument is ignored and a fresh instance is always returned, so the unchecked
        // cast holds only when the caller asks for SurveyGalleryScreenInitData.
        return (T) new SurveyGalleryScreenInitData();
    }
    @Override
    public final <T> T[] createArray(int size) {
        // The array's slots all start as null, and a negative size throws
        // NegativeArraySizeException.
        return (T[]) new SurveyGalleryScreenInitData[size];
    }
    @Override
    public final void fill(Map fields) {
          // Both Parcel methods name PollScreenInitData.class, which keeps the write and the read
          // symmetric; changing the class on only one side would break the round trip for this
          // field.
          fields.put("data", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((SurveyGalleryScreenInitData)object).data = JacksonJsoner.readObject(parser, node, PollScreenInitData.class);
                }
                public final void write(Object object, Parcel out) {
                    Serializer.write(out, ((SurveyGalleryScreenInitData)object).data, PollScreenInitData.class);
                }
                public final void read(Object object, Parcel in) {
                    ((SurveyGalleryScreenInitData)object).data = Serializer.read(in, PollScreenInitData.class);
                }
                public final void clone(Object to, Object from) {
                    ((SurveyGalleryScreenInitData)to).data = Copier.cloneObject(((SurveyGalleryScreenInitData)from).data, PollScreenInitData.class);
                }
            });
          fields.put("galleryType", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((SurveyGalleryScreenInitData)object).galleryType = JacksonJsoner.readObject(parser, node, SurveyGalleryTypes.class);
                }
                public final void write(Object object, Parcel out) {
                    Serializer.write(out, ((SurveyGalleryScreenInitData)object).galleryType, SurveyGalleryTypes.class);
                }
                public final void read(Object object, Parcel in) {
                    ((SurveyGalleryScreenInitData)object).galleryType = Serializer.read(in, SurveyGalleryTypes.class);
                }
                public final void clone(Object to, Object from) {
                    ((SurveyGalleryScreenInitData)to).galleryType = Copier.cloneObject(((SurveyGalleryScreenInitData)from).galleryType, SurveyGalleryTypes.class);
                }
            });
    }
    @Override
    public final int getCurrentVersion() {
        // Returns the same hard-coded int on every call; nothing in this class computes or checks
        // it.
        return 1595718623;
    }
}
