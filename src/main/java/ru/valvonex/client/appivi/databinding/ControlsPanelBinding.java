/*
 * Base binding for the controls panel that stores all four views it is given: two Compose views
 * for the marathon-enable and skip buttons, a background view and the skip-block linear layout.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ControlsPanelBinding extends ViewDataBinding {
  public final ComposeView marathonEnableButton;

  public final View playerBackground;

  public final LinearLayout skipBlock;

  public final ComposeView skipButton;

  public ControlsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView marathonEnableButton, View playerBackground, LinearLayout skipBlock,
      ComposeView skipButton) {
    // Fields are set straight from the arguments, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.marathonEnableButton = marathonEnableButton;
    this.playerBackground = playerBackground;
    this.skipBlock = skipBlock;
    this.skipButton = skipButton;
  }
}
