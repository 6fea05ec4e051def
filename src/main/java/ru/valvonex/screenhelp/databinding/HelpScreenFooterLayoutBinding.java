/*
 * Declares the help screen footer binding: three text views for the app version and two
 * identifiers, and a UserIdsState variable whose abstract setter concrete bindings implement.
 */
package ru.valvonex.screenhelp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UserIdsState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class HelpScreenFooterLayoutBinding extends ViewDataBinding {
  public final UiKitTextView infoAppVersion;

  public final UiKitTextView infoIviId;

  public final UiKitTextView infoVerimatrixId;

  /**
   * Starts null, since the constructor leaves it unset.
   */
  public UserIdsState mUserInfo;

  public HelpScreenFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView infoAppVersion, UiKitTextView infoIviId,
      UiKitTextView infoVerimatrixId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAppVersion = infoAppVersion;
    this.infoIviId = infoIviId;
    this.infoVerimatrixId = infoVerimatrixId;
  }

  public abstract void setUserInfo(UserIdsState userInfo);
}
