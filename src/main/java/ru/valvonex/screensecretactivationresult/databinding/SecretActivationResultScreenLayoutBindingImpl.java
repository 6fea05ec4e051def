/*
 * Binds the secret activation result layout by looking up its views once, handing them to the
 * abstract holder and tracking a single dirty flag. The public constructor maps the root into a
 * four-slot array. The private one casts each slot to its field, clears the root tag, stores the
 * binding on the root and marks it dirty. With no variables or observed fields, running the
 * bindings only clears the flag.
 */
package ru.valvonex.screensecretactivationresult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensecretactivationresult.R;

public class SecretActivationResultScreenLayoutBindingImpl extends SecretActivationResultScreenLayoutBinding  {

  /**
   * Slot 0 is the root, so the three ids fill slots 1 to 3; that is why mapBindings is given a
   * count of 4.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.info_block, 1);
    sViewsWithIds.put(R.id.buttons_container, 2);
    sViewsWithIds.put(R.id.primary_button, 3);
  }

  public SecretActivationResultScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private SecretActivationResultScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
        , (ru.valvonex.uikit.UiKitInfoBlock) bindings[1]
        , (ru.valvonex.uikit.UiKitButton) bindings[3]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
    // There are no expressions to evaluate, so a rebind only resets the state that
    // hasPendingBindings reads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
