/*
 * Binds a ChooseAccountState to the w600dp variant of the account choose popup layout, which
 * DataBinderMapperImpl picks when the root tag names layout-w600dp. The ready flag shows either
 * the account group or the placeholder group, and the two avatars feed the two account planks.
 * setState records dirty bit 0x1 and invalidateAll records bit 0x2, each requesting a rebind.
 * executeBindings takes a snapshot of the bits, clears them under the lock and applies every
 * update when either bit is set. The slot layout and binding logic match the default variant.
 */
package ru.valvonex.screenchooseaccountpopup.databinding;

import ru.valvonex.screenchooseaccountpopup.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.screen.state.ChooseAccountState;
import ru.valvonex.screenchooseaccountpopup.R;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UiKitAccountPlank;
import ru.valvonex.uikit.UiKitSimpleControlButton;

public class AccountChoosePopupLayoutBindingW600dpImpl extends AccountChoosePopupLayoutBinding {

  /**
   * The bottom sheet, support mail text and close button are found by id and placed in slots 5, 6
   * and 7.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet, 5);
    sViewsWithIds.put(R.id.support_mail_text, 6);
    sViewsWithIds.put(R.id.close, 7);
  }

  public AccountChoosePopupLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // In the eight-slot array, slot 0 is the coordinator root, 1 is accountsGroup, 2 is
      // firstAccount, 3 is secondAccount and 4 is accountsStabsGroup, all found through tags.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private AccountChoosePopupLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (View) bindings[5]
        , (UiKitSimpleControlButton) bindings[7]
        , (CoordinatorLayout) bindings[0]
        , (UiKitAccountPlank) bindings[2]
        , (UiKitAccountPlank) bindings[3]
        , (CustomFontTextView) bindings[6]
        );
      // The tags that located these views during mapping are cleared afterwards.
      this.accountsGroup.setTag(null);
      this.accountsStabsGroup.setTag(null);
      this.coordinator.setTag(null);
      this.firstAccount.setTag(null);
      this.secondAccount.setTag(null);
      setRootTag(root);
      // Forces the first executeBindings to write visibility and avatars even before setState is
      // called.
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
              // Assignment rather than OR replaces the all-ones start value with only the
              // invalidate bit.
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
  public final void setState(@Nullable ChooseAccountState State) {
      this.mState = State;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed fields (the local field count is 0), so this always reports no
      // change.
      return false;
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // Taking the snapshot and resetting the bits happen in one locked step, so an update
          // that arrives later is kept for the next pass.
          mDirtyFlags = 0;
      }
      ProfileAvatar stateAvatar1 = null;
      ProfileAvatar stateAvatar2 = null;
      int accountsGroupVisibility = 0;
      int accountsStabsGroupVisibility = 0;
      ChooseAccountState state = mState;

      if ((dirtyFlags & 0x3L) != 0) {
              boolean stateReady = false;

              // A null state keeps ready false and both avatars null, so the placeholders are
              // visible and each plank is given a null avatar.
              if (state != null) {
                  // read state.ready
                  stateReady = state.ready;
                  // read state.avatar1
                  stateAvatar1 = state.avatar1;
                  // read state.avatar2
                  stateAvatar2 = state.avatar2;
              }
              if ((dirtyFlags & 0x3L) != 0) {
                  if (stateReady) {
                          dirtyFlags |= 0x28L;
                  }
                  else {
                          dirtyFlags |= 0x14L;
                  }
              }

              // the stub placeholders are shown until the accounts are ready
              accountsGroupVisibility = stateReady ? View.VISIBLE : View.GONE;
              accountsStabsGroupVisibility = stateReady ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x3L) != 0) {
          this.accountsGroup.setVisibility(accountsGroupVisibility);
          this.accountsStabsGroup.setVisibility(accountsStabsGroupVisibility);
          AvatarViewBindings.setAccountPlankAvatar(this.firstAccount, stateAvatar1);
          AvatarViewBindings.setAccountPlankAvatar(this.secondAccount, stateAvatar2);
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.state and leaves other variables unbound.
        if (BR.state == variableId) {
            setState((ChooseAccountState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
