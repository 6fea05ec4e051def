/*
 * Binds a BlockState to a block header and a list. setState stores the state, ORs dirty bit 0x1,
 * notifies property 62 and requests a rebind; executeBindings snapshots and clears the flags,
 * reads seven state fields plus derived values, then sets them on the header and list.
 * invalidateAll sets bit 0x2 so that the first pass runs without a state. mDirtyFlags is the state
 * shared across these calls and is guarded by the instance lock.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModernPagesOneColumnBlockBindingImpl extends ModernPagesOneColumnBlockBinding  {

    public long mDirtyFlags = -1L;

    public ModernPagesOneColumnBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the LinearLayout root, 1 the header and 2 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ModernPagesOneColumnBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header and list arguments are in the order the base constructor expects, header
        // first, even though the slot numbers differ.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitBlockHeader) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        this.header.setTag(null);
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass runs with a null state, so the header gets null texts, hidden arrows and
        // a hidden image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 2, the invalidate bit, discarding any earlier value.
                mDirtyFlags = 2;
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

    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR preserves a pending invalidate bit rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state property
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 62 is handled; other ids return false and change nothing.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass works on this local copy, so bits set by setState after this point trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateIsArrowVisible = false;
        java.lang.String stateTitle = null;
        java.lang.String stateImageUrl = null;
        java.lang.String stateSubtitleIndex0 = null;
        java.lang.String stateOverTitle = null;
        // Set true when imageUrl is non-null; for example, imageUrl "a.png" gives true, and null
        // gives false.
        boolean isStateImageUrlNull = false;
        java.lang.String[] stateSubtitle = null;
        boolean stateEnableBlockScroll = false;
        boolean stateIsTitleArrowVisible = false;
        ru.valvonex.models.screen.state.BlockState state = mState;

        // Both bits share mask 0x3, so a state change and a full invalidate read the same fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves every local at its default, such as false or null, which
                // hides the arrows and image and clears the texts.
                if (state != null) {
                    // read state.isArrowVisible
                    stateIsArrowVisible = state.isArrowVisible;
                    // read state.title
                    stateTitle = state.title;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.overTitle
                    stateOverTitle = state.overTitle;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                    // read state.isTitleArrowVisible
                    stateIsTitleArrowVisible = state.isTitleArrowVisible;
                }


                // read !(state.imageUrl == null)
                isStateImageUrlNull = !(stateImageUrl == null);
                // read state.subtitle[0]
                if (stateSubtitle != null) {
                    // Only the first subtitle entry is shown; getFromArray returns null for an
                    // empty array, so the header subtitle is cleared instead of throwing.
                    stateSubtitleIndex0 = (java.lang.String) ViewDataBinding.getFromArray(stateSubtitle, 0);
                }
        }
        // Views are written under the same condition as the read step.
        if ((dirtyFlags & 0x3L) != 0) {

            this.header.setIsArrowVisible(stateIsArrowVisible);
            this.header.setIsTitleArrowVisible(stateIsTitleArrowVisible);
            this.header.setTitle(stateTitle);
            this.header.setSubtitle(stateSubtitleIndex0);
            this.header.setOverTitle(stateOverTitle);
            // Image visibility follows the non-null test above, so the image is shown whenever a
            // URL is present.
            this.header.setIsImageVisible(isStateImageUrlNull);
            // Takes the raw URL even when it is null; the visibility flag set just above is what
            // hides the image.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(stateImageUrl, this.header.getImageView());
            // With no state, scrolling is false, so the list cannot scroll.
            this.list.setCanScroll(stateEnableBlockScroll);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
