/*
 * Binds a ProblemCategoriesListState to the categories screen. The constructor maps nine views
 * into slots, keeps the root FrameLayout as mboundView0 and forces a full first bind. setState, or
 * setVariable through it, then stores a new state and sets dirty bit 0x1. executeBindings takes
 * the dirty bits and pushes the state's items array into the recycler list. Only on a full redraw
 * (bit 0x2) does it add the status-bar top margin to the root.
 */
package ru.valvonex.screenproblemcategories.databinding;

import ru.valvonex.screenproblemcategories.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.ProblemCategoriesListState;
import ru.valvonex.models.screen.state.ProblemCategoryItemState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ProblemCategoriesScreenLayoutBindingImpl extends ProblemCategoriesScreenLayoutBinding {

  /**
   * Maps view ids to binding slots 2 through 8. Slots 0 and 1 hold the root FrameLayout and the
   * list.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.problem_categories_root, 2);
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.app_bar, 3);
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.back_button, 4);
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.title, 5);
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.subtitle, 6);
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.problem_categories_scroll, 7);
    sViewsWithIds.put(ru.valvonex.screenproblemcategories.R.id.problem_categories_grid, 8);
  }
  public final FrameLayout mboundView0;

  public ProblemCategoriesScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ProblemCategoriesScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: for example, slot 3 is the app
    // bar, slot 1 the list and slot 5 the title.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (ImageView) bindings[4]
        , (UiKitGridLayout) bindings[8]
        , (CoordinatorLayout) bindings[2]
        , (UiKitRecyclerView) bindings[1]
        , (NestedScrollView) bindings[7]
        , (UiKitTextView) bindings[6]
        , (UiKitTextView) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing the tags on the two views that carry bindings removes the markers used to find them
    // during mapping.
    this.mboundView0.setTag(null);
    this.problemCategoriesList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the redraw bit is set, yet the 0x3 checks below still cover the state paths.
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
  public final void setState(ProblemCategoriesListState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProblemCategoryItemState[] stateItems = null;
    ProblemCategoriesListState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.items
                    stateItems = state.items;
                }
    }
    // Only a full redraw reaches this branch. setState alone leaves 0x1, and 0x1 & 0x2 is 0, so
    // the margin is added after construction or invalidateAll, not on every state change.
    if ((dirtyFlags & 0x2L) != 0) {

        ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView0, 0.0);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null state passes a null items array to the list.
        RecyclerBindings.setItems(this.problemCategoriesList, stateItems);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ProblemCategoriesListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
