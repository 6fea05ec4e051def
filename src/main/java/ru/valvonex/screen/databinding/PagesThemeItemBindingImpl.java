/*
 * Binds a MiniPromoItemState to a tile: the image URL goes to the background ImageView through
 * ImageViewBindings and the title goes to the text view. mapBindings fills four slots, with the
 * overlay found by id through sViewsWithIds at slot 3 and the root UiKitAspectRatioLayout kept in
 * mboundView0. A full invalidation also turns on the click transformer for the root, while a state
 * change alone rebinds only the image and the title.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.MiniPromoItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitTextView;

public class PagesThemeItemBindingImpl extends PagesThemeItemBinding {

    /**
     * Maps view ids to array slots for views that have no expressions; R.id.overlay lands at
     * bindings[3], which the constructor passes as the base's overlay.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 3);
    }
    /**
     * The root view is kept so that executeBindings can apply the click transformer to it.
     */
    @NonNull
    public final UiKitAspectRatioLayout mboundView0;

    public long mDirtyFlags = -1L;

    public PagesThemeItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PagesThemeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (UiKitTextView) bindings[2]
            );
        this.background.setTag(null);
        this.mboundView0 = (UiKitAspectRatioLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 covers the one-time root setup as well as the image and the title.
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

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((MiniPromoItemState) variable);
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
    public final void setState(@Nullable MiniPromoItemState mState) {
        this.mState = mState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        String stateTitle = null;
        String stateImageUrl = null;
        MiniPromoItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state both values stay null and are still passed on, so setImageUrl and
            // setText receive null rather than being skipped.
            if (state != null) {
                // read state.title
                stateTitle = state.title;
                // read state.imageUrl
                stateImageUrl = state.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.setImageUrl(stateImageUrl, this.background);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
        // Only bit 0x2 reaches here, set by the constructor's invalidateAll or a later
        // invalidateAll; setState's 0x1 alone skips it, since the value is the constant true.
        // Example: dirtyFlags 0x1 updates the image and title but not the root.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.mboundView0, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
