/*
 * Binds one BundleState to a UiKitSlimPosterBlock that is itself the layout's root view, copying
 * the bundle's count, poster URL, subtitle and title onto the block. setBundle stores the state,
 * sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2 instead. executeBindings
 * later takes and clears those flags under the object's lock and pushes the values when either bit
 * is set. The dirty flags are the one piece of state that the setter, the invalidation path and
 * the binding pass all share.
 */
package ru.valvonex.screencontent.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.content.state.BundleState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class ContentCardCollectionItemLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final UiKitSlimPosterBlock poster;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 2; value 1 marks a new bundle and value 2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BundleState mBundle;

    public ContentCardCollectionItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for exactly one bound view; with no includes and no id table, slot 0 holds the
        // root, which is the poster block itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        poster.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because executeBindings tests the mask 0x3
                // and treats bit 2 the same as a bundle change.
                mDirtyFlags = 2L;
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


    /**
     * The reference is stored before the dirty bit is set, so a pass that sees bit 1 reads the new
     * bundle; null is allowed and makes the next pass show count 0 with null texts and URL.
     */
    public final void setBundle(@Nullable BundleState Bundle) {
        this.mBundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step means a setter that runs during
            // this pass marks the flags again and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String bundleSubtitle = null;
        int bundleCount = 0;
        java.lang.String bundleTitle = null;
        java.lang.String bundlePosterUrl = null;
        ru.valvonex.client.screensimpl.content.state.BundleState bundle = mBundle;

        // Example: after only setBundle the flags are 1, and 1 & 3 = 1, so the block runs; after
        // invalidateAll they are 2, and 2 & 3 = 2; only 0 skips the reads and the view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bundle != null) {
                    // read bundle.subtitle
                    bundleSubtitle = bundle.subtitle;
                    // read bundle.count
                    bundleCount = bundle.count;
                    // read bundle.title
                    bundleTitle = bundle.title;
                    // read bundle.posterUrl
                    bundlePosterUrl = bundle.posterUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setAmountBadge(bundleCount);
            // The URL goes to ImageViewBindings rather than to the block directly, and it is null
            // when no bundle has been set.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, bundlePosterUrl);
            this.poster.setSubtitle(bundleSubtitle);
            this.poster.setTitle(bundleTitle);
        }
    }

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
