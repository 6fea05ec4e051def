/*
 * Concrete binding for pages_continue_watch_item that copies a ContinueWatchItemState into the
 * poster view. Changes are tracked in the mDirtyFlags bit set: setState sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and clears
 * those bits under the object's lock. It then reads mState and pushes footer, image URL, progress,
 * subtitle, title and text badge into the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;

public class PagesContinueWatchItemBindingImpl extends PagesContinueWatchItemBinding {

    public PagesContinueWatchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; index 0 is the poster, found through its binding tag
        // since no id lookup table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesContinueWatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[0]
            );
        // Clears the tag that mapBindings used to find the poster, so the view no longer carries a
        // binding marker.
        this.poster.setTag(null);
        setRootTag(root);
        // Schedules the first bind; the all-ones initial value of mDirtyFlags is replaced by 0x2
        // even before any state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.state, so a caller setting variables by id learns
        // this layout has no such variable.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.ContinueWatchItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable ru.valvonex.models.screen.state.ContinueWatchItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.state hear of the new value before the views
        // are rebound.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setState that lands while this method runs sets
            // a fresh bit, so hasPendingBindings stays true and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateFooter = null;
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.TextBadge stateTextBadge = null;
        java.lang.String stateImageUrl = null;
        int stateProgress = 0;
        ru.valvonex.models.screen.state.ContinueWatchItemState state = mState;
        java.lang.String stateSubtitle = null;

        // Mask 0x3 covers both bits. Example: after construction the flags are 0x2, and
        // setState(s) makes them 0x3. Because 0x3 & 0x3 is nonzero, s is read; with neither bit
        // set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves every local at its default, so the poster receives null
                // texts, a null badge and progress 0.
                if (state != null) {
                    // read state.footer
                    stateFooter = state.footer;
                    // read state.title
                    stateTitle = state.title;
                    // read state.textBadge
                    stateTextBadge = state.textBadge;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.progress
                    stateProgress = state.progress;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every poster property is written on any dirty pass, even when only one field of the
            // state changed.
            this.poster.setFooter(stateFooter);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setProgress(stateProgress);
            this.poster.setSubtitle(stateSubtitle);
            this.poster.setTitle(stateTitle);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setAuxTextBadge(this.poster, stateTextBadge);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
