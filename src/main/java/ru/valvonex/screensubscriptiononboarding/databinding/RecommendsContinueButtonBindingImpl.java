/*
 * Concrete binding for a continue-button layout whose single mapped view, at index 0, is the
 * UiKitButton. With no variables, a pass only clears the single bit that invalidateAll sets in the
 * constructor.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitButton;

public class RecommendsContinueButtonBindingImpl extends RecommendsContinueButtonBinding {
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public RecommendsContinueButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One mapped slot, with no include layouts and no id lookup table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private RecommendsContinueButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (UiKitButton) bindings[0]);
    // The button's tag is cleared once the view has been mapped.
    this.continueButton.setTag(null);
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
    synchronized(this) {
      // Nothing is written, so the pass only resets the flags and hasPendingBindings becomes
      // false.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
