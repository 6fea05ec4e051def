/*
 * Finds the screen's views by id when constructed and hands them to the parent's fields. The
 * layout has no variables or expressions, so the binding cycle only moves a dirty flag.
 * invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package ru.valvonex.screencertificateactivationresult.databinding;

import ru.valvonex.screencertificateactivationresult.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitInfoBlock;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class CertificateActivationResultScreenLayoutBindingImpl extends CertificateActivationResultScreenLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are slots in the array that mapBindings fills. Slot 0 holds the outer view, so
    // ids start at 1, and the size of 5 passed below covers slots 0 to 4.
    sViewsWithIds.put(R.id.info_block_2, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.primary_button_3, 3);
    sViewsWithIds.put(R.id.other_button_2, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public CertificateActivationResultScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CertificateActivationResultScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: container comes from slot 2, infoBlock from 1,
    // otherButton from 4 and primaryButton from 3.
    super(bindingComponent, root, 0
        , (UiKitGridLayout) bindings[2]
        , (UiKitInfoBlock) bindings[1]
        , (UiKitButton) bindings[4]
        , (UiKitButton) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout tag that the mapper checked, then setRootTag records this binding on the
    // root view.
    this.mboundView0.setTag(null);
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
