/*
 * Declares the base binding for the who-is-watching screen. It keeps the layout's flexbox
 * container, five avatar blocks, close button, extra title and scroll view, along with the two
 * bindable variables mState and mWhoIsWatchingState. Callers supply those variables through the
 * two abstract setters, which a concrete subclass implements.
 */
package ru.valvonex.screenwhoiswatching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.models.screen.state.WhoIsWatchingState;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;

public abstract class WhoIsWatchingScreenLayoutBinding extends ViewDataBinding {

  @NonNull
  public final UiKitAvatarUprightBlock avatar1;

  @NonNull
  public final UiKitAvatarUprightBlock avatar2;

  @NonNull
  public final UiKitAvatarUprightBlock avatar3;

  @NonNull
  public final UiKitAvatarUprightBlock avatar4;

  @NonNull
  public final UiKitAvatarUprightBlock avatar5;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitTextView extraTitle;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @Bindable
  public ProfileListState mState;

  @Bindable
  public WhoIsWatchingState mWhoIsWatchingState;
  public final com.google.android.flexbox.FlexboxLayout container;

  /**
   * The constructor only stores the views, in the order container, avatars 1 to 5, close button,
   * extra title and scroll view. The five avatars share one type, so passing them in the wrong
   * order would still compile.
   */
  public WhoIsWatchingScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.flexbox.FlexboxLayout container,
      UiKitAvatarUprightBlock avatar1, UiKitAvatarUprightBlock avatar2,
      UiKitAvatarUprightBlock avatar3, UiKitAvatarUprightBlock avatar4,
      UiKitAvatarUprightBlock avatar5, UiKitSimpleControlButton closeButton,
      UiKitTextView extraTitle, androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.closeButton = closeButton;
    this.extraTitle = extraTitle;
    this.scrollView = scrollView;
  }

  public abstract void setState(@Nullable ProfileListState state);

  public abstract void setWhoIsWatchingState(@Nullable WhoIsWatchingState whoIsWatchingState);
}
