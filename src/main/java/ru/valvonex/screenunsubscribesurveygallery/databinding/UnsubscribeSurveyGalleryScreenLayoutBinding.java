/*
 * Base binding for the unsubscribe survey gallery screen layout: it holds final references to six
 * views of that layout and the current state model, and leaves setState to the subclass that
 * pushes state into the views.
 */
package ru.valvonex.screenunsubscribesurveygallery.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class UnsubscribeSurveyGalleryScreenLayoutBinding extends ViewDataBinding {
  public final UiKitGridLayout buttons;

  public final UiKitCloseButton closeButton;

  public final UiKitButton defaultButton;

  public final RelativeLayout popup;

  public final UiKitRecyclerView posters;

  public final RelativeLayout toolbarContainer;

  /**
   * Written by the subclass's setState and read when bindings are executed; null is allowed.
   */
  protected UnsubscribeSurveyGalleryState mState;

  protected UnsubscribeSurveyGalleryScreenLayoutBinding(Object _bindingComponent, View _root,
      UiKitGridLayout buttons, UiKitCloseButton closeButton,
      UiKitButton defaultButton, RelativeLayout popup, UiKitRecyclerView posters,
      RelativeLayout toolbarContainer) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked, which matches the
    // empty onFieldChange switch in the subclass.
    super(_bindingComponent, _root, 0);
    this.buttons = buttons;
    this.closeButton = closeButton;
    this.defaultButton = defaultButton;
    this.popup = popup;
    this.posters = posters;
    this.toolbarContainer = toolbarContainer;
  }

  public abstract void setState(UnsubscribeSurveyGalleryState state);
}
