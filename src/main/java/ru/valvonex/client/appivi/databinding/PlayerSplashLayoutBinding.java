/*
 * Base binding class for the player splash layout that exposes the root ConstraintLayout and the
 * logo ImageView to callers.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class PlayerSplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout splash;

  @NonNull
  public final ImageView splashLogo;

  /**
   * Receives every view the layout binds but keeps only splash and splashLogo as fields; the
   * guidelines, the version text and the background image are accepted and dropped.
   */
  public PlayerSplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLeft, Guideline guideLeft16, Guideline guideRight, Guideline guideRight16,
      Guideline guideTop76, UiKitTextView splashVersion, ConstraintLayout splash,
      ImageView splashBg, ImageView splashLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splash = splash;
    this.splashLogo = splashLogo;
  }
}
