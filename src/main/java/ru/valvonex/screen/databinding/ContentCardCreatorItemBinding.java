/*
 * Keeps the views of one creator entry, along with the CreatorsItemState bound to them. The views
 * are a photo poster, a no-photo poster, and title, secondary title and subtitle texts inside a
 * body layout. A subclass supplies the views and implements setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.CreatorsItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitNoPhotoPersonPoster;

public abstract class ContentCardCreatorItemBinding extends ViewDataBinding {
  public final LinearLayout body;

  public final UiKitNoPhotoPersonPoster noPhotoPoster;

  public final RoundedImageView poster;

  public final UiKitTextView secondaryTitle;

  public final UiKitTextView subtitle;

  public final UiKitTextView title;

  /**
   * Null until a state has been assigned.
   */
  public CreatorsItemState mState;

  public ContentCardCreatorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout body, UiKitNoPhotoPersonPoster noPhotoPoster,
      RoundedImageView poster, UiKitTextView secondaryTitle, UiKitTextView subtitle,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.noPhotoPoster = noPhotoPoster;
    this.poster = poster;
    this.secondaryTitle = secondaryTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Entry point for the creator state; how the state is shown is up to the subclass.
   */
  public abstract void setState(CreatorsItemState state);
}
