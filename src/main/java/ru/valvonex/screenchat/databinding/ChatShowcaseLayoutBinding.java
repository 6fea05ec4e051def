/*
 * Copies a ChatShowcaseState's title, title tail, extra text and icon into a UiKitShowCase inside
 * a grid root. The state arrives through setVm, called directly or through setVariable with the
 * module's BR.vm id. setVm stores it, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the object lock and writes all four values whenever bit
 * 0x1 or 0x2 is set.
 */
package ru.valvonex.screenchat.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.chat.state.ChatShowcaseState;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitShowCase;

public final class ChatShowcaseLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final UiKitGridLayout rootGrid;
  public final UiKitShowCase showcase;
  // variables
  private ChatShowcaseState mVm;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ChatShowcaseLayoutBinding(DataBindingComponent bindings, View root) {
    super(bindings, root, 0);
    // Two slots are mapped: index 0 is the root grid and index 1 is the showcase.
    final Object[] bindings_ = mapBindings(bindings, root, 2, sIncludes, sViewsWithIds);
    this.rootGrid = (UiKitGridLayout) bindings_[0];
    this.rootGrid.setTag(null);
    this.showcase = (UiKitShowCase) bindings_[1];
    this.showcase.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  /**
   * The state is stored before the flag is raised, so a pass that sees 0x1 reads it. A null state
   * is accepted, and the next pass then pushes null texts and icon 0.
   */
  public final void setVm(ChatShowcaseState vm) {
    this.mVm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ChatShowcaseState vm = mVm;
    String vmTitle = null;
    String vmTitleTail = null;
    String vmExtra = null;
    int vmIcon = 0;

    if ((dirtyFlags & 0x3L) != 0 && vm != null) {
      vmTitle = vm.title;
      vmTitleTail = vm.titleTail;
      vmExtra = vm.extra;
      vmIcon = vm.icon;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.showcase.setTitle(vmTitle);
      this.showcase.setTitleTail(vmTitleTail);
      this.showcase.setExtra(vmExtra);
      this.showcase.setIcon(vmIcon);
    }
  }

  /**
   * Returns true only for the BR.vm id, after casting the value to ChatShowcaseState; any other id
   * changes nothing and returns false. A value of another type makes the cast throw
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (ru.valvonex.screenchat.BR.vm == variableId) {
      setVm((ChatShowcaseState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
