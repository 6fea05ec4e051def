/*
 * Wraps a last-watched video in the base model, or acts as a disabled stub with no video that is
 * told apart by an integer id.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.LastWatchedVideo;

public class LocalLastWatchedModel extends LocalBaseModel<LastWatchedVideo> {

    private final int mId;

    /**
     * Stub form: disabled, flagged as stub, null model; the id keeps stubs distinct from one
     * another.
     */
    public LocalLastWatchedModel(int id) {
        super(false, true, null);
        mId = id;
    }

    public LocalLastWatchedModel(boolean isEnabled, LastWatchedVideo model) {
        super(isEnabled, false, model);
        // Every real item gets id 0, so its equality rests on the enabled flag and the video.
        mId = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LocalLastWatchedModel that = (LocalLastWatchedModel) o;

        return mId == that.mId;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mId;
        return result;
    }
}
