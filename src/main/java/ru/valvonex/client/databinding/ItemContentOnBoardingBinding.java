/*
 * Gives typed access to an onboarding item: a poster image, a selection background view and a
 * selection image in a frame layout root. bind checks the root's layout tag and then constructs
 * the binding, filling fields from one hierarchy scan. A dirty flag guarded by the instance lock
 * is all the state it keeps.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import ru.valvonex.client.R;

public final class ItemContentOnBoardingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362613, 1);
    viewsWithIds.put(R.id.itemRootView, 2);
    viewsWithIds.put(2131362740, 3);
  }
  // views
  public final ImageView poster;
  public final View selectBackground;
  public final ImageView selectImage;
  private final FrameLayout rootView;
  // runtime flags
  private long dirtyFlags = -1;

  private ItemContentOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: 0 for the frame layout root, then poster, selection background and selection
    // image at 1 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
    this.rootView = (FrameLayout) bindings[0];
    // Removes the layout tag from the root; setRootTag later ties the view back to this binding.
    this.rootView.setTag(null);
    this.poster = (ImageView) bindings[1];
    this.selectBackground = (View) bindings[2];
    this.selectImage = (ImageView) bindings[3];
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
  public static ItemContentOnBoardingBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_content_on_boarding_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemContentOnBoardingBinding(bindingComponent, view);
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
