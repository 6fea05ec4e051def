/*
 * Fills PromotionScreenLayoutBinding with real views and copies a PromotionState into them. The
 * constructor walks the inflated tree once with mapBindings, using sViewsWithIds for views found
 * by id and the layout's binding tags for the rest. It then clears those tags and forces a first
 * rebind. setState and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind, and executeBindings later takes and clears those bits and updates only the views tied to
 * them. Text and visibility come from the state's fields and its has* checks, while the status bar
 * padding is applied only on a full rebind.
 */
package ru.valvonex.screenpromotion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenpromotion.BR;
import ru.valvonex.screenpromotion.R;

public class PromotionScreenLayoutBindingImpl extends PromotionScreenLayoutBinding {

  /**
   * Maps view resource ids to their slots in the 16-entry bindings array. Slots 0 to 9 are found
   * through binding tags instead, so these ids take slots 10 to 15.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 10);
    sViewsWithIds.put(R.id.icon_container, 11);
    sViewsWithIds.put(R.id.icon, 12);
    sViewsWithIds.put(R.id.close_button, 13);
    sViewsWithIds.put(R.id.content_container, 14);
    sViewsWithIds.put(R.id.content_badges, 15);
  }
  /**
   * The mboundView fields hold views that have bound expressions but no id, and each number is
   * that view's slot in the bindings array.
   */
  @NonNull
  public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView1;
  @NonNull
  public final ru.valvonex.uikit.poster.UiKitTextBadge mboundView2;
  @NonNull
  public final android.widget.Space mboundView3;
  @NonNull
  public final ru.valvonex.uikit.poster.UiKitTextBadge mboundView4;
  @NonNull
  public final android.widget.LinearLayout mboundView8;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView9;

  public PromotionScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the size of the bindings array and covers slots 0 to 15, which the private constructor
    // reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private PromotionScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers must match those in sViewsWithIds and the layout's tags, or a cast would
    // hit the wrong view type.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitButton) bindings[7]
        , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[13]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        , (ru.valvonex.uikit.UiKitTextView) bindings[5]
        , (ru.valvonex.uikit.UiKitTextView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ScrollView) bindings[10]
        );
    // The tags were needed only to find these views, and clearing them leaves the root tag set by
    // setRootTag as the one that remains.
    this.actionButton.setTag(null);
    this.contentTitle.setTag(null);
    this.description.setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.Space) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ru.valvonex.uikit.UiKitTextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Sets the full-rebind flag so that the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: it replaces any pending bits with 0x2, and every view
        // is still updated because all the checks test 0x3 or 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters use, so a flag set by a concurrent setState is seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the state variable is accepted, and false tells the caller that any other variable id
    // does not belong to this layout.
    if (BR.state == variableId) {
      setState((ru.valvonex.models.screen.state.PromotionState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setState(@Nullable ru.valvonex.models.screen.state.PromotionState State) {
    this.mState = State;
    synchronized(this) {
      // The bit is ORed in so that a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding are notified at once, but the views themselves change only later in
    // executeBindings.
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields are registered, since the local field count is 0, so this always
    // reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setState that arrives during this pass
    // sets a fresh bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateTitle = null;
    java.lang.String stateCategoryTitle = null;
    java.lang.String stateFinishDate = null;
    boolean stateHasWarning = false;
    int stateHasWarningViewVISIBLEViewGONE = 0;
    boolean stateHasFinishDate = false;
    int stateHasFinishDateViewVISIBLEViewGONE = 0;
    ru.valvonex.models.screen.state.PromotionState state = mState;
    boolean stateHasButtonTitle = false;
    int stateHasButtonTitleViewVISIBLEViewGONE = 0;
    java.lang.String stateWarning = null;
    java.lang.String stateDescription = null;
    java.lang.String stateButtonTitle = null;

    // 0x3 covers both a state change and a full rebind. On a fresh binding, setState leaves the
    // flags at 0x3, so both this block and the padding block run. A later setState alone gives 0x1
    // and skips the padding.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null state, every string stays null and all three booleans stay false, so every
      // conditional view becomes GONE.
      if (state != null) {
        // read state.title
        stateTitle = state.title;
        // read state.categoryTitle
        stateCategoryTitle = state.categoryTitle;
        // read state.finishDate
        stateFinishDate = state.finishDate;
        // read state.warning
        stateWarning = state.warning;
        // read state.description
        stateDescription = state.description;
        // read state.buttonTitle
        stateButtonTitle = state.buttonTitle;
        // read state.hasWarning
        stateHasWarning = state.hasWarning();
        // read state.hasFinishDate
        stateHasFinishDate = state.hasFinishDate();
        // read state.hasButtonTitle
        stateHasButtonTitle = state.hasButtonTitle();
      }

      if ((dirtyFlags & 0x3L) != 0) {
        // Each has* check picks one of two bits in the local copy: warning picks 0x80 or 0x40,
        // finish date 0x20 or 0x10, and button title 0x8 or 0x4.
        if(stateHasWarning) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(stateHasFinishDate) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(stateHasButtonTitle) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read stateHasWarning ? View.VISIBLE : View.GONE
      stateHasWarningViewVISIBLEViewGONE = stateHasWarning ? View.VISIBLE : View.GONE;
      // read stateHasFinishDate ? View.VISIBLE : View.GONE
      stateHasFinishDateViewVISIBLEViewGONE = stateHasFinishDate ? View.VISIBLE : View.GONE;
      // read stateHasButtonTitle ? View.VISIBLE : View.GONE
      stateHasButtonTitleViewVISIBLEViewGONE = stateHasButtonTitle ? View.VISIBLE : View.GONE;
    }
    // Each view gets both its text and its visibility, and the finish date shows or hides the
    // Space and the date badge together.
    if ((dirtyFlags & 0x3L) != 0) {

      this.actionButton.setTitle(stateButtonTitle);
      this.actionButton.setVisibility(stateHasButtonTitleViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, stateTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateCategoryTitle);
      this.mboundView3.setVisibility(stateHasFinishDateViewVISIBLEViewGONE);
      this.mboundView4.setVisibility(stateHasFinishDateViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateFinishDate);
      this.mboundView8.setVisibility(stateHasWarningViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stateWarning);
    }
    // Only invalidateAll sets 0x2, so the status bar padding is applied at construction and on
    // explicit invalidation, not on each state change.
    if ((dirtyFlags & 0x2L) != 0) {

      ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView1, 0f);
    }
  }
  // 0x1: state changed, 0x2: full rebind; higher bits record the visibility branches taken
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
