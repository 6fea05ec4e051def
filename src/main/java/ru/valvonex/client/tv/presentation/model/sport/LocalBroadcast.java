/*
 * Mutable holder for a broadcast's info, an informer text and an action, any of which may be null.
 * Value equality and hashing cover all three fields.
 */
package ru.valvonex.client.tv.presentation.model.sport;

import androidx.annotation.Nullable;

import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.utils.ObjectUtils;

/**
 * The fields are public and not final. Reassigning one changes hashCode, so an instance should not
 * be changed while it is a key in a hashed collection.
 */
public class LocalBroadcast {
    @Nullable
    public BroadcastInfo mBroadcastInfo;
    @Nullable
    public String mInformerText;
    @Nullable
    public BaseAction mAction;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass is never equal to a
        // plain LocalBroadcast.
        if (o == null || getClass() != o.getClass()) return false;

        final LocalBroadcast that = (LocalBroadcast) o;

        if (!ObjectUtils.equals(mBroadcastInfo, that.mBroadcastInfo)) return false;
        if (!ObjectUtils.equals(mInformerText, that.mInformerText)) return false;

        return ObjectUtils.equals(mAction, that.mAction);
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0 at its step, so an instance with all three fields null hashes to
        // 0.
        int result = mBroadcastInfo != null ? mBroadcastInfo.hashCode() : 0;
        result = 31 * result + (mInformerText != null ? mInformerText.hashCode() : 0);
        result = 31 * result + (mAction != null ? mAction.hashCode() : 0);
        return result;
    }
}
