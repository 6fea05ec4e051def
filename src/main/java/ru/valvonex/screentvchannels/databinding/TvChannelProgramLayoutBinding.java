/*
 * Abstract binding for the channel program layout. It holds the channel name, the close button,
 * the program tabs and the pager, plus one variable, a TvChannelProgramState, set through
 * setState.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TvChannelProgramState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class TvChannelProgramLayoutBinding extends ViewDataBinding {
  /**
   * Backs the state variable, BR id 8; it stays null until set, as the constructor leaves it.
   */
  public TvChannelProgramState mState;

  public final UiKitTextView channelName;

  public final ImageView close;

  public final UiKitViewPager pagerPrograms;

  public final UiKitTabLayout tabPrograms;

  /**
   * All four views are stored as given, and the state variable is not a constructor argument.
   */
  public TvChannelProgramLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView channelName, ImageView close,
      UiKitViewPager pagerPrograms, UiKitTabLayout tabPrograms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.close = close;
    this.pagerPrograms = pagerPrograms;
    this.tabPrograms = tabPrograms;
  }

  public abstract void setState(@Nullable TvChannelProgramState state);

}
