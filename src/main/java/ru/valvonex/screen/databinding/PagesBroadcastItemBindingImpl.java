/*
 * Fills a single UiKitSlimPosterBlock, the layout root, from a BroadcastThumbItemState. setState
 * stores the state, sets dirty bit 0x1, notifies property 62 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads six fields from the state and pushes them through the poster's
 * setters and the ImageViewBindings and UiKitSlimPosterBlockBindings helpers.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.state.BroadcastThumbItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class PagesBroadcastItemBindingImpl extends PagesBroadcastItemBinding  {

    public PagesBroadcastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: the poster is both the root and bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesBroadcastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Overwrites the flags. A pending state bit is still covered, because
                // executeBindings reacts to either bit under the 0x3 mask.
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
        // Accepts only property id 62, the one setState notifies. Any other id returns false and
        // changes nothing.
        if (62 == variableId) {
            setState((BroadcastThumbItemState) variable);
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
    public final void setState(BroadcastThumbItemState State) {
        this.mState = State;
        synchronized(this) {
            // ORing keeps an invalidate-all bit that has not yet been consumed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock lets a setState made during this pass mark the
            // binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateThumbUrl = null;
        String stateThumbSubtitle = null;
        String stateThumbTitle = null;
        TextBadge stateTextBadge = null;
        String stateTitle = null;
        PosterFooter stateStatus = null;
        BroadcastThumbItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all six locals stay null, and each setter below receives null.
                if (state != null) {
                    // read state.thumbUrl
                    stateThumbUrl = state.thumbUrl;
                    // read state.textBadge
                    stateTextBadge = state.textBadge;
                    // read state.title
                    stateTitle = state.title;
                    // read state.thumbSubtitle
                    stateThumbSubtitle = state.thumbSubtitle;
                    // read state.status
                    stateStatus = state.status;
                    // read state.thumbTitle
                    stateThumbTitle = state.thumbTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The overlay title and extra come from the thumb fields, while setTitle below uses
            // the separate title field.
            this.poster.setBroadcastOverlayExtra(stateThumbSubtitle);
            this.poster.setBroadcastOverlayTitle(stateThumbTitle);
            // This is the view-first overload of setImageUrl, and it sends the thumbnail URL to
            // the poster itself.
            ImageViewBindings.setImageUrl(this.poster, stateThumbUrl);
            // The PosterFooter status reaches the poster only through this helper.
            UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, stateStatus);
            ImageViewBindings.setTextBadge(this.poster, stateTextBadge);
            this.poster.setTitle(stateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
