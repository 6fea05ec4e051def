/*
 * Binds a BundleItemState to the slim poster of a bundle item. setState, or setVariable with id
 * 62, stores the state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags, then reads posterUrl, title, subtitle and count
 * from the state into locals. It pushes those values to the poster whenever either bit is set.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BundleItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class ContentCardBundleItemBindingImpl extends ContentCardBundleItemBinding {
    // status bit map, one flag for every binding that's a concern
    public long mDirtyFlags = -1L;
    public ContentCardBundleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, which is the poster itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ContentCardBundleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitSlimPosterBlock) bindings[0]
            );
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and is kept apart from the state bit 0x1 that
                // setState sets.
                mDirtyFlags = 2L;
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
    public final void setState(BundleItemState state) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 62, the same id that setVariable accepts for this state.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (62 == variableId) {
            setState((BundleItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String androidXDatabindingViewDataBindingSafeUnboxStateTitle = null;
        String androidXDatabindingViewDataBindingSafeUnboxStateSubtitle = null;
        int stateCount = 0;
        String statePosterUrl = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so the whole pass uses the same state object.
        BundleItemState state = mState;
        // Mask 0x3 covers both a newly set state and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the locals keep their defaults, so the poster gets a count of
                // 0 and a null url, title and subtitle.
                if (state != null) {
                    // read state.posterUrl
                    statePosterUrl = state.posterUrl;
                    // read state.title
                    androidXDatabindingViewDataBindingSafeUnboxStateTitle = state.title;
                    // read state.count
                    stateCount = state.count;
                    // read state.subtitle
                    androidXDatabindingViewDataBindingSafeUnboxStateSubtitle = state.subtitle;
                }
        }
        // Example: after construction the flags are 2, and setState(s) makes them 3; here 3 & 3 is
        // nonzero, so the poster receives s.count, s.posterUrl, s.subtitle and s.title.
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setAmountBadge(stateCount);
            ImageViewBindings.setImageUrl(this.poster, statePosterUrl);
            this.poster.setSubtitle(androidXDatabindingViewDataBindingSafeUnboxStateSubtitle);
            this.poster.setTitle(androidXDatabindingViewDataBindingSafeUnboxStateTitle);
        }
    }
}
