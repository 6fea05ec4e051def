/*
 * Shows one TV channel item: the background view is visible only while the state is selected, and
 * the logo is loaded from logoUrl through ImageViewBindings.setImageUrl. setTvChannelItemState
 * stores the state, raises a dirty bit and requests a rebind. executeBindings then copies and
 * clears the bits under the lock, reads the state once, and applies both views. A null state hides
 * the background and passes a null URL.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.TvChannelItemState;

public class TvChannelPlayerLayoutItemBindingImpl extends TvChannelPlayerLayoutItemBinding {

    // 0x1L: tvChannelItemState changed, 0x2L: full rebind
    public long mDirtyFlags = -1;

    public TvChannelPlayerLayoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout, 1 the background and 2 the logo. No views are placed
        // by id, hence the null table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TvChannelPlayerLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[2]
        );
        this.background.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.tvChannelLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full rebind reapplies both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setTvChannelItemState(@Nullable TvChannelItemState TvChannelItemState) {
        this.mTvChannelItemState = TvChannelItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 69 is the id that setVariable routes to this setter.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A non-null value of another type fails the cast.
        if (69 == variableId) {
            setTvChannelItemState((TvChannelItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so there is no observable to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a state set during the bind from being
            // lost, since it raises fresh bits.
            mDirtyFlags = 0;
        }
        java.lang.String tvChannelItemStateLogoUrl = null;
        boolean tvChannelItemStateIsSelected = false;
        ru.valvonex.models.screen.state.TvChannelItemState tvChannelItemState = mTvChannelItemState;
        int viewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (tvChannelItemState != null) {
                // read tvChannelItemState.logoUrl
                tvChannelItemStateLogoUrl = tvChannelItemState.logoUrl;
                // read tvChannelItemState.isSelected
                tvChannelItemStateIsSelected = tvChannelItemState.isSelected;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // For example, isSelected true gives background VISIBLE, and false or a null state
                // gives GONE.
                if (tvChannelItemStateIsSelected) {
                    dirtyFlags |= 0x8L;
                    viewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x4L;
                    viewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.background.setVisibility(viewVISIBLEViewGONE);
            // Reached on every state change or full rebind, so setImageUrl is called again even
            // when the URL is null.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(tvChannelItemStateLogoUrl, this.tvChannelLogo);
        }
    }
}
