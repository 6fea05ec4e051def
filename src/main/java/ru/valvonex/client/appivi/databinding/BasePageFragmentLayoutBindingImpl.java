/*
 * Resolves the page layout's four views through a static id-to-slot table, hands three of them to
 * the parent and keeps the root frame itself. One dirty bit drives the only binding step:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and, if it was set,
 * passes the root frame and 0f to ViewBindings.addStatusBarTopPaddingWithExtra.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;

public class BasePageFragmentLayoutBindingImpl extends BasePageFragmentLayoutBinding {

  /**
   * Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings is asked for an array
   * of 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.page_container, 1);
    sViewsWithIds.put(R.id.back_button_2, 2);
    sViewsWithIds.put(R.id.close_button, 3);
  }

  public final FrameLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings reports true before the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public BasePageFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BasePageFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the parent's parameter order, not slot order: the back button comes from slot
      // 2, the close button from slot 3 and the container from slot 1.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means an invalidateAll that runs in between sets the
        // bit again, and it is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
