/*
 * Wraps the welcome screen description layout, whose root is a single custom-font text view
 * exposed as text. bind checks the root's layout tag; construction stores the view and marks a
 * rebind pending, which executeBindings settles by clearing the flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;

public final class ItemWelcomeScreenDescriptionBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  public final CustomFontTextView text;
  // runtime flags
  private long dirtyFlags = -1;

  private ItemWelcomeScreenDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // No id map, so the array holds just the root at slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
    this.text = (CustomFontTextView) bindings[0];
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Runs outside the synchronized block and schedules the pass that calls executeBindings.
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
  public static ItemWelcomeScreenDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's string passes; anything else, null included, throws
    // with the tag in the message.
    if (!"layout/item_welcome_screen_description_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemWelcomeScreenDescriptionBinding(bindingComponent, view);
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
