/*
 * Binds a LinearLayout that holds a title text and a card list. The root is kept in the public
 * field container rather than a private rootView. mapBindings fills three slots once, and after
 * that mDirtyFlags records only whether a rebind is pending.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;

public final class IncludeCardListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * title uses slot 1 and card_list uses slot 2; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    // The imported R here is ru.valvonex.client.R, so the card_list id is qualified with the appivi
    // package.
    sViewsWithIds.put(ru.valvonex.client.appivi.R.id.card_list, 2);
  }
  // views
  public final android.support.v7.widget.RecyclerView cardList;
  public final android.widget.LinearLayout container;
  public final ru.valvonex.uikit.CustomFontTextView title;

  private long mDirtyFlags = -1L;

  public IncludeCardListBinding(android.databinding.DataBindingComponent bindingComponent,
                                View root) {
    super(bindingComponent, root, 0);
    // Size 3 is slot 2 plus one for the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.cardList = (android.support.v7.widget.RecyclerView) bindings[2];
    this.container = (android.widget.LinearLayout) bindings[0];
    // Because container is public, callers can use the root directly. Its tag is cleared once it
    // has been mapped, and setRootTag then attaches this binding to it.
    this.container.setTag(null);
    this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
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
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Resets the flag without changing any view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
