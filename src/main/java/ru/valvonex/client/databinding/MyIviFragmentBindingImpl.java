/*
 * Implements the profile screen binding. Static tables tell mapBindings where each view and the
 * embedded inner layout belong, and the public constructor maps the tree once before handing the
 * resolved objects to the base class. The dirty-flag methods then mark, report and clear staleness
 * and forward execution to the inner child binding, writing nothing to the screen's own views.
 */
package ru.valvonex.client.databinding;

import android.view.View;

import com.facebook.R;

public final class MyIviFragmentBindingImpl extends MyIviFragmentBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 11 slots, matching the count passed to mapBindings in the public constructor.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    // The my_ivi_fragment_inner include lives inside the view at slot 1 and fills slot 2.
    sIncludes.setIncludes(1, 
            new String[]{"my_ivi_fragment_inner"},
            new int[]{2},
            new int[]{R.layout.my_ivi_fragment_inner});
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps view ids to slots 3 to 10; each slot must match the cast passed to the base
    // constructor.
    sViewsWithIds.put(R.id.profile_info_container, 3);
    sViewsWithIds.put(2131361883, 4);
    sViewsWithIds.put(2131362899, 5);
    sViewsWithIds.put(R.id.profile_icon_background, 6);
    sViewsWithIds.put(R.id.profile_icon_char, 7);
    sViewsWithIds.put(R.id.profile_icon_image, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.login, 10);
  }
  /**
   * Starts with every bit set; invalidateAll during construction replaces it with 2.
   */
  private long mDirtyFlags = -1L;
  private final android.widget.RelativeLayout mboundView0;
  private final android.widget.LinearLayout mboundView1;

  public MyIviFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Mapping happens inside the this(...) call because the base constructor needs the resolved
    // views as arguments and must run first. The array cannot be built in a statement before
    // super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MyIviFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[4]
        , (ru.valvonex.tools.view.CustomFontTextView) bindings[10]
        , (MyIviFragmentInnerBinding) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.support.design.widget.AppBarLayout) bindings[3]
        , (ru.valvonex.tools.view.CustomFontTextView) bindings[9]
        , (android.support.v7.widget.Toolbar) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Slot 0 is the root; clearing its tag removes the layout marker it carried.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit above the one field slot reserved by the base constructor; any nonzero
        // value means pending.
        mDirtyFlags = 0x2L;
    }
    myIviFragmentInner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the inner child also makes this binding pending.
    if (myIviFragmentInner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the child runs so an invalidation arriving meanwhile is kept.
        mDirtyFlags = 0;
    }
    android.databinding.ViewDataBinding.executeBindingsOn(myIviFragmentInner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change reports are ignored and never mark this binding dirty.
        return false;
    }
}
