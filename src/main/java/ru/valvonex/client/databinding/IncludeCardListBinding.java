/*
 * Gives typed access to a card list section: a root container, a title text view and a
 * RecyclerView. bind matches the root's layout tag before construction, and the constructor maps
 * views from one scan and marks the binding dirty. With no variables, the dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class IncludeCardListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Keys are resolved from the imported R class; values are the slots the constructor reads.
    viewsWithIds.put(R.id.title, 1);
    viewsWithIds.put(R.id.background_image, 2);
  }
  // views
  public final RecyclerView cardList;
  public final LinearLayout container;
  public final CustomFontTextView title;
  // runtime flags
  private long dirtyFlags = -1;

  private IncludeCardListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: the container root at 0, title at 1 and the list at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.cardList = (RecyclerView) bindings[2];
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.title = (CustomFontTextView) bindings[1];
    setRootTag(root);
    // Sets the flag to 1 and asks for a rebind, so hasPendingBindings is true until the first
    // executeBindings.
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
  public static IncludeCardListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/include_card_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IncludeCardListBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
