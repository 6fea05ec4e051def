/*
 * Binds a BlockState to a block header and a two-column list. setState or setVariable stores the
 * state, marks bit 0x1 and requests a rebind. executeBindings then copies the header fields, works
 * out image visibility and the first subtitle, and writes them all together with the list's scroll
 * flag. A full refresh uses bit 0x2, and a pass that sees either bit rewrites every view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModernPagesTwoColumnBlockBindingImpl extends ModernPagesTwoColumnBlockBinding {

    public ModernPagesTwoColumnBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the header and 2 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ModernPagesTwoColumnBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitBlockHeader) bindings[1], (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        // Each mapped view has its lookup tag cleared once mapBindings has placed it.
        this.header.setTag(null);
        this.list.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with the full-refresh bit, which alone is enough to
                // pass the 0x3 check.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 62, the id that setVariable accepts for the state.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without touching the state.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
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
            // Reading and clearing under one lock lets a concurrent setState set a new bit that
            // this pass will not lose.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateIsArrowVisible = false;
        java.lang.String stateTitle = null;
        java.lang.String stateImageUrl = null;
        java.lang.String stateOverTitle = null;
        boolean stateEnableBlockScroll = false;
        ru.valvonex.models.screen.state.BlockState state = mState;
        boolean stateIsTitleArrowVisible = false;
        boolean headerImageViewVisibility = false;
        java.lang.String stateSubtitle1 = null;
        java.lang.String[] stateSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state leaves every local at its default, so the header gets null texts,
                // hidden arrows and no image, and the list does not scroll.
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


                // read stateImageUrl != null
                headerImageViewVisibility = stateImageUrl != null;
                // read null != stateSubtitle
                if (null != stateSubtitle) {
                    // read stateSubtitle[0]
                    stateSubtitle1 = (java.lang.String) ViewDataBinding.getFromArray(stateSubtitle, 0);
                }
        }
        // Every header setter runs on each pass, even if only one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setIsArrowVisible(stateIsArrowVisible);
            this.header.setIsTitleArrowVisible(stateIsTitleArrowVisible);
            this.header.setTitle(stateTitle);
            this.header.setSubtitle(stateSubtitle1);
            this.header.setOverTitle(stateOverTitle);
            this.header.setIsImageVisible(headerImageViewVisibility);
            // The URL is passed on even when null, together with the header's own image view.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(stateImageUrl, this.header.getImageView());
            // The list follows enableBlockScroll, which is false when the state is missing.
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
