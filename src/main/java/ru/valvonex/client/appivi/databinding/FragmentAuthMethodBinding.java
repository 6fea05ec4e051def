/*
 * Abstract holder that exposes the views of a screen layout as final fields: a code tile, two
 * login tiles and a QR image. The constructor stores these references once and hands the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.ui.fragment.auth.method.CodeTileView;
import ru.valvonex.client.tv.ui.fragment.auth.method.LoginTileView;
import ru.valvonex.uikit.UiKitStub;

public abstract class FragmentAuthMethodBinding extends ViewDataBinding {

  @NonNull
  public final CodeTileView codeBtn;

  @NonNull
  public final LoginTileView emailBtn;

  @NonNull
  public final LoginTileView phoneButton;

  @NonNull
  public final ImageView qrCode;

  /**
   * Besides the stored views, subclasses must also pass a LinearLayout and a UiKitStub in these
   * positions, because the parameter list is positional.
   */
  public FragmentAuthMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CodeTileView codeBtn, LoginTileView emailBtn, LoginTileView phoneButton, ImageView qrCode,
      LinearLayout loginGroup, UiKitStub qrGroupStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeBtn = codeBtn;
    this.emailBtn = emailBtn;
    this.phoneButton = phoneButton;
    this.qrCode = qrCode;
  }
}
