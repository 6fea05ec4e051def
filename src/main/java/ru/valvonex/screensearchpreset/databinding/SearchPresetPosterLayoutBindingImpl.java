/*
 * Renders one CollectionItemState onto a slim poster block: title, age rating, image URL, and the
 * footer passed to the paid-type subtitle binding. setState stores the state, marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and, when the state bit or the
 * full-rebind bit 0x2 is set, reads the four fields once and pushes them to the poster.
 */
package ru.valvonex.screensearchpreset.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.screensearchpreset.BR;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class SearchPresetPosterLayoutBindingImpl extends SearchPresetPosterLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // state variables
    private long mDirtyFlags = -1L;

    public SearchPresetPosterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot only, because the root view is itself the poster block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchPresetPosterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (UiKitSlimPosterBlock) bindings[0]
            );
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask tested in executeBindings, so the first pass
                // renders even before any state is set.
                mDirtyFlags = 0x2L;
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

    @Override
    public void setState(@Nullable CollectionItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setState during the pass queue another pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state.posterFooter
        PosterFooter statePosterFooter = null;
        // state.title
        java.lang.String stateTitle = null;
        // state.imageUrl
        java.lang.String stateImageUrl = null;
        // state.ageRating
        int stateAgeRating = 0;
        // state
        CollectionItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no state, every field keeps its default (null title, URL and footer, and
                // age rating 0), and these are pushed to the poster as they are.
                if (state != null) {
                    // read state.posterFooter
                    statePosterFooter = state.posterFooter;
                    // read state.title
                    stateTitle = state.title;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.ageRating
                    stateAgeRating = state.ageRating;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.poster.setTitle(stateTitle);
            this.poster.setAgeRating(stateAgeRating);
            // The image and subtitle go through static helpers that take the poster view, rather
            // than through the view's own setters.
            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, statePosterFooter);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted. A value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (BR.state == variableId) {
            setState((CollectionItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
