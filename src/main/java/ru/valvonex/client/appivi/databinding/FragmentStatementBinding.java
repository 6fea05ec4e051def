/*
 * Binds an app bar, a toolbar, a custom-font text input and a button, found once through
 * mapBindings. After construction the views are reached through the public fields. The binding's
 * own state is mDirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, all under this object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentStatementBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 4 must match the bindings indexes read in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.statement_input_text, 3);
    sViewsWithIds.put(R.id.statement_button, 4);
  }
  // views
  public final android.support.design.widget.AppBarLayout appBar;
  private final android.support.design.widget.CoordinatorLayout rootView;
  public final ru.valvonex.uikit.CustomFontButton statementButton;
  public final ru.valvonex.uikit.CustomFontEditText statementInputText;
  public final android.support.v7.widget.Toolbar toolBar;

  private long mDirtyFlags = -1L;

  public FragmentStatementBinding(android.databinding.DataBindingComponent bindingComponent,
                                  View root) {
    super(bindingComponent, root, 0);
    // An array size of 5 covers the root in slot 0 plus the four mapped slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.statementButton = (ru.valvonex.uikit.CustomFontButton) bindings[4];
    // The input comes from slot 3 and the button from slot 4; neither gets a listener in this
    // class.
    this.statementInputText = (ru.valvonex.uikit.CustomFontEditText) bindings[3];
    this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for every id without storing the value.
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
