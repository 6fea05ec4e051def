/*
 * Binds a PromoItemState to a poster view that is also the root. setState stores the state, sets
 * flag 0x1 and asks for a rebind. executeBindings reads the age rating and image URL and hands
 * them to the poster, and only on a full refresh does it also turn on the click transformer.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.PromoItemState;
import ru.valvonex.uikit.poster.UiKitPoster;

public class PagesPromoItemBindingImpl extends PagesPromoItemBinding {

  public PagesPromoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private PagesPromoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitPoster) bindings[0]
        );
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 here makes the next pass run both the state writes and the one-time
        // click transformer setup.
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
    public final void setState(@Nullable PromoItemState State) {
      this.mState = State;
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
      // The flags are copied and cleared under the lock, so a concurrent setState is seen by the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateAgeRating = 0;
    java.lang.String stateImageUrl = null;
    PromoItemState state = mState;

    // Example: after setState the flags are 0x1. 0x1 & 0x3 updates the rating and image, while 0x1
    // & 0x2 is zero and skips the transformer call.
    if ((dirtyFlags & 0x3L) != 0) {

                // A null state leaves the age rating at 0 and the image URL null, and both are
                // still pushed to the poster.
                if (state != null) {
                    // read state.ageRating
                    stateAgeRating = state.ageRating;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setAgeRating(stateAgeRating);
            // The URL goes first here, and the target is the poster's inner image view rather than
            // the poster itself.
            ImageViewBindings.setImageUrl(stateImageUrl, this.poster.getImageView());
    }
    if ((dirtyFlags & 0x2L) != 0) {

            // The argument is a constant, so this runs only when the full-refresh bit is set,
            // which happens on construction or after invalidateAll.
            ViewBindings.setUseClickTransformer(this.poster, true);
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((PromoItemState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
