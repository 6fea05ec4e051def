/*
 * Abstract holder for the top panel's views: a back button, a cast button and its wrapper, a
 * header, an info block, a warning text and a row of top controls, with videoPanelTop as the root.
 * A subclass resolves each view from the layout, and this constructor stores it in a final field.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appcore.CustomMediaRouteButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitHeader;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PlayerVideoPanelTopBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSimpleControlButton backButton;

  @NonNull
  public final CustomMediaRouteButton castButton;

  @NonNull
  public final UiKitControlWrapper castWrapper;

  @NonNull
  public final UiKitHeader header;

  @NonNull
  public final RelativeLayout infoBlock;

  @NonNull
  public final UiKitTextView marathonWarningText;

  @NonNull
  public final LinearLayout topControls;

  @NonNull
  public final RelativeLayout videoPanelTop;

  /**
   * Arguments follow field name order. The two RelativeLayout parameters, infoBlock and
   * videoPanelTop, share a type, so swapping them would still compile.
   */
  public PlayerVideoPanelTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSimpleControlButton backButton, CustomMediaRouteButton castButton,
      UiKitControlWrapper castWrapper, UiKitHeader header, RelativeLayout infoBlock,
      UiKitTextView marathonWarningText, LinearLayout topControls, RelativeLayout videoPanelTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.castButton = castButton;
    this.castWrapper = castWrapper;
    this.header = header;
    this.infoBlock = infoBlock;
    this.marathonWarningText = marathonWarningText;
    this.topControls = topControls;
    this.videoPanelTop = videoPanelTop;
  }
}
