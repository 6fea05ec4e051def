/*
 * Binds the medium rating layout. mapBindings gathers three id-tagged views plus the root, and the
 * private constructor casts them into MediumRateLayoutBinding's fields. One dirty bit, under the
 * instance lock, tracks whether a rebind is pending. The layout has no variables or observed
 * fields, so executeBindings only clears the bit.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenrateapppopup.R;

public class MediumRateLayoutBindingImpl extends MediumRateLayoutBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rate_ask_text_2, 1);
    sViewsWithIds.put(R.id.suggest_button, 2);
    sViewsWithIds.put(R.id.rate_app_close_text, 3);
  }

  public MediumRateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 is one slot for the root plus the three mapped ids. A slot whose id is not
    // found stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private MediumRateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (rate_ask_text_2) becomes rateAskText, slot 3 becomes rateAppCloseText and slot 2
    // becomes suggestButton, matching the parent constructor's parameter order.
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.UiKitTextView) bindings[1]
      , (ru.valvonex.uikit.UiKitTextView) bindings[3]
      , (ru.valvonex.uikit.UiKitButton) bindings[2]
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
