/*
 * Binds a TvChannelState to a slim poster block: setState stores the state, marks bit 0x1 dirty
 * and schedules a rebind, and executeBindings later copies the state's title, subtitle, image URL,
 * progress, live flag and current content text onto the poster. Bit 0x2 stands for a full
 * invalidation and is set by invalidateAll, which the constructor calls, so the first pass applies
 * both the state fields and the fixed caption flag.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.TvChannelState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class PagesTvChannelItemBindingImpl extends PagesTvChannelItemBinding  {

    public long mDirtyFlags = -1L;

    public PagesTvChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, the poster block, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PagesTvChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitSlimPosterBlock) bindings[0]);
        this.channel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable TvChannelState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 62, the same id setVariable matches, so property-change
        // callbacks registered on this binding hear of it.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateCurrentContentText = null;
        String stateTitle = null;
        String stateImageUrl = null;
        int stateProgress = 0;
        String stateSubtitle = null;
        TvChannelState state = mState;
        boolean stateLive = false;

        // Mask 0x3 covers both a new state (0x1) and a full invalidation (0x2); with a null state
        // every field keeps its default, so the poster gets null texts, progress 0 and no live
        // icon.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                stateCurrentContentText = state.currentContentText;
                stateTitle = state.title;
                stateImageUrl = state.imageUrl;
                stateProgress = state.progress;
                stateSubtitle = state.subtitle;
                stateLive = state.live;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.setImageUrl(this.channel, stateImageUrl);
            this.channel.setProgress(stateProgress);
            this.channel.setSubtitle(stateSubtitle);
            this.channel.setTitle(stateTitle);
            this.channel.setCurrentContentOverlayHasIcon(stateLive);
            this.channel.setCurrentContentText(stateCurrentContentText);
        }
        // the caption flag is constant, so it is set only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // After construction the flags are 0x2 and this runs; a later setState leaves only
            // 0x1, so this call is skipped on that pass.
            this.channel.setCurrentContentOverlayHasCaption(true);
        }
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the variable was not taken; a value of
        // another type under id 62 fails the cast with ClassCastException.
        if (62 == variableId) {
            setState((TvChannelState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
