/*
 * Shows either the progress bar or the image of the loader layout, depending on
 * ProcessingState.isSuccess. setState stores the state, sets bit 0x1 and requests a rebind, while
 * invalidateAll, called from the constructor, sets bit 0x2. executeBindings takes and clears the
 * bits under the lock and, if either bit is set, recomputes both visibilities from the current
 * state.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import ru.valvonex.screensubscriptiononboarding.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState;

public class RecommendsLoaderLayoutBindingImpl extends RecommendsLoaderLayoutBinding {
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * The progress bar is visible while the state is null or not successful; mboundView2 is the
   * image shown on success.
   */
  @NonNull
  public final ProgressBar mboundView1;
  @NonNull
  public final ImageView mboundView2;
  public RecommendsLoaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
  // Three slots: the root LinearLayout, the progress bar and the image.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private RecommendsLoaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    final Object[] localBindings = bindings;
    final LinearLayout boundView0 = (LinearLayout) localBindings[0];
    boundView0.setTag(null);
    this.mboundView1 = (ProgressBar) localBindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) localBindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
    // Bit 0x2 belongs to no variable; it falls inside the 0x3 mask, so it forces a full refresh on
    // the next pass.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setState(@Nullable ProcessingState State) {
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
    boolean stateIsSuccess = false;
    // Reading and clearing the flags in one step means a setState during this pass schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProcessingState state = mState;
    int stateIsSuccessViewVISIBLEViewGONE = 0;
    int stateIsSuccessViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state leaves stateIsSuccess false, which shows the progress bar and hides the
      // image.
      if (state != null) {
        // read state.isSuccess
        stateIsSuccess = state.isSuccess;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(stateIsSuccess) {
          dirtyFlags |= 0x28L;
        }
        else {
          dirtyFlags |= 0x14L;
        }
      }

      // The two values mirror each other, so exactly one view is visible: with isSuccess true the
      // image is VISIBLE and the progress bar GONE, and otherwise the reverse.
      stateIsSuccessViewVISIBLEViewGONE = ((stateIsSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      stateIsSuccessViewGONEViewVISIBLE = ((stateIsSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(stateIsSuccessViewGONEViewVISIBLE);
      this.mboundView2.setVisibility(stateIsSuccessViewVISIBLEViewGONE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
        if (BR.state == variableId) {
            setState((ProcessingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
