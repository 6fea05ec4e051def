/*
 * Registers the only accessor that TvChannelsMovedOnboardingSegment needs: one flag, mapped
 * through JSON, Parcel and clone paths. As in the other maps, create returns a new blank segment
 * whatever class is passed, createArray returns a typed array of nulls, and getCurrentVersion
 * returns a fixed constant. The accessor casts its Object argument to the segment type, so any
 * other object throws ClassCastException.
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
import ru.valvonex.models.TvChannelsMovedOnboardingSegment;

public final class TvChannelsMovedOnboardingSegmentObjectMap extends ObjectMap<String, IFieldInfo> {


    @Override
    public final <T> T create(Class<T> c) {
        return (T) new TvChannelsMovedOnboardingSegment();
    }
    @Override
    public final <T> T[] createArray(int size) {
        return (T[]) new TvChannelsMovedOnboardingSegment[size];
    }
    @Override
    public final void fill(Map fields) {
          // The key is the snake_case JSON name, while the assigned field is
          // tvChannelsMovedOnboarding; this entry is the only link between the two.
          fields.put("tv_channels_moved_onboarding", new JacksonJsoner.FieldInfo() {
                public final void read(Object object, JsonParser parser, JsonNode node) throws IOException {
                    ((TvChannelsMovedOnboardingSegment)object).tvChannelsMovedOnboarding = JacksonJsoner.readObject(parser, node, Boolean.class);
                }
                public final void write(Object object, Parcel out) {
                    // The write and the read below both name Boolean.class, so the value travels
                    // the same typed path in both directions.
                    Serializer.write(out, ((TvChannelsMovedOnboardingSegment)object).tvChannelsMovedOnboarding, Boolean.class);
                }
                public final void read(Object object, Parcel in) {
                    ((TvChannelsMovedOnboardingSegment)object).tvChannelsMovedOnboarding = Serializer.read(in, Boolean.class);
                }
                public final void clone(Object to, Object from) {
                    ((TvChannelsMovedOnboardingSegment)to).tvChannelsMovedOnboarding = Copier.cloneObject(((TvChannelsMovedOnboardingSegment)from).tvChannelsMovedOnboarding, Boolean.class);
                }
            });
    }
    @Override
    public final int getCurrentVersion() {
        return 344809556;
    }
}
