/*
 * Concrete binding for the control-button layout that binds no data. Construction maps the root as
 * the button and calls invalidateAll. executeBindings only clears the dirty flags, so the button
 * keeps whatever the layout inflated.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class InterestItemLayoutBindingImpl extends InterestItemLayoutBinding {

  public long mDirtyFlags = -1L;

  public InterestItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
  }

  private InterestItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitControlButton) bindings[0] //root
        );
    this.controlButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The lone flag 0x1 means a full rebind is pending; hasPendingBindings reports true until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
    // Nothing is read from the flags because no view depends on them; clearing them is the whole
    // binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
