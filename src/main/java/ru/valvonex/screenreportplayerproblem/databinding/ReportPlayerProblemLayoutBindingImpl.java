/*
 * Concrete binding for report_player_problem_layout that records what changed in a dirty bit mask
 * and applies it in executeBindings. Bit 0x1 marks a change reported by the included result
 * layout, 0x2 a new result state and 0x4 a full invalidation. setResultState and invalidateAll set
 * bits and request a rebind; executeBindings clears the mask under the lock and updates only the
 * views whose bits are set. The included ReportResultLayoutBinding is kept in step: it is
 * invalidated, given the lifecycle owner and the result state, and executed along with this
 * binding.
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenreportplayerproblem.BR;

public class ReportPlayerProblemLayoutBindingImpl extends ReportPlayerProblemLayoutBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Fifteen binding slots. Slot 1 is the FrameLayout that holds the included
    // report_result_layout, and the binding of that layout lands in slot 8.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
        new String[] {"report_result_layout"},
        new int[] {8},
        new int[] {ru.valvonex.screenreportplayerproblem.R.layout.report_result_layout});
    // Views that have ids but no binding expressions, mapped to slots 9 to 14 so mapBindings can
    // place them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.report_problem_scroll_view, 9);
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.title, 10);
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.subtitle, 11);
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.tabs, 12);
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.button_send, 13);
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.close, 14);
  }
  /**
   * Starts with every bit set, so the binding counts as pending from the start; the constructor's
   * invalidateAll then narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView1;
  @NonNull
  public final android.widget.FrameLayout mboundView5;
  @NonNull
  public final android.widget.FrameLayout mboundView7;

  public ReportPlayerProblemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ReportPlayerProblemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; the slots are cast in the order the superclass
    // constructor lists its views.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[4]
      , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[6]
      , (ru.valvonex.uikit.UiKitButton) bindings[13]
      , (ru.valvonex.uikit.UiKitCloseButton) bindings[14]
      , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[3]
      , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[0]
      , (androidx.core.widget.NestedScrollView) bindings[9]
      , (ru.valvonex.screenreportplayerproblem.databinding.ReportResultLayoutBinding) bindings[8]
      , (ru.valvonex.uikit.UiKitTextView) bindings[11]
      , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[12]
      , (ru.valvonex.uikit.UiKitTextView) bindings[10]
      );
    this.bottomGradient.setTag(null);
    this.buttonGrid.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.FrameLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.pager.setTag(null);
    this.reportGrid.setTag(null);
    this.reportProblem.setTag(null);
    // Registers resultLayout as a child binding, so its changes arrive through onFieldChange as
    // local field 0.
    setContainedBinding(this.resultLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, but executeBindings tests 0x6 with a bitwise AND, so a full
        // invalidation also reapplies the result state.
        mDirtyFlags = 0x4L;
    }
    resultLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending for this one.
    if (resultLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id leaves the binding unchanged and returns false.
    if (BR.resultState == variableId) {
      setResultState((ru.valvonex.models.screen.state.ReportProblemResultState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResultState(@Nullable ru.valvonex.models.screen.state.ReportProblemResultState ResultState) {
    this.mResultState = ResultState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.resultState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeResultLayout((ru.valvonex.screenreportplayerproblem.databinding.ReportResultLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeResultLayout(ru.valvonex.screenreportplayerproblem.databinding.ReportResultLayoutBinding ResultLayout, int fieldId) {
    // Only a change of every property (BR._all) in the nested binding sets 0x1; changes to single
    // properties return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    resultLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.valvonex.models.screen.state.ReportProblemResultState resultState = mResultState;
    int resultStateIsVisibleViewGONEViewVISIBLE = 0;
    boolean resultStateIsVisible = false;

    // 0x6 covers both a new result state and a full invalidation.
    if ((dirtyFlags & 0x6L) != 0) {



      if (resultState != null) {
        // read resultState.isVisible
        resultStateIsVisible = resultState.isVisible;
      }
      if((dirtyFlags & 0x6L) != 0) {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. With resultState.isVisible true, the
        // gradient and both grids are hidden while the result layout receives the state. A null
        // state counts as not visible, so they are shown.
        if(resultStateIsVisible) {
                dirtyFlags |= 0x10L;
            resultStateIsVisibleViewGONEViewVISIBLE = 8;
        }
        else {
                dirtyFlags |= 0x8L;
            resultStateIsVisibleViewGONEViewVISIBLE = 0;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.bottomGradient.setVisibility(resultStateIsVisibleViewGONEViewVISIBLE);
      this.buttonGrid.setVisibility(resultStateIsVisibleViewGONEViewVISIBLE);
      this.reportGrid.setVisibility(resultStateIsVisibleViewGONEViewVISIBLE);
      this.resultLayout.setResultState(resultState);
    }
    // Cutout margins, status bar padding and the wrap-content pager setting are applied only on a
    // full invalidation, not on each state change.
    if ((dirtyFlags & 0x4L) != 0) {
      ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutMarginFromCutoutInsets(this.mboundView1);
      ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutMarginFromCutoutInsets(this.mboundView5);
      ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView7, 0f);
      ru.valvonex.client.screens.bindingutils.ViewPagerBindings.setWrapContent(this.pager, true);
    }
    // Runs the nested binding's pending work after its state was set above.
    executeBindingsOn(resultLayout);
  }
}
