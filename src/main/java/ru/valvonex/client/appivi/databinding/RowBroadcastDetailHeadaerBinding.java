/*
 * Abstract binding base holding final public references to text views, a button, a badge, a stub,
 * a grid, a flexbox and several containers. Its one constructor passes the binding component, root
 * view and local field count to ViewDataBinding, then assigns every public field from the argument
 * of the same name. Because the fields are final, they never change after construction.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowBroadcastDetailHeadaerBinding extends ViewDataBinding {

  /**
   * The generated subclass fills this from slot 6, the slot mapped from R.id.action.
   */
  public final ru.valvonex.uikit.UiKitButton action;

  public final ru.valvonex.uikit.UiKitTextView actionDesciption;

  /**
   * In the generated subclass this is slot 0 of the mapped views, the root RelativeLayout whose
   * tag that subclass clears.
   */
  public final android.widget.RelativeLayout container;

  public final android.widget.RelativeLayout controlsContainer;

  public final ru.valvonex.uikit.UiKitTextView date;

  public final ru.valvonex.uikit.UiKitTextView description;

  public final ru.valvonex.uikit.UiKitTextView name;

  public final ru.valvonex.uikit.UiKitTextView place;

  public final android.widget.LinearLayout placeContainer;

  public final ru.valvonex.uikit.UiKitTextView referee;

  public final android.widget.LinearLayout refereeContainer;

  public final ru.valvonex.uikit.UiKitTextView stage;

  public final ru.valvonex.uikit.poster.UiKitTextBadge status;

  public final ru.valvonex.uikit.UiKitStub stubAction;

  public final ru.valvonex.uikit.grid.UiKitGridLayout stubContainer;

  public final ru.valvonex.uikit.UiKitTextView time;

  public final com.google.android.flexbox.FlexboxLayout tvChannelsContainer;

  /**
   * Parameters are positional and several share a type, so the subclass must pass views in exactly
   * this order. Swapping two UiKitTextView arguments, such as date and time, compiles but fills
   * the wrong fields.
   */
  public RowBroadcastDetailHeadaerBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.valvonex.uikit.UiKitButton action,
      ru.valvonex.uikit.UiKitTextView actionDesciption, android.widget.RelativeLayout container,
      android.widget.RelativeLayout controlsContainer, ru.valvonex.uikit.UiKitTextView date,
      ru.valvonex.uikit.UiKitTextView description, android.widget.LinearLayout linearLayout,
      ru.valvonex.uikit.UiKitTextView name, ru.valvonex.uikit.UiKitTextView place,
      android.widget.LinearLayout placeContainer, ru.valvonex.uikit.UiKitTextView placeTitle,
      ru.valvonex.uikit.UiKitTextView referee, android.widget.LinearLayout refereeContainer,
      ru.valvonex.uikit.UiKitTextView refereeTitle, ru.valvonex.uikit.UiKitTextView stage,
      ru.valvonex.uikit.poster.UiKitTextBadge status,
      ru.valvonex.uikit.UiKitStub stubAction, ru.valvonex.uikit.grid.UiKitGridLayout stubContainer,
      ru.valvonex.uikit.UiKitTextView time, com.google.android.flexbox.FlexboxLayout tvChannelsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionDesciption = actionDesciption;
    this.container = container;
    this.controlsContainer = controlsContainer;
    this.date = date;
    this.description = description;
    this.name = name;
    this.place = place;
    this.placeContainer = placeContainer;
    this.referee = referee;
    this.refereeContainer = refereeContainer;
    this.stage = stage;
    this.status = status;
    this.stubAction = stubAction;
    this.stubContainer = stubContainer;
    this.time = time;
    this.tvChannelsContainer = tvChannelsContainer;
  }
}
