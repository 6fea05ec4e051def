/*
 * Declares the single poster block view, which is the layout's root, and one nullable
 * CollectionItemState that subclasses render onto it through setState.
 */
package ru.valvonex.screensearchpreset.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class SearchPresetPosterLayoutBinding extends ViewDataBinding {
  @NonNull
    public final UiKitSlimPosterBlock poster;
  @Nullable
    protected CollectionItemState mState;
  protected SearchPresetPosterLayoutBinding(Object _bindingComponent, View _root,
      UiKitSlimPosterBlock poster) {
    // Zero means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.poster = poster;
  }
  public abstract void setState(@Nullable CollectionItemState State);
}
