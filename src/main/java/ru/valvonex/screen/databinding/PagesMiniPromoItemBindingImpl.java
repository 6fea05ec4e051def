/*
 * Fills the root UiKitSlimPosterBlock from a MiniPromoItemState: the image URL goes through
 * ImageViewBindings.setImageUrl, and the title goes to the poster's setTitle. setState stores the
 * state, sets dirty bit 0x1, notifies property 62 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. After the rebind request, the framework runs executeBindings, which swaps the
 * flags to zero and applies both values when either bit was set.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.MiniPromoItemState;

public class PagesMiniPromoItemBindingImpl extends PagesMiniPromoItemBinding  {

    /**
     * All bits are set at first, then the constructor's invalidateAll resets the field to 2. It is
     * touched only inside synchronized(this).
     */
    public long mDirtyFlags = -1;

    public PagesMiniPromoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
    }
    private PagesMiniPromoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0]
            );
        this.poster.setTag(null);
        setRootTag(root);

        // Ensures the first pass runs even if setState is never called; the poster then receives a
        // null title and a null image URL.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    public final void setState(@Nullable MiniPromoItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Uses the same id 62 that setVariable accepts, so both setters raise an identical change
        // notification.
        notifyPropertyChanged(62);
        super.requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setState racing this pass sets
            // a bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MiniPromoItemState state = mState;
        java.lang.String stateTitle = null;
        java.lang.String stateImageUrl = null;

        // Example: setState alone leaves the flags at 0x1, and 0x1 & 0x3 = 1, so both fields are
        // read and pushed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null state leaves both locals null, and those nulls are still handed to the
                // poster.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL is applied before the title. Both calls run together whenever either
            // flag bit is set.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setTitle(stateTitle);
        }
    }
}
