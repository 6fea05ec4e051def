/*
 * Binds the top rating layout. mapBindings gathers four id-tagged views plus the root, and the
 * private constructor casts them into TopRateLayoutBinding's fields. A one-bit dirty flag, under
 * the instance lock, tracks whether a rebind is pending. The layout has no variables or observed
 * fields, so executeBindings only clears that bit.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenrateapppopup.R;

public class TopRateLayoutBindingImpl extends TopRateLayoutBinding  {
  /**
   * Each id maps to an index in the bindings array. Index 0 is reserved for the root, hence the
   * array size of 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rate_ask_text_3, 1);
    sViewsWithIds.put(R.id.rate_app_text_3, 2);
    sViewsWithIds.put(R.id.google_rate_button, 3);
    sViewsWithIds.put(R.id.rate_app_close_text, 4);
  }

  public TopRateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TopRateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, google_rate_button sits in slot 3 and becomes googleRateButton, the first
    // constructor argument.
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.UiKitButton) bindings[3]
      , (ru.valvonex.uikit.UiKitTextView) bindings[4]
      , (ru.valvonex.uikit.UiKitTextView) bindings[2]
      , (ru.valvonex.uikit.UiKitTextView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // Clearing the flags to 0 makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
