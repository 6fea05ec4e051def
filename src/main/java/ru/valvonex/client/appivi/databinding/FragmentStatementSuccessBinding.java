/*
 * Binds a text view and an action button inside a LinearLayout root, using androidx data binding.
 * The constructor maps three slots and assigns two public fields, and rebinding clears mDirtyFlags
 * without touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentStatementSuccessBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only two ids are mapped, to slots 1 and 2; the root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.statementEmail, 1);
    // The action button id belongs to the ru.valvonex.client resources, unlike statementEmail from the
    // imported R.
    sViewsWithIds.put(ru.valvonex.client.R.id.actionButton, 2);
  }
  // views
  public final ru.valvonex.uikit.CustomFontButton actionButton;
  private final android.widget.LinearLayout rootView;
  public final ru.valvonex.uikit.CustomFontTextView statementEmail;

  private long mDirtyFlags = -1L;

  public FragmentStatementSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                         View root) {
    super(bindingComponent, root, 0);
    // 3 is the highest slot, 2, plus one for the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // actionButton is read from slot 2 and statementEmail from slot 1, matching the id table
    // above.
    this.actionButton = (ru.valvonex.uikit.CustomFontButton) bindings[2];
    this.rootView = (android.widget.LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.statementEmail = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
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
    // Any non-zero flag, including the initial all-ones value, reports pending bindings.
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
        // A false result means a field change never triggers a rebind.
        return false;
    }
}
