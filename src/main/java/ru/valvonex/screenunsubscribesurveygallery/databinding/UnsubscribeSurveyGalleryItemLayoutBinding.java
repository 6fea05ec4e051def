/*
 * Binds one SlimPosterBlockState to a layout whose root is a single UiKitSlimPosterBlock.
 * setPosterState stores the state, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings later reads and clears those bits under the lock. If either bit
 * was set, it copies the state's age rating, image URL, subtitle and title onto the poster.
 */
package ru.valvonex.screenunsubscribesurveygallery.databinding;

public final  class UnsubscribeSurveyGalleryItemLayoutBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster;
    // variables
    private ru.valvonex.client.screens.state.SlimPosterBlockState mPosterState;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public UnsubscribeSurveyGalleryItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // One view slot and no ids or includes, so slot 0 holds the root poster view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0];
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending 0x1 bit, but executeBindings
                // tests both bits with the same 0x3 mask, so the result is the same.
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

    public void setPosterState(ru.valvonex.client.screens.state.SlimPosterBlockState PosterState) {
        this.mPosterState = PosterState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers listening for property id 36 are told before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags inside the lock means a setter call made
            // during the rest of this method sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String posterStateImageUrl = null;
        int posterStateAgeRating = 0;
        java.lang.String posterStateSubtitle = null;
        java.lang.String posterStateTitle = null;
        ru.valvonex.client.screens.state.SlimPosterBlockState posterState = mPosterState;

        // Mask 0x3 covers both a new state (0x1) and a full invalidation (0x2); either one rebinds
        // all four fields.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null state the defaults stay in place, so the poster receives null texts, a
            // null image URL and age rating 0.
            if (posterState != null) {
                // read posterState.imageUrl
                posterStateImageUrl = posterState.imageUrl;
                // read posterState.ageRating
                posterStateAgeRating = posterState.ageRating;
                // read posterState.subtitle
                posterStateSubtitle = posterState.subtitle;
                // read posterState.title
                posterStateTitle = posterState.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.poster.setAgeRating(posterStateAgeRating);
                // The image URL goes through the static ImageViewBindings adapter, not a setter on
                // the poster.
                ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, posterStateImageUrl);
                this.poster.setSubtitle(posterStateSubtitle);
                this.poster.setTitle(posterStateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): posterState
        flag 1 (0x2L): null
    flag mapping end*/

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
