/*
 * Binds a DetailItemState to a row made of an ImageView icon and a UiKitTextView label. setState
 * or setVariable stores the state, marks a dirty bit and requests a rebind. executeBindings later
 * takes and clears the flags under the instance lock, then copies state.icon and state.text into
 * the views. A null state leaves the icon at 0 and the text at null, so the image is cleared and
 * null text is passed to the label.
 */
package ru.valvonex.screenpopupconstructor.databinding;

import ru.valvonex.screenpopupconstructor.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupConstructorDetailItemBindingImpl extends PopupConstructorDetailItemBinding {

  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView2;

  public PopupConstructorDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the three views of the root into an array: index 0 is the root
    // LinearLayout, 1 the icon, 2 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private PopupConstructorDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields are registered, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.icon.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x2 bit is set, but executeBindings tests the 0x3 mask, so this alone forces a
        // full rebind even if no state was ever set.
        mDirtyFlags = 0x2L;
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

  public void setState(@Nullable ru.valvonex.models.screen.state.DetailItemState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting under the lock means a setState that races with binding sets new
      // bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
        int localStateIcon = 0;
        java.lang.String stateText = null;
        ru.valvonex.models.screen.state.DetailItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.icon
                    localStateIcon = state.icon;
                    // read state.text
                    stateText = state.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // a zero resource id clears the current image
            if (localStateIcon != 0) {
                this.icon.setImageResource(localStateIcon);
            } else {
                this.icon.setImageDrawable(null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.DetailItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
