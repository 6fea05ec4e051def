/*
 * Concrete landing buttons loading binding whose root is a UiKitStub. With no variables,
 * mDirtyFlags only signals a pending pass and executeBindings just clears it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitStub;

public class PagesLandingButtonsLoadingBindingImpl extends PagesLandingButtonsLoadingBinding {

  public long mDirtyFlags = -1L;


  public PagesLandingButtonsLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One tagged view is mapped, the UiKitStub root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null,null));
  }
  private PagesLandingButtonsLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings){
    super(bindingComponent, root, 0
      );
    ((UiKitStub) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 1 is enough because nothing else is tracked.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, yet nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }


}
