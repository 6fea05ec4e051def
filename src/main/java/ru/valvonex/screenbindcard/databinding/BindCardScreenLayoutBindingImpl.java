/*
 * Finds the same layout's five views by id through mapBindings, hands them to the parent, and
 * keeps a dirty-flag word that invalidateAll sets and executeBindings clears. No variables are
 * bound, so executeBindings updates no views.
 */
package ru.valvonex.screenbindcard.databinding;

import ru.valvonex.screenbindcard.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitTextView;

public class BindCardScreenLayoutBindingImpl extends BindCardScreenLayoutBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
   * asked for six slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loader_label, 1);
    sViewsWithIds.put(R.id.loader_ivi, 2);
    sViewsWithIds.put(R.id.wv_browser_container, 3);
    sViewsWithIds.put(R.id.loader_2, 4);
    sViewsWithIds.put(R.id.loader_message, 5);
  }

  public BindCardScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private BindCardScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed to the parent by position: for example, slot 2 (loader_ivi) becomes
    // loaderIvi and slot 4 (loader_2) becomes loader.
    super(bindingComponent, root, 0
      , (UiKitTextView) bindings[2]
      , (UiKitTextView) bindings[1]
      , (RelativeLayout) bindings[4]
      , (UiKitTextView) bindings[5]
      , (FrameLayout) bindings[3]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks the binding dirty, so hasPendingBindings reports true until executeBindings
        // resets the flags to 0.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
