/*
 * Binds one slim poster view to a person search result. setPosterState stores the state, sets a
 * dirty bit and asks for a rebind, and executeBindings later copies the title, subtitle, secondary
 * title and image onto the poster. The dirty bits in mDirtyFlags are read and cleared under the
 * instance lock. The constructor maps the root view as the poster and invalidates everything, so
 * the first pass writes the poster even before any state is set.
 */
package ru.valvonex.screensearchresult.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screensimpl.searchresult.state.PersonItemState;
import ru.valvonex.screen.R;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class PersonResultLayoutItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitSlimPosterBlock poster;
    /**
     * Bit 0x1 marks a new poster state and bit 0x2 a full refresh, and either one makes
     * executeBindings rewrite every poster field. It starts as all bits set until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    private PersonItemState mPosterState;

    public PersonResultLayoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 folds into the full-refresh bit,
            // which leads to the same rebind work.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setPosterState(PersonItemState posterState) {
        this.mPosterState = posterState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a setPosterState call that lands during
            // binding sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharSequence posterStateSecondaryTitle;
        String posterStateUrl;
        CharSequence posterStateSubTitle;
        final PersonItemState posterState = this.mPosterState;
        CharSequence posterStateTitle;
        // The 0x3 mask covers both bits. With neither bit set, the fields stay null and the poster
        // is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            posterStateSecondaryTitle = null;
            posterStateUrl = null;
            posterStateSubTitle = null;
            posterStateTitle = null;

            // A null state is still bound: the poster gets null texts and takes the null-url image
            // branch.
            if (posterState != null) {
                // read posterState.secondaryTitle
                posterStateSecondaryTitle = posterState.secondaryTitle;
                // read posterState.url
                posterStateUrl = posterState.url;
                // read posterState.subTitle
                posterStateSubTitle = posterState.subTitle;
                // read posterState.title
                posterStateTitle = posterState.title;
            }
        } else {
            posterStateSecondaryTitle = null;
            posterStateUrl = null;
            posterStateSubTitle = null;
            posterStateTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setTitle(posterStateTitle);
            final ImageView imageView = this.poster.getImageView();
            // the url may carry the name of a placeholder instead of an address
            if (posterStateUrl == null) {
                ApplyImageToViewCallback.clearBitmapAndRecycle(imageView);
                imageView.setImageResource(R.color.varna);
            } else if (posterStateUrl.equals(ImageViewBindings.Placeholder.ACTOR.name())) {
                imageView.setImageResource(ImageViewBindings.Placeholder.ACTOR.resId);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                ImageFetcher.getInstance().loadImage(posterStateUrl, new ApplyImageToViewCallback(imageView));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            this.poster.setSubtitle(posterStateSubTitle);
            this.poster.setSecondTitle(posterStateSecondaryTitle);
        }
    }

  /**
   * Returning false reports the id as not handled, because the state reaches this binding only
   * through setPosterState.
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
