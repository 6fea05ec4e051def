/*
 * Concrete binding for the genres page layout. It maps one view, the RecyclerView, and has no
 * variables, so a binding pass only clears the pending bit. hasPendingBindings therefore returns
 * true from construction until that first pass has run.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class MetaGenresPageLayoutBindingImpl extends MetaGenresPageLayoutBinding {
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public MetaGenresPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has a single slot, and the constructor casts it to the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private MetaGenresPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[0]);
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The only bit this binding uses; it just records that a pass is still owed.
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
      // Clearing the flags is the whole pass, since nothing is written to the list.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
