/*
 * Pushes the title and avatar style of an EditProfileState into one UiKitAvatar. setState sets
 * dirty bit 0x1 and invalidateAll resets the flags to 0x2. Either path asks for a rebind, and
 * executeBindings then swaps the flags to zero under the lock. A pass with either bit set writes
 * both values, and both are null when no state is held.
 */
package ru.valvonex.screeneditprofile.databinding;

import android.view.View;

import ru.valvonex.screeneditprofile.BR;

public final class EditProfileAvatarBindingW600dpImpl extends EditProfileAvatarBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public EditProfileAvatarBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // One bound view is expected, so bindings[0] holds the avatar that the private constructor
    // casts and stores.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
  }
  private EditProfileAvatarBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0]
        , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[0]
        );
    this.avatar.setTag(null);
    setRootTag(roots);
    // The initial 0x2 makes the first binding pass write to the avatar even before a state is
    // supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed, so a pending state bit is dropped, but the 0x3 mask in
        // executeBindings still triggers a full write.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while the flags are nonzero, including the all-ones field initializer that precedes
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns false for any variable id other than state, leaving mState untouched.
    if (BR.state == variableId) {
      setState((ru.valvonex.client.screensimpl.editprofile.state.EditProfileState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(ru.valvonex.client.screensimpl.editprofile.state.EditProfileState State) {
    this.mState = State;
    synchronized(this) {
      // OR preserves a pending full-rebind bit set earlier.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, property changes inside EditProfileState do not dirty this binding;
    // a new setState call is needed.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and reset happen together under the lock, so a concurrent setState re-marks the
      // flags for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.valvonex.client.screensimpl.editprofile.state.EditProfileState state = mState;
    ru.valvonex.uikit.avatar.UiKitAvatar.Style avatarStyle = null;
    java.lang.String title = null;

    // Either bit selects the same work: state changed (0x1) or rebind requested (0x2). For
    // example, flags 0x1 with a state whose title is set writes that title and the state's style.
    if ((dirtyFlags & 0x3L) != 0) {
                    // read state.title
                    title = (state != null) ? state.title : null;
                    // read state.avatarStyle
                    avatarStyle = (state != null) ? state.avatarStyle : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.avatar.setAvatarStyle(avatarStyle);
        this.avatar.setText(title);
    }
  }
  // bit 0x1: state changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
