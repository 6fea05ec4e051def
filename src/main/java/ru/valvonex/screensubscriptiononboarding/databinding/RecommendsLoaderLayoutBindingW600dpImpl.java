/*
 * Gives RecommendsLoaderLayoutBinding the same behaviour as RecommendsLoaderLayoutBindingImpl: the
 * ProcessingState passed to setState decides whether the progress bar or the image is visible. The
 * setter bit 0x1 and the refresh bit 0x2 from invalidateAll both fall inside the 0x3 mask, so
 * either one makes executeBindings recompute both visibilities. When no state is set, the progress
 * bar is shown.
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

public class RecommendsLoaderLayoutBindingW600dpImpl extends RecommendsLoaderLayoutBinding {
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Visible unless the current state reports success.
   */
  @NonNull
  public final ProgressBar mboundView1;
  /**
   * Visible only when the current state reports success.
   */
  @NonNull
  public final ImageView mboundView2;
  public RecommendsLoaderLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
  // Three mapped slots, used as root, progress bar and image in that order.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private RecommendsLoaderLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root,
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
    // The constructor relies on this bit to make the first pass run, even if setState is never
    // called.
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
      // Bit 0x1 is ORed in, so a pending full refresh is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    boolean stateIsSuccess = false;
    // Taken and cleared under the lock, so a setState that arrives mid-pass sets a new bit and is
    // not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProcessingState state = mState;
    int stateIsSuccessViewVISIBLEViewGONE = 0;
    int stateIsSuccessViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // When the state is null, isSuccess stays false.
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

      // Example: with isSuccess true the image gets VISIBLE and the progress bar GONE; with false
      // or no state the reverse, so exactly one of the two is shown.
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
        // Ids other than state return false and leave the binding unchanged.
        if (BR.state == variableId) {
            setState((ProcessingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
