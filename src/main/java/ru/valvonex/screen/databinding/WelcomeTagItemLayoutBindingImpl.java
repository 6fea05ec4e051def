/*
 * Holds the welcome tag item's views without binding any data: the constructor locates the root
 * layout and the tag button, and executeBindings only clears the dirty bits. invalidateAll still
 * sets bit 0x1 and schedules a pass, so hasPendingBindings reports true until that pass runs.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitControlButton;

  public class WelcomeTagItemLayoutBindingImpl extends WelcomeTagItemLayoutBinding {

  /**
   * Maps the button's id to slot 1, so mapBindings finds it by id while the root fills slot 0.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tag_button, 1);
  }

  public long mDirtyFlags = -1L;

  public WelcomeTagItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 is the root linear layout, 1 the tag button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private WelcomeTagItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitControlButton) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // Only the root's tag is cleared; the button was found by id rather than by a binding tag.
    this.tagParentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    // Nothing reads the flags, so clearing them under the lock is all a pass does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
