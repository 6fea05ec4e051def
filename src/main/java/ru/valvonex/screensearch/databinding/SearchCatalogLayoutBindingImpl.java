/*
 * Maps the search catalog layout's views into fields, then keeps the cancel button and the search
 * input in step with the focus, query and icon state objects. Each setter stores its value, sets
 * one bit in a shared dirty mask under the object's lock and schedules a rebind. executeBindings
 * later takes and clears that mask, reads only the state fields whose bits are set and pushes the
 * results into the views. A separate initial bit, set by the constructor through invalidateAll,
 * also applies status-bar offsets to three containers and forces every state-driven view to
 * refresh.
 */
package ru.valvonex.screensearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SearchFocusState;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.screensearch.BR;
import ru.valvonex.screensearch.R;

public class SearchCatalogLayoutBindingImpl extends SearchCatalogLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry an id but no binding expression land in slots 6 to 11. Slots 0 to 5 hold the
   * views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.list_top_space, 6);
    sViewsWithIds.put(R.id.pager, 7);
    sViewsWithIds.put(R.id.tabs, 8);
    sViewsWithIds.put(R.id.content_overlay, 9);
    sViewsWithIds.put(R.id.recycler_suggest, 10);
    sViewsWithIds.put(R.id.show_all_results, 11);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final FrameLayout mboundView5;

  public SearchCatalogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The twelve slots cover the six tagged views plus the six id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SearchCatalogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-to-field order here must match the superclass constructor's parameter order. For
    // example, slot 3 goes to searchInput and slot 4 goes to cancel.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (ru.valvonex.uikit.UiKitButton) bindings[4]
      , (android.view.View) bindings[9]
      , (android.widget.Space) bindings[6]
      , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[7]
      , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[10]
      , (ru.valvonex.uikit.input.UiKitInput) bindings[3]
      , (android.widget.LinearLayout) bindings[11]
      , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[8]
      );
    this.blurerContainer.setTag(null);
    this.cancel.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.searchInput.setTag(null);
    // invalidateAll comes last, so the first binding pass sees every field already assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning here rather than OR-ing is enough, because 0x8 is part of every mask checked
        // in executeBindings. Masks 0x9, 0xa and 0xc all include it, so a full pass refreshes
        // everything.
        mDirtyFlags = 0x8L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An id other than the three known variables leaves state unchanged and returns false. A known
    // id given an object of the wrong type fails at the cast.
    boolean variableSet = true;
    if (BR.focusState == variableId) {
      setFocusState((ru.valvonex.models.screen.state.SearchFocusState) variable);
    }
    else if (BR.queryState == variableId) {
      setQueryState((ru.valvonex.models.screen.state.SearchQueryState) variable);
    }
    else if (BR.iconState == variableId) {
      setIconState((ru.valvonex.models.screen.state.SearchQueryIconState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFocusState(@Nullable SearchFocusState FocusState) {
    this.mFocusState = FocusState;
    synchronized(this) {
      // Bit 0x1 marks focus. It is set under the lock, so a concurrent executeBindings either
      // takes it now or leaves it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.focusState);
    super.requestRebind();
  }

  @Override
  public void setQueryState(@Nullable SearchQueryState QueryState) {
    this.mQueryState = QueryState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.queryState);
    super.requestRebind();
  }

  @Override
  public void setIconState(@Nullable SearchQueryIconState IconState) {
    this.mIconState = IconState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.iconState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask in one locked step means a setter called during this pass marks
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.valvonex.models.screen.state.SearchFocusState focusState = mFocusState;
    ru.valvonex.models.screen.state.SearchQueryState queryState = mQueryState;
    ru.valvonex.models.screen.state.SearchQueryIconState iconState = mIconState;

    int focusStateIsInFocusViewVISIBLEViewGONE = 0;
    java.lang.String queryStateQuery = null;
    int iconStateIconRes = 0;

    // This block runs when either the focus bit or the initial bit is set. A null focusState
    // counts as not focused, so the cancel button becomes GONE.
    if ((dirtyFlags & 0x9L) != 0) {

        boolean focusStateIsInFocus = false;
        if (focusState != null) {
          // read focusState.isInFocus
          focusStateIsInFocus = focusState.isInFocus;
        }
        if((dirtyFlags & 0x9L) != 0) {
          if(focusStateIsInFocus) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }


        // read focusState.isInFocus ? View.VISIBLE : View.GONE
        focusStateIsInFocusViewVISIBLEViewGONE = ((focusStateIsInFocus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // This runs on bit 0x2 or 0x8. With a null queryState, the input is given null text.
    if ((dirtyFlags & 0xaL) != 0) {

            if (queryState != null) {
                // read queryState.query
                queryStateQuery = queryState.query;
            }
    }
    // This runs on bit 0x4 or 0x8. A null iconState yields icon resource 0.
    if ((dirtyFlags & 0xcL) != 0) {

            if (iconState != null) {
                // read iconState.iconRes
                iconStateIconRes = iconState.iconRes;
            }
    }
    // Only the initial bit applies these offsets, so state setters alone never reapply the
    // status-bar inset. The third container's extra amount is the search_input_text_height
    // dimension in pixels.
    if ((0x8L & dirtyFlags) != 0) {

        ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.blurerContainer, 0f);
        ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView1, 0f);
        ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView5, this.mboundView5.getResources().getDimension(R.dimen.search_input_text_height));
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.cancel.setVisibility(focusStateIsInFocusViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.searchInput.setButtonIconSrc(iconStateIconRes);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.searchInput.setInputText(queryStateQuery);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
