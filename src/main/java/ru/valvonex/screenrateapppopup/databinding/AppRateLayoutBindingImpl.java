/*
 * Binds the app rating layout. An id lookup table lets mapBindings collect views from the root,
 * and the private constructor casts them into the parent's fields. A single dirty bit records
 * whether a rebind is pending. The layout has no variables or observed fields, so executeBindings
 * only clears that bit.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenrateapppopup.R;

public class AppRateLayoutBindingImpl extends AppRateLayoutBinding  {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so three ids
   * plus the root give the array size 4 used below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rate_app_text_2, 1);
    sViewsWithIds.put(R.id.primary_button, 2);
    sViewsWithIds.put(R.id.rate_options, 3);
  }

  public AppRateLayoutBindingImpl( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private AppRateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 1 and 3 feed rateAskText, rateAppText and rateOptions, in that order. The
    // observed-field count is zero, so onFieldChange never has a source to react to.
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.UiKitTextView) bindings[2]
      , (ru.valvonex.uikit.UiKitTextView) bindings[1]
      , (ru.valvonex.uikit.UiKitOptionSelector) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. It replaces the all-bits starting value, so hasPendingBindings
        // stays true until executeBindings runs.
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
