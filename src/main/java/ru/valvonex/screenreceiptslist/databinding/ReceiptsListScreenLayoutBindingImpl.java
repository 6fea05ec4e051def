/*
 * Concrete binding for the receipts list screen: it collects the layout's views into an eight-slot
 * array, hands them to the parent's fields, and applies one-time setup. A single dirty bit drives
 * the work: the constructor sets it through invalidateAll, requestRebind schedules a pass, and
 * executeBindings clears the bit and pads the app bar and stub. No variables or observable fields
 * are bound, so only another invalidateAll sets the bit again.
 */
package ru.valvonex.screenreceiptslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screenreceiptslist.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class ReceiptsListScreenLayoutBindingImpl extends ReceiptsListScreenLayoutBinding {

  // view ids mapped to their indexes in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 7 are found by view id; slots 0 to 2 have no entry here and are the views whose
    // tags the constructor clears.
    sViewsWithIds.put(2131362659, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(2131362278, 5);
    sViewsWithIds.put(R.id.recycler, 6);
    sViewsWithIds.put(R.id.payment_statement_button, 7);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1, so hasPendingBindings is
   * true from creation on.
   */
  public long mDirtyFlags = -1L;

  public ReceiptsListScreenLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The array size 8 is the highest slot, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ReceiptsListScreenLayoutBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (UiKitGridLayout) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (UiKitTextView) bindings[3]
        , (UiKitButton) bindings[7]
        , (UiKitRecyclerView) bindings[6]
        , (LinearLayout) bindings[2]
        , (UiKitToolbar) bindings[4]
        );
    // Clears tags on the slot 0 to 2 views; setRootTag then tags the root with this binding.
    this.appBar.setTag(null);
    this.coordinator.setTag(null);
    this.stub.setTag(null);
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Nothing is observed, as the super call passed a local field count of 0, so no change ever
    // asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under one lock means an invalidateAll landing after this block sets
        // the bit again and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
        ViewBindings.addStatusBarTopPaddingWithExtra(this.stub, this.stub.getResources().getDimension(2131167842));
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
