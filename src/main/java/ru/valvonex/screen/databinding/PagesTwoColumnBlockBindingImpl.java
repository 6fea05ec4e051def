/*
 * Binds a BlockState to a block header and its recycler list. setState stores the state, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the flags under the lock, then, if either bit is set, reads the state's fields and pushes
 * them to the header (arrows, title, over-title, first subtitle line, image) and sets whether the
 * list may scroll.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitBlockHeader;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesTwoColumnBlockBindingImpl extends PagesTwoColumnBlockBinding  {

    public long mDirtyFlags = -1L;

    public PagesTwoColumnBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are looked up: the root LinearLayout at index 0, the header at 1 and the
        // list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PagesTwoColumnBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitBlockHeader) bindings[1], (UiKitRecyclerView) bindings[2]);
        this.header.setTag(null);
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
    public final void setState(@Nullable BlockState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means a setState that arrives during
        // binding sets its bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isArrowVisible = false;
        String stateTitle = null;
        String stateImageUrl = null;
        boolean isTitleArrowVisible = false;
        String stateOverTitle = null;
        boolean stateImageUrlBoolean = false;
        String[] stateSubtitle = null;
        String stateSubtitleJavaLangStringOne = null;
        BlockState state = mState;
        boolean stateEnableBlockScroll = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                isArrowVisible = state.isArrowVisible;
                stateTitle = state.title;
                stateImageUrl = state.imageUrl;
                isTitleArrowVisible = state.isTitleArrowVisible;
                stateOverTitle = state.overTitle;
                stateSubtitle = state.subtitle;
                stateEnableBlockScroll = state.enableBlockScroll;
            }

            // The header image is shown only when a URL exists, so a null state or a null imageUrl
            // hides the image.
            stateImageUrlBoolean = (stateImageUrl) != (null);

            // only the first subtitle line is shown in the header
            if (stateSubtitle != null) {
                // getFromArray returns null for an index past the end, so an empty subtitle array
                // leaves the header subtitle null; for {"Drama", "Comedy"} the header shows only
                // "Drama".
                stateSubtitleJavaLangStringOne = (String) getFromArray(stateSubtitle, 0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setIsArrowVisible(isArrowVisible);
            this.header.setIsTitleArrowVisible(isTitleArrowVisible);
            this.header.setTitle(stateTitle);
            this.header.setSubtitle(stateSubtitleJavaLangStringOne);
            this.header.setOverTitle(stateOverTitle);
            this.header.setIsImageVisible(stateImageUrlBoolean);
            ImageViewBindings.setImageUrl(stateImageUrl, this.header.getImageView());
            // With a null state this is false, so the list cannot scroll until a state enables it.
            this.list.setCanScroll(stateEnableBlockScroll);
        }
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
}
