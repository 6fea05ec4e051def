/*
 * Another concrete form of RecommendsContinueButtonBinding, in which the button sits inside a
 * FrameLayout root. The button is located through the static id table instead of by tag, so the
 * constructor clears only the root's tag. Like the other form it has no variables, and a pass only
 * clears the pending bit.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screensubscriptiononboarding.R;
import ru.valvonex.uikit.UiKitButton;

public class RecommendsContinueButtonBindingW600dpImpl extends RecommendsContinueButtonBinding {
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Maps R.id.continue_button to slot 1 of the bindings array, which is the slot the constructor
   * casts to UiKitButton; slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.continue_button, 1);
  }

  public RecommendsContinueButtonBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, the root and the button, with the id table passed so the button can be found by
    // its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RecommendsContinueButtonBindingW600dpImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (UiKitButton) bindings[1]);
    final Object[] localBindings = bindings;
    final FrameLayout boundView0 = (FrameLayout) localBindings[0];
    // Only the root's tag is cleared; the button was found by id, and its tag is left unchanged.
    boundView0.setTag(null);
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
      // There are no variables, so resetting the flags is the entire pass.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
