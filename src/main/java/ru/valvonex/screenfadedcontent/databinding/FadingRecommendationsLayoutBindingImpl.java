/*
 * Shows or hides the see-also title and list together from ContentRecommendationsState.isVisible.
 * setState stores the state, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under the object's lock, and when either bit is
 * set it applies one visibility to both views.
 */
package ru.valvonex.screenfadedcontent.databinding;

import ru.valvonex.screenfadedcontent.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class FadingRecommendationsLayoutBindingImpl extends FadingRecommendationsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public FadingRecommendationsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is a LinearLayout, 1 the title and 2 the list, and the constructor hands them
    // to the base class in list-then-title order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FadingRecommendationsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[2]
        , (UiKitTextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.seeAlsoList.setTag(null);
    this.seeAlsoTitle.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x2 so that the first pass binds fully.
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
  public final void setState(@Nullable ContentRecommendationsState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered here.
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together keeps a setState made during binding from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean stateIsVisible = false;
    int stateIsVisibleViewVisibility = 0;
    ContentRecommendationsState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null state counts as not visible, so both views are set to GONE.
        if (state != null) {
          // read state.isVisible
          stateIsVisible = state.isVisible;
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(stateIsVisible) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read state.isVisible ? VISIBLE : GONE
        stateIsVisibleViewVisibility = stateIsVisible ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: isVisible true gives VISIBLE for both views; false gives GONE, which also frees
        // their space in the layout.
        this.seeAlsoList.setVisibility(stateIsVisibleViewVisibility);
        this.seeAlsoTitle.setVisibility(stateIsVisibleViewVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other variable ids return false and leave the state unchanged.
        if (BR.state == variableId) {
            setState((ContentRecommendationsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
