/*
 * Binds a WatchLaterItemState to a single broad poster block that is also the layout's root. The
 * constructor maps that one view and invalidates so a first bind is pending. setState stores the
 * state, sets dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the flags
 * under the lock, reads the image URL, title, subtitle, details and paid type, and writes them to
 * the poster. The image and the paid-type footer go through static binding helpers, and the texts
 * go through the poster's setters.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindings;
import ru.valvonex.client.screensimpl.main.state.WatchLaterItemState;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public final class PagesWatchLaterItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitBroadPosterBlock poster;
    private WatchLaterItemState mState;
    // bit 0x1: state changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PagesWatchLaterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is only one slot: the root view itself is the poster, so bindings[0] is both the
        // root and the poster field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitBroadPosterBlock) bindings[0];
        this.poster.setTag(null);
        setRootTag(root);
        // The poster is assigned before this call, so the scheduled first bind has a view to write
        // to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 0x2 discards any pending 0x1, and both bits cause the same full
            // rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setState(WatchLaterItemState State) {
        // The state is stored before the bit is set, so the bind that follows reads this value.
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setState during the bind
            // marks new work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence stateDetails = null;
        BindingBroadPosterBlockUtils.PaidType statePaidType = null;
        String stateImageUrl = null;
        WatchLaterItemState state= mState;
        java.lang.CharSequence stateSubtitle = null;
        java.lang.CharSequence stateTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state all five values stay null, and that null is passed to every setter
            // and helper below.
            if (state != null) {
                // read state.details
                stateDetails = state.details;
                // read state.subtitle
                stateSubtitle = state.subtitle;
                // read state.title
                stateTitle = state.title;
                // read state.imageUrl
                stateImageUrl = state.imageUrl;
                // read state.paidType
                statePaidType = state.paidType;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setTitle(stateTitle);
            this.poster.setSubtitle(stateSubtitle);
            this.poster.setDetails(stateDetails);
            UiKitBroadPosterBlockBindings.setPaidTypeFooter(this.poster, statePaidType);
        }
    }

  /**
   * Every variable id, 45 included, is reported as unhandled, so callers must use setState.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
