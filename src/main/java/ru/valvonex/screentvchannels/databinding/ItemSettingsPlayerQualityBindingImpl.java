/*
 * Concrete binding for the player quality item, with nothing to bind. The constructor finds the
 * button with mapBindings, clears the tag it read, links the root to this binding and marks itself
 * dirty. executeBindings then only clears the dirty flag.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitPlainControlButton;

@SuppressWarnings("unchecked")
public class ItemSettingsPlayerQualityBindingImpl extends ItemSettingsPlayerQualityBinding {

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll;
   * after that, 0x1 is the only bit ever set.
   */
  public long mDirtyFlags = -1L;

  public ItemSettingsPlayerQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ItemSettingsPlayerQualityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitPlainControlButton) bindings[0]
        );
    this.plainControlButton.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No view changes here; clearing the flag is all that makes hasPendingBindings false again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
