/*
 * Declares the views and bindable state of the screen layout, while the mapping from state to
 * views lives in DownloadStartSerialScreenLayoutBindingImpl. The subclass resolves each view and
 * passes it to the constructor, after which the final view fields never change. Callers hand in a
 * DownloadStartSerialState through setState.
 */
package ru.valvonex.screendownloadstartserial.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadStartSerialState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class DownloadStartSerialScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton buyButton;

  @NonNull
  public final FrameLayout buyButtonContainer;

  @NonNull
  public final UiKitPlank choose;

  @NonNull
  public final UiKitSimpleControlButton dsIvClose;

  @NonNull
  public final UiKitGridLayout loadingStub;

  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final UiKitGridLayout root;

  @NonNull
  public final UiKitTabLayout tabLayout;

  /**
   * Last state passed to setState, read when bindings run; null is allowed and makes the subclass
   * fall back to default values.
   */
  @Bindable
  public DownloadStartSerialState mState;

  /**
   * Views arrive in the order the subclass pulls them from its bindings array; _localFieldCount
   * goes to ViewDataBinding as the number of observed fields.
   */
  public DownloadStartSerialScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton buyButton, FrameLayout buyButtonContainer,
      UiKitPlank choose, UiKitSimpleControlButton dsIvClose, UiKitGridLayout loadingStub,
      UiKitViewPager pager, UiKitGridLayout root, UiKitTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.buyButtonContainer = buyButtonContainer;
    this.choose = choose;
    this.dsIvClose = dsIvClose;
    this.loadingStub = loadingStub;
    this.pager = pager;
    this.root = root;
    this.tabLayout = tabLayout;
  }

  /**
   * The shown implementation stores the state and schedules a rebind rather than updating the
   * views at once.
   */
  public abstract void setState(@Nullable DownloadStartSerialState state);
}
