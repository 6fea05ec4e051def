/*
 * Implements the pages screen binding with a two-bit dirty mask guarded by the instance lock.
 * setState and invalidateAll set bits and request a rebind. executeBindings takes and clears the
 * mask, then writes the state's title and loading flag into the views, and it applies the app bar
 * padding only on a full rebind.
 */
package ru.valvonex.screenpages.databinding;

import ru.valvonex.screenpages.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.PagesScreenState;
import ru.valvonex.screenpages.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class PagesScreenLayoutBindingImpl extends PagesScreenLayoutBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // the grid layout view goes to binding slot 5
    sViewsWithIds.put(R.id.empty_content_layout, 5);
  }

  public PagesScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 6-slot array from the view tree: slot 0 is the root CoordinatorLayout,
    // slots 1 to 4 are the tagged views, and slot 5 is the grid found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private PagesScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (UiKitTextView) bindings[2]
        , (UiKitGridLayout) bindings[5]
        , (UiKitRecyclerView) bindings[3]
        , (UiKitToolbar) bindings[4]
        );
    // Binding tags are cleared once the views are captured; the title is the exception and keeps
    // the tag header.
    this.appBar.setTag(null);
    this.appBarTitle.setTag("header");
    this.list.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2, so the first pass applies the padding and also
    // reads the state, since 0x2 lies inside the 0x3 mask.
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
  public final void setState(@Nullable PagesScreenState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    boolean appBindingsEx = false;
    String stateTitle = null;
    boolean stateIsLoading = false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PagesScreenState state = mState;

    // A null state leaves the title null and isLoading false, so both title views are cleared and
    // the list can scroll.
    if ((dirtyFlags & 0x3L) != 0) {

        if (state != null) {
          // read state.title
          stateTitle = state.title;
          // read state.isLoading
          stateIsLoading = state.isLoading;
        }
        // read !state.isLoading
        appBindingsEx = !stateIsLoading;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on a full rebind; after a plain setState the mask is 0x1, so the padding is not
      // reapplied.
      ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.appBarTitle, stateTitle);
      // Scrolling is off while loading: isLoading true gives setCanScroll(false).
      this.list.setCanScroll(appBindingsEx);
      this.toolbar.setTitle(stateTitle);
    }
  }
  // bit 0x1: state changed, bit 0x2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.state == variableId) {
            setState((PagesScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
