/*
 * Concrete binding that gathers the layout's views into an array by id and passes them to the base
 * constructor. It also tracks a dirty flag for rebinds. The layout has no variables and no
 * observed fields, so a rebind only clears the flag.
 */
package ru.valvonex.arch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public class ArchFragmentBaseBindingImpl extends ArchFragmentBaseBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the RelativeLayout root, so
   * the listed ids use slots 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
   * invalidateAll. executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(ru.valvonex.arch.R.id.header_container, 1);
    sViewsWithIds.put(ru.valvonex.arch.R.id.fragment_container, 2);
    sViewsWithIds.put(ru.valvonex.arch.R.id.progress_bar, 3);
    sViewsWithIds.put(ru.valvonex.arch.R.id.toast_view, 4);
  }

  public ArchFragmentBaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 covers the root plus the four ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ArchFragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (ProgressBar) bindings[3]
        , (UiKitTextView) bindings[4]
        , (RelativeLayout) bindings[0]
        );
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because there is only one thing to mark dirty. requestRebind
        // then schedules executeBindings, which clears it.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
