/*
 * Binds a PersonItemState to a single slim poster view, which is also the root, so mapBindings
 * needs only one slot. setState stores the state, raises flag 0x1 and asks for a rebind.
 * executeBindings then copies the flags under the lock, reads title, role, image URL and secondary
 * title, and writes them to the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class PagesPersonItemBindingImpl extends PagesPersonItemBinding {

  public PagesPersonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private PagesPersonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Flag 0x2 stands for a full refresh. The constructor calls this after the field
        // initializer has set all bits, so the first pass starts from 0x2 alone.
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
    public final void setState(@Nullable PersonItemState State) {
      // The field is written before the flag is raised under the lock, so a pass that sees 0x1
      // reads the new state.
      this.mState = State;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Notifies listeners with the same property id that setVariable matches, so setting the
      // state by either path raises the same change.
      notifyPropertyChanged(62);
      super.requestRebind();
    }

  @Override
  public final void executeBindings() {
    // Copies and clears the flags in one locked step. A setState arriving during the pass sets a
    // fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateTitle = null;
    java.lang.String stateRole = null;
    java.lang.String stateImageUrl = null;
    boolean statePosterViewImageBindingNoPhoto = false;
    java.lang.String stateSecondaryTitle = null;
    PersonItemState state = mState;

    // Mask 0x3 covers both the state bit and the full-refresh bit. For example, after construction
    // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the poster is filled.
    if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.role
                    stateRole = state.role;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.secondaryTitle
                    stateSecondaryTitle = state.secondaryTitle;
                    // The no-photo flag is true only for a non-null state with a null image URL.
                    // With a null state every local keeps its default, so the poster gets null
                    // texts and the flag stays false.
                    statePosterViewImageBindingNoPhoto = (stateImageUrl) == (null);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                this.poster.setContentDescription(stateTitle);
            }
            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setSecondTitle(stateSecondaryTitle);
            this.poster.setSubtitle(stateRole);
            this.poster.setTitle(stateTitle);
            this.poster.setUseNoPhotoPersonPoster(statePosterViewImageBindingNoPhoto);
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the id that setState notifies. Any other id leaves the binding
        // unchanged and returns false, and a value of another type fails the cast.
        if (62 == variableId) {
            setState((PersonItemState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and there is never a change
    // to react to.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
