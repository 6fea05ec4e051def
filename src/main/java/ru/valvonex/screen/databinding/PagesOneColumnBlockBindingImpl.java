/*
 * Binds a one-column block layout to a BlockState, filling a UiKitBlockHeader and switching list
 * scrolling on or off. setState sets flag 0x1 and invalidateAll sets 0x2, and either bit makes
 * executeBindings read every state field it uses. Some header values are derived: the image shows
 * only when imageUrl is non-null, and the subtitle is the first entry of the subtitle array. A
 * null state makes every text null and every boolean false.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.BlockState;

public class PagesOneColumnBlockBindingImpl extends PagesOneColumnBlockBinding {

    public PagesOneColumnBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the header and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PagesOneColumnBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitBlockHeader) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        this.header.setTag(null);
        this.list.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the header and list are filled on the
        // first pass even before any state is set.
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
    public final void setState(@Nullable BlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR preserves a pending invalidation bit; requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((BlockState) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock so that a concurrent setState starts
            // a new pass instead of being missed.
            mDirtyFlags = 0;
        }
        java.lang.String stateImageUrl = null;
        java.lang.String stateTitle = null;
        java.lang.String stateSubtitle0 = null;
        java.lang.String[] stateSubtitle = null;
        java.lang.String stateOverTitle = null;
        boolean stateIsTitleArrowVisible = false;
        boolean stateEnableBlockScroll = false;
        boolean stateIsArrowVisible = false;
        ru.valvonex.models.screen.state.BlockState state = mState;
        // Stays false when the state is null, because imageUrl is then null too.
        boolean stateIsImageVisibleJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null state skips every read, leaving the null and false defaults declared
                // above.
                if (state != null) {
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.title
                    stateTitle = state.title;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.overTitle
                    stateOverTitle = state.overTitle;
                    // read state.isTitleArrowVisible
                    stateIsTitleArrowVisible = state.isTitleArrowVisible;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                    // read state.isArrowVisible
                    stateIsArrowVisible = state.isArrowVisible;
                }


                // read state.imageUrl != null
                stateIsImageVisibleJavaLangObjectNull = (stateImageUrl) != (null);


                // read state.subtitle[0]
                if (stateSubtitle != null) {
                    // getFromArray returns null when the index is outside the array, so an empty
                    // subtitle array gives a null subtitle. For example, subtitle {"a","b"} gives
                    // "a".
                    stateSubtitle0 = (java.lang.String) androidx.databinding.ViewDataBinding.getFromArray(stateSubtitle, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each header setter receives a value, possibly null or false, on every pass where
            // either flag is set.
            this.header.setIsArrowVisible(stateIsArrowVisible);
            this.header.setIsTitleArrowVisible(stateIsTitleArrowVisible);
            this.header.setTitle(stateTitle);
            this.header.setSubtitle(stateSubtitle0);
            this.header.setOverTitle(stateOverTitle);
            // For example, imageUrl "x" makes this true, while a null imageUrl or a null state
            // makes it false.
            this.header.setIsImageVisible(stateIsImageVisibleJavaLangObjectNull);
            // The url, even when null, goes to the header's own image view, which the header
            // exposes through getImageView.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(stateImageUrl, this.header.getImageView());
            // With a null state this passes false.
            this.list.setCanScroll(stateEnableBlockScroll);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
