/*
 * Holds the views and the two state fields for a screen layout, and leaves the two state setters
 * abstract for a subclass. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and stores each view it receives, but reads no state.
 * mWhoIsWatchingState and mState start null until a setter fills them.
 */
package ru.valvonex.screenwhoiswatching.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.state.ProfileListState;
import ru.valvonex.models.screen.state.WhoIsWatchingState;
import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class WhoIsWatchingSingleProfileScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitAvatar avatarAddKids;

  @NonNull
  public final UiKitAddMore avatarAddMore;

  @NonNull
  public final UiKitAvatar avatarKids;

  @NonNull
  public final UiKitAvatar avatarMain;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitTextView extraTitle;

  @NonNull
  public final NestedScrollView scrollView;

  public WhoIsWatchingState mWhoIsWatchingState;

  public ProfileListState mState;

  public final LinearLayout addScreenAvatarKidsContainer;

  public final UiKitAddMore addMore;

  public final LinearLayout addScreenAvatarMainContainer;

  /**
   * The parameter order differs from the field order, with the containers and addMore first and
   * scrollView last. Callers must pass views in this exact order, because the types cannot catch a
   * swap between the two UiKitAddMore arguments or among the three UiKitAvatar arguments.
   */
  public WhoIsWatchingSingleProfileScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addScreenAvatarKidsContainer, UiKitAddMore addMore,
      UiKitAvatar avatarAddKids, UiKitAddMore avatarAddMore, UiKitAvatar avatarKids,
      UiKitAvatar avatarMain, UiKitSimpleControlButton closeButton, UiKitTextView extraTitle,
      LinearLayout addScreenAvatarMainContainer, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScreenAvatarKidsContainer = addScreenAvatarKidsContainer;
    this.addMore = addMore;
    this.addScreenAvatarMainContainer = addScreenAvatarMainContainer;
    this.avatarAddKids = avatarAddKids;
    this.avatarAddMore = avatarAddMore;
    this.avatarKids = avatarKids;
    this.avatarMain = avatarMain;
    this.closeButton = closeButton;
    this.extraTitle = extraTitle;
    this.scrollView = scrollView;
  }

  /**
   * Both setters accept null, so an implementation must handle a missing header state or profile
   * list.
   */
  public abstract void setWhoIsWatchingState(@Nullable WhoIsWatchingState whoIsWatchingState);

  public abstract void setState(@Nullable ProfileListState state);
}
