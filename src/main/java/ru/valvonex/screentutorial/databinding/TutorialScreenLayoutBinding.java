/*
 * Declares the typed binding for the tutorial_screen_layout layout: it exposes the seven views
 * that have ids as fields and holds the current TutorialState. It also offers static inflate and
 * bind entry points. Each entry point without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one,
 * which hands R.layout.tutorial_screen_layout to ViewDataBinding. Storing the state and scheduling
 * a rebind is left to the concrete subclass through the abstract setState.
 */
package ru.valvonex.screentutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TutorialState;
import ru.valvonex.screentutorial.R;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator;

public abstract class TutorialScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Space bubbleSpacer;

  @NonNull
  public final RelativeLayout carouselContainer;

  @NonNull
  public final UiKitCloseButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final UiKitSliderIndicator sliderIndicator;

  @NonNull
  public final UiKitGridLayout titleContainer;

  /**
   * Last state passed to setState; getState only returns this field, so it is null until a state
   * has been set.
   */
  @Bindable
  public TutorialState mState;

  /**
   * Stores the views that the subclass pulled out of the inflated hierarchy; _localFieldCount is
   * how many observable fields the subclass tracks.
   */
  public TutorialScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bubbleSpacer, RelativeLayout carouselContainer, UiKitCloseButton closeButton,
      ImageView image, ConstraintLayout popup, UiKitSliderIndicator sliderIndicator,
      UiKitGridLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleSpacer = bubbleSpacer;
    this.carouselContainer = carouselContainer;
    this.closeButton = closeButton;
    this.image = image;
    this.popup = popup;
    this.sliderIndicator = sliderIndicator;
    this.titleContainer = titleContainer;
  }

  public abstract void setState(@Nullable TutorialState state);

  @Nullable
  public TutorialState getState() {
    return mState;
  }

  @NonNull
  public static TutorialScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; when attachToRoot is true the inflated layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from tutorial_screen_layout instead of inflating a new
   * one.
   */
  public static TutorialScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TutorialScreenLayoutBinding>inflateInternal(inflater, R.layout.tutorial_screen_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TutorialScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<TutorialScreenLayoutBinding>inflateInternal(inflater, R.layout.tutorial_screen_layout, null, false, component);
  }

  @Deprecated
  public static TutorialScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from tutorial_screen_layout.
    return (TutorialScreenLayoutBinding)bind(component, view, R.layout.tutorial_screen_layout);
  }
}
