/*
 * Abstract binding for a creator list item that exposes one poster view and a CreatorItemState
 * slot, leaving setState and the actual view updates to a subclass.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.uikit.poster.UiKitFixedSlimPosterBlock;

public abstract class ContentCreatorItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitFixedSlimPosterBlock poster;

  /**
   * Set by setState in the subclass and read on every bind pass; a null value leaves the poster's
   * texts and URL null.
   */
  public CreatorItemState mState;

  public ContentCreatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitFixedSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(@Nullable CreatorItemState state);
}
