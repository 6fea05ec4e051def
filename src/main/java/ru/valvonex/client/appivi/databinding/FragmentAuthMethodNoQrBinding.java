/*
 * Abstract holder exposing a code tile and a login tile of a screen layout as final fields. The
 * constructor sets them once and passes the binding component, root view and observed-field count
 * up to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.ui.fragment.auth.method.CodeTileView;
import ru.valvonex.client.tv.ui.fragment.auth.method.LoginTileView;

public abstract class FragmentAuthMethodNoQrBinding extends ViewDataBinding {

  @NonNull
  public final CodeTileView codeBtn;

  @NonNull
  public final LoginTileView emailBtn;

  public FragmentAuthMethodNoQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CodeTileView codeBtn, LoginTileView emailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeBtn = codeBtn;
    this.emailBtn = emailBtn;
  }
}
