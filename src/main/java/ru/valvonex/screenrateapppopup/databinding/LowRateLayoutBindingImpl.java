/*
 * Binds the low rating layout by collecting five id-tagged views plus the root through mapBindings
 * and casting them into LowRateLayoutBinding's fields. A one-bit dirty flag, read and written
 * under the instance lock, records whether a rebind is pending. The layout has no variables or
 * observed fields, so executeBindings only clears that flag.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenrateapppopup.R;

public class LowRateLayoutBindingImpl extends LowRateLayoutBinding  {
  /**
   * Slot numbers are indexes into the bindings array. Slot 0 is the root, so five ids need an
   * array of 6.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rate_app_text, 1);
    sViewsWithIds.put(R.id.rate_ask_text, 2);
    sViewsWithIds.put(R.id.report_button, 3);
    sViewsWithIds.put(R.id.suggest_button, 4);
    sViewsWithIds.put(R.id.rate_app_close_text, 5);
  }

  public LowRateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private LowRateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, the view with id rate_app_close_text sits in slot 5 and becomes
    // rateAppCloseText, the third constructor argument.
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

  /**
   * The constructor also calls this method, which turns the all-bits starting value of mDirtyFlags
   * into 1L and asks the base class to schedule a rebind.
   */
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
