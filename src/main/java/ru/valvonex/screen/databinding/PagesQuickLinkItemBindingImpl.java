/*
 * Binds a QuickLinkItemState to a control button that is also the root. setState stores the state,
 * sets flag 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock,
 * writes the caption, and on a full refresh also enables the click transformer.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.QuickLinkItemState;
import ru.valvonex.uikit.UiKitControlButton;

public class PagesQuickLinkItemBindingImpl extends PagesQuickLinkItemBinding {

  public PagesQuickLinkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private PagesQuickLinkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitControlButton) bindings[0]
        );
    this.quickLink.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh, and only this bit lets the constant click transformer setup
        // run.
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

    @Override
    public final void setState(@Nullable QuickLinkItemState State) {
      this.mState = State;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under one lock keeps a setState made during the pass for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateCaption = null;
    QuickLinkItemState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null state gives a null caption, which is still passed to setCaption.
                if (state != null) {
                    // read state.caption
                    stateCaption = state.caption;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.quickLink.setCaption(stateCaption);
    }
    // Example: after construction the flags are 0x2, so both blocks run. A later setState leaves
    // 0x1, which passes the 0x3 mask but fails 0x2.
    if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setUseClickTransformer(this.quickLink, true);
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id that setState notifies is accepted, and any other id returns false.
        if (62 == variableId) {
            setState((QuickLinkItemState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
