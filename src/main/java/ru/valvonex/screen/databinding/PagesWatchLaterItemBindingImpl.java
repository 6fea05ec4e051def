/*
 * Binds a WatchLaterItemState to a broad poster block. setState stores the state, marks bit 0x1
 * and requests a rebind; invalidateAll, run from the constructor, marks bit 0x2. executeBindings
 * takes and clears the flags, then, when either bit is set, reads the state through its getters
 * and sets details, image, footer, subtitle and title on the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.state.WatchLaterItemState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class PagesWatchLaterItemBindingImpl extends PagesWatchLaterItemBinding  {

    public long mDirtyFlags = -1L;

    public PagesWatchLaterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PagesWatchLaterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitBroadPosterBlock) bindings[0]);
        this.poster.setTag(null);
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
    public final void setState(@Nullable WatchLaterItemState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 62, which setVariable also accepts, so a variable set by id and a direct
        // setState call take the same path.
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
        PosterFooter stateFooter = null;
        String stateTitle = null;
        String stateSubtitle = null;
        WatchLaterItemState state = mState;
        String stateDetails = null;
        String stateImageUrl = null;

        // Both a new state and a full invalidation pass this mask; with a null state every value
        // stays null, so the poster is cleared, including its footer text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                stateFooter = state.getPosterFooter();
                stateTitle = state.getTitle();
                stateSubtitle = state.getSubtitle();
                stateDetails = state.getDetails();
                stateImageUrl = state.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.poster.setDetails(stateDetails);
            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            // A missing footer removes the footer text but leaves whatever footer style the poster
            // already had.
            if (stateFooter == null) {
                this.poster.setFooter(null);
            } else {
                this.poster.setFooter(stateFooter.title);
                int footerStyle = stateFooter.style;
                // -1 means no explicit footer style
                if (footerStyle != -1) {
                    // For a footer with style -1 only the title changes, so a reused poster keeps
                    // the style from its previous item; any other value is passed to
                    // setFooterStyle as is.
                    this.poster.setFooterStyle(footerStyle);
                }
            }
            this.poster.setSubtitle(stateSubtitle);
            this.poster.setTitle(stateTitle);
        }
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            // A value of another type under id 62 fails the cast with ClassCastException.
            setState((WatchLaterItemState) variable);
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
