/*
 * Holds the three views of the enter page button include: the button, a progress bar and a
 * success-sign image. The constructor stores them in final fields and passes 0 to the superclass,
 * so no fields are observed.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ru.valvonex.uikit.CustomFontButton;

public abstract class EnterPageButtonIncludeBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton enterButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView successSign;

  protected EnterPageButtonIncludeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      CustomFontButton enterButton, ProgressBar progressBar, ImageView successSign) {
    super(_bindingComponent, _root, 0);
    this.enterButton = enterButton;
    this.progressBar = progressBar;
    this.successSign = successSign;
  }
}
