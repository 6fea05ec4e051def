/*
 * Gives typed access to the statement screen's app bar, toolbar, custom-font text input and
 * button. bind validates the root's layout tag and constructs the binding, which reads all views
 * from one scan and then marks itself dirty. Because the layout binds no expressions,
 * executeBindings only resets that flag under the same lock the other flag methods take.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;

public final class FragmentStatementBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    // Keys pick the views to capture; each value is the index in the constructor's bindings array.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131361861, 1);
    viewsWithIds.put(2131362899, 2);
    viewsWithIds.put(2131362820, 3);
    viewsWithIds.put(R.id.statement_button, 4);
  }
  public final AppBarLayout appBar;
  private final CoordinatorLayout rootView;
  public final CustomFontButton statementButton;
  public final CustomFontEditText statementInputText;
  public final Toolbar toolBar;
  // runtime flags
  private long dirtyFlags = -1;

  private FragmentStatementBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots, with the root at 0; the input text sits at 3 and the button at 4, matching the
    // map above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.appBar = (AppBarLayout) bindings[1];
    this.rootView = (CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.statementButton = (CustomFontButton) bindings[4];
    this.statementInputText = (CustomFontEditText) bindings[3];
    this.toolBar = (Toolbar) bindings[2];
    setRootTag(root);
    // Leaves the flag at 1 and requests a rebind, so setup ends with a pending binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  public static FragmentStatementBinding bind(View view, DataBindingComponent bindingComponent) {
    // Equality is tested on the constant, so a null tag fails without a NullPointerException and
    // the message reports null.
    if (!"layout/fragment_statement_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentStatementBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
