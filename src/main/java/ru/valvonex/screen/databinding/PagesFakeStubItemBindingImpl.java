/*
 * Concrete stub item binding with nothing to bind: mDirtyFlags only records whether a pass is
 * pending, and executeBindings just clears it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagesFakeStubItemBindingImpl extends PagesFakeStubItemBinding {

  public long mDirtyFlags = -1L;


  public PagesFakeStubItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One tagged view is expected, the FrameLayout root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null,null));
  }
  private PagesFakeStubItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings){
    super(bindingComponent, root, 0
      );
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag, since there are no variables to track separately.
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
    // Returns true for every id while storing nothing.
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
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }


}
