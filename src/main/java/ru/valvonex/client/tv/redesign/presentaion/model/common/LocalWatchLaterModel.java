/*
 * Wraps watch-later content in the base model, or acts as a disabled stub with no content, told
 * apart by an integer id.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.UserlistContent;

public class LocalWatchLaterModel extends LocalBaseModel<UserlistContent> {

    private final int mId;

    /**
     * Stub form: disabled, flagged as stub, null model; the id keeps stubs distinct from one
     * another.
     */
    public LocalWatchLaterModel(int id) {
        super(false, true, null);
        mId = id;
    }

    public LocalWatchLaterModel(boolean isEnabled, UserlistContent model) {
        super(isEnabled, false, model);
        // Every real item gets id 0, so its equality rests on the enabled flag and the content.
        mId = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LocalWatchLaterModel that = (LocalWatchLaterModel) o;

        return mId == that.mId;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mId;
        return result;
    }
}
