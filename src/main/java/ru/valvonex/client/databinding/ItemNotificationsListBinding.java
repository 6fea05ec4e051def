/*
 * Gives typed access to a notification list row: the RelativeLayout root, an image and a
 * custom-font title. bind checks the root's layout tag before constructing; the constructor reads
 * views from one scan and marks the binding dirty. executeBindings only clears that flag, since
 * the row binds no expressions.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.tools.view.CustomFontTextView;

public final class ItemNotificationsListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Two keyed views go to slots 1 and 2; slot 0 is kept for the root.
    viewsWithIds.put(2131362348, 1);
    viewsWithIds.put(2131362349, 2);
  }
  // views
  public final RelativeLayout itemNotificationsGroup;
  public final ImageView itemNotificationsImage;
  public final CustomFontTextView itemNotificationsTitle;
  // runtime flags
  private long dirtyFlags = -1;

  private ItemNotificationsListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots in all, so the image at 1 and the title at 2 are cast to their declared types.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.itemNotificationsGroup = (RelativeLayout) bindings[0];
    this.itemNotificationsGroup.setTag(null);
    this.itemNotificationsImage = (ImageView) bindings[1];
    this.itemNotificationsTitle = (CustomFontTextView) bindings[2];
    setRootTag(root);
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
        // True from construction onward until executeBindings writes 0; any later invalidateAll
        // makes it true again.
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
  public static ItemNotificationsListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_notifications_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemNotificationsListBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so no change ever triggers a rebind here.
        return false;
    }
}
