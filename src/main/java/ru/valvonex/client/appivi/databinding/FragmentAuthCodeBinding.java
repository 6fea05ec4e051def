/*
 * Abstract holder that exposes two views of a screen layout, codeTxt and progress, as final fields
 * for fragment code to use. The constructor sets these references once and passes the binding
 * component, root view and observed-field count up to ViewDataBinding, which drives rebinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentAuthCodeBinding extends ViewDataBinding {

  @NonNull
  public final UiKitTextView codeTxt;

  @NonNull
  public final ProgressBar progress;

  /**
   * Subclasses call this after locating the views; each argument must already have the view type
   * declared here.
   */
  public FragmentAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userImage, UiKitTextView userName, UiKitTextView userSubtitle,
      FrameLayout helpFrame, UiKitTextView codeTxt, ImageView qr, UiKitTextView subtitleTxt,
      UiKitTextView titleTxt, UiKitTextView helpTitle, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTxt = codeTxt;
    this.progress = progress;
  }
}
