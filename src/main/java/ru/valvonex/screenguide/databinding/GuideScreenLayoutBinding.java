/*
 * Abstract binding that keeps the FrameLayout and a nullable GuideState; subclasses construct it
 * with the mapped views and implement setState.
 */
package ru.valvonex.screenguide.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.GuideState;

/**
 * Binding of guide_screen_layout, which GuideScreen inflates: guideContainer.
 */
public abstract class GuideScreenLayoutBinding extends ViewDataBinding {
  public final FrameLayout guideContainer;

  /**
   * Stays null until a subclass's setState assigns it.
   */
  @Nullable
  public GuideState mState;

  public GuideScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideContainer) {
    // _localFieldCount goes to ViewDataBinding as it is.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContainer = guideContainer;
  }

  public abstract void setState(@Nullable GuideState state);
}
