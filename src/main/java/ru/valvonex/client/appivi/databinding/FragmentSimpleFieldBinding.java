/*
 * Binds the title, subtitle, hint text, edit field and action button of an input layout, using the
 * androidx data binding classes. mapBindings fills a 6-slot array once in the constructor, and
 * each slot becomes a field. After that only mDirtyFlags changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentSimpleFieldBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 hold the ids below; slot 0 is the LinearLayout root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragmentTitle, 1);
    sViewsWithIds.put(R.id.fragmentSubtitle, 2);
    sViewsWithIds.put(R.id.fieldHint, 3);
    sViewsWithIds.put(R.id.field, 4);
    // This id comes from the ru.valvonex.client resources, not the imported appivi R, so the package is
    // written out.
    sViewsWithIds.put(ru.valvonex.client.R.id.actionButton, 5);
  }
  // views
  public final ru.valvonex.uikit.CustomFontButton actionButton;
  public final ru.valvonex.uikit.CustomFontEditText field;
  public final ru.valvonex.uikit.CustomFontTextView fieldHint;
  public final ru.valvonex.uikit.CustomFontTextView fragmentSubtitle;
  public final ru.valvonex.uikit.CustomFontTextView fragmentTitle;
  private final android.widget.LinearLayout rootView;

  private long mDirtyFlags = -1L;

  public FragmentSimpleFieldBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root) {
    super(bindingComponent, root, 0);
    // 6 is the highest slot, 5 for actionButton, plus one for the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.actionButton = (ru.valvonex.uikit.CustomFontButton) bindings[5];
    // Exposes the edit field so callers can read or set its text; nothing in this class binds it.
    this.field = (ru.valvonex.uikit.CustomFontEditText) bindings[4];
    this.fieldHint = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
    this.fragmentSubtitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
    this.fragmentTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag below then attaches this binding to the root
    // view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Only requests a rebind; executeBindings runs later and does nothing more than reset
    // mDirtyFlags.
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
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Clearing to zero makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
