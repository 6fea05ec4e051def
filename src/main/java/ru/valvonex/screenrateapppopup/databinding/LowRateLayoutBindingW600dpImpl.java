/*
 * Binds another LowRateLayoutBinding variant that uses the same five view ids, slot numbers and
 * casts as LowRateLayoutBindingImpl, so both expose identical fields to callers. The views come
 * from mapBindings over the root. A one-bit dirty flag, guarded by the instance lock, tracks
 * pending rebinds, and executeBindings simply clears it.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenrateapppopup.R;

public class LowRateLayoutBindingW600dpImpl extends LowRateLayoutBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rate_app_text, 1);
    sViewsWithIds.put(R.id.rate_ask_text, 2);
    sViewsWithIds.put(R.id.report_button, 3);
    sViewsWithIds.put(R.id.suggest_button, 4);
    sViewsWithIds.put(R.id.rate_app_close_text, 5);
  }

  public LowRateLayoutBindingW600dpImpl( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 6-slot array. The root goes in slot 0, and each view whose id is in
    // sViewsWithIds goes in its mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private LowRateLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.UiKitTextView) bindings[2]
      , (ru.valvonex.uikit.UiKitTextView) bindings[1]
      , (ru.valvonex.uikit.UiKitTextView) bindings[5]
      , (ru.valvonex.uikit.UiKitButton) bindings[3]
      , (ru.valvonex.uikit.UiKitButton) bindings[4]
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

  /**
   * Returns true from construction until the first executeBindings, because invalidateAll leaves
   * mDirtyFlags at 1L.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  /**
   * No observed fields are registered, so a field change can never mark this binding dirty.
   */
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
