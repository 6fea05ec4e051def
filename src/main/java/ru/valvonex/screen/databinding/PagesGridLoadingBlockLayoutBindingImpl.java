/*
 * Concrete grid loading binding whose root is the list itself. With no variables it only tracks
 * whether a pass is pending, and executeBindings clears that flag.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagesGridLoadingBlockLayoutBindingImpl extends PagesGridLoadingBlockLayoutBinding {

  public long mDirtyFlags = -1L;

  public PagesGridLoadingBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one tagged view exists, so mapBindings returns one element, index 0, which is both the
    // root and loadingList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null,null));
  }
  private PagesGridLoadingBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings){
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[0]
      );
    // The list's marker tag is cleared before setRootTag links the root to this binding.
    this.loadingList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts every id as handled without storing anything.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag makes hasPendingBindings report false until invalidateAll is called again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


}
