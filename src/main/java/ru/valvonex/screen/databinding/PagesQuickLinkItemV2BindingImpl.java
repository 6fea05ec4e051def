/*
 * Binds a QuickLinkItemState to a plain button and a divider view inside a linear root.
 * mapBindings fills three slots: the root at 0, the button at 1 and the divider at 2. setState
 * stores the state, sets 0x1 and requests a rebind. executeBindings sets the button title from the
 * caption and shows or removes the divider from hasDivider, and on a full refresh turns the click
 * transformer off.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.QuickLinkItemState;
import ru.valvonex.uikit.UiKitButton;

public class PagesQuickLinkItemV2BindingImpl extends PagesQuickLinkItemV2Binding {

  @NonNull
  public final View mboundView2;

  public PagesQuickLinkItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private PagesQuickLinkItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitButton) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.quickLink.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit 0x2 makes the next pass set the title, the divider and the click
        // transformer.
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
    // The flags are copied and cleared in one locked step, so a concurrent setState is picked up
    // by the following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateCaption = null;
    boolean stateHasDivider = false;
    int viewVisibility = 0;
    QuickLinkItemState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.caption
                    stateCaption = state.caption;
                    // read state.hasDivider
                    stateHasDivider = state.hasDivider;
                }
                // Bit 0x8 records the visible branch and 0x4 the gone branch in the local copy of
                // the flags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (stateHasDivider) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read state.HasDivider ? View.VISIBLE : View.GONE
                    viewVisibility = ((stateHasDivider) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(viewVisibility);
            this.quickLink.setTitle(stateCaption);
    }
    if ((dirtyFlags & 0x2L) != 0) {

            // The argument is constant, so the transformer is disabled only on a full refresh.
            ViewBindings.setUseClickTransformer(this.quickLink, false);
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the id that setState notifies and returns false for any other id.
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
      flag 2 (0x4L): state.HasDivider ? View.VISIBLE : View.GONE
      flag 3 (0x8L): state.HasDivider ? View.VISIBLE : View.GONE
    flag mapping end*/
}
