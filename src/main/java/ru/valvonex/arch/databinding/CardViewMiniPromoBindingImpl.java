/*
 * Binds a layout whose root view is the UiKitSlimPosterBlock. With no id table, mapBindings puts
 * only the root into slot 0, which the base class keeps as slimPoster. A dirty flag marks pending
 * rebinds, and executeBindings clears it since there are no variables to bind.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class CardViewMiniPromoBindingImpl extends CardViewMiniPromoBinding {

  /**
   * -1 sets every bit, so work is reported as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public CardViewMiniPromoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A one-slot array with no id table holds only the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private CardViewMiniPromoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitSlimPosterBlock) bindings[0]
        );
    // slimPoster is the root, so its tag is cleared before setRootTag stores the binding on it.
    this.slimPoster.setTag(null);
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
}
