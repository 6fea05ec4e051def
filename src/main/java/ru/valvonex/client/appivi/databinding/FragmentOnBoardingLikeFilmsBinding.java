/*
 * Binds the views of a layout with a film list, title texts, a pulse view, a selection progress
 * bar and count, save and skip buttons, two more lists and a heart image. The constructor runs
 * mapBindings once to fill a 15-slot array and then casts each slot to its field. The order of the
 * assignments does not matter, but each slot index must match the id table. A rebind touches no
 * view, and mDirtyFlags alone tracks whether one is pending.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentOnBoardingLikeFilmsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fourteen ids take slots 1 to 14. The slot numbers, not the order of these lines, tie each id
   * to a field in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.on_boarding_like_films_layout, 1);
    sViewsWithIds.put(R.id.on_boarding_recycler, 2);
    sViewsWithIds.put(R.id.on_boarding_title, 3);
    sViewsWithIds.put(R.id.on_boarding_subtitle, 4);
    sViewsWithIds.put(R.id.on_boarding_ripple, 5);
    sViewsWithIds.put(R.id.selected_progress, 6);
    sViewsWithIds.put(R.id.selected_count, 7);
    sViewsWithIds.put(R.id.selected_success, 8);
    sViewsWithIds.put(R.id.button_save, 9);
    sViewsWithIds.put(R.id.button_skip, 10);
    sViewsWithIds.put(R.id.on_boarding_load_selected_layout, 11);
    sViewsWithIds.put(R.id.on_boarding_load_selected_1, 12);
    sViewsWithIds.put(R.id.on_boarding_load_selected_2, 13);
    sViewsWithIds.put(R.id.on_boarding_heart, 14);
  }
  // views
  public final ru.valvonex.uikit.UIKitButtonOld buttonSave;
  public final ru.valvonex.uikit.UIKitButtonOld buttonSkip;
  private final android.widget.FrameLayout rootView;
  public final android.widget.ImageView onBoardingHeart;
  public final android.widget.FrameLayout onBoardingLikeFilmsLayout;
  public final android.support.v7.widget.RecyclerView onBoardingLoadSelected1;
  public final android.support.v7.widget.RecyclerView onBoardingLoadSelected2;
  public final android.widget.FrameLayout onBoardingLoadSelectedLayout;
  public final android.support.v7.widget.RecyclerView onBoardingRecycler;
  public final ru.valvonex.tools.view.RipplePulseView onBoardingRipple;
  public final ru.valvonex.uikit.CustomFontTextView onBoardingSubtitle;
  public final ru.valvonex.uikit.CustomFontTextView onBoardingTitle;
  public final ru.valvonex.uikit.CustomFontTextView selectedCount;
  public final android.widget.ProgressBar selectedProgress;
  public final android.widget.ImageView selectedSuccess;

  /**
   * Starts with all bits set; the constructor narrows it to a single bit through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentOnBoardingLikeFilmsBinding(android.databinding.DataBindingComponent bindingComponent,
                                            View root) {
    super(bindingComponent, root, 0);
    // 15 is the highest slot, 14 for on_boarding_heart, plus one for the root's slot 0; a shorter
    // array would make the bindings[14] read fail.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.buttonSave = (ru.valvonex.uikit.UIKitButtonOld) bindings[9];
    this.buttonSkip = (ru.valvonex.uikit.UIKitButtonOld) bindings[10];
    this.rootView = (android.widget.FrameLayout) bindings[0];
    this.rootView.setTag(null);
    this.onBoardingHeart = (android.widget.ImageView) bindings[14];
    this.onBoardingLikeFilmsLayout = (android.widget.FrameLayout) bindings[1];
    // Both RecyclerViews come from slots 12 and 13. Swapping these indexes would silently swap the
    // two fields, because both casts still succeed.
    this.onBoardingLoadSelected1 = (android.support.v7.widget.RecyclerView) bindings[12];
    this.onBoardingLoadSelected2 = (android.support.v7.widget.RecyclerView) bindings[13];
    this.onBoardingLoadSelectedLayout = (android.widget.FrameLayout) bindings[11];
    this.onBoardingRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
    this.onBoardingRipple = (ru.valvonex.tools.view.RipplePulseView) bindings[5];
    this.onBoardingSubtitle = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
    this.onBoardingTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
    this.selectedCount = (ru.valvonex.uikit.CustomFontTextView) bindings[7];
    this.selectedProgress = (android.widget.ProgressBar) bindings[6];
    this.selectedSuccess = (android.widget.ImageView) bindings[8];
    setRootTag(root);
    // Runs last, so the dirty flag is set and a rebind is requested only after every field is
    // assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock as the writes, because Java does not guarantee that a
      // non-volatile long is read atomically without it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
