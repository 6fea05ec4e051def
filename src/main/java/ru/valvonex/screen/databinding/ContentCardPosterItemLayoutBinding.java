/*
 * Declares the typed binding base for a poster item: it holds the frame and image views found in
 * the inflated layout plus the TrailerBlockState they show, and leaves storing that state and
 * scheduling a rebind to the subclass's setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.TrailerBlockState;
import ru.valvonex.tools.view.RoundedFrameLayout;

public abstract class ContentCardPosterItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout body;

  @NonNull
  public final ImageView poster;

  public TrailerBlockState mState;

  public ContentCardPosterItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout body, ImageView poster, RoundedFrameLayout root2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.poster = poster;
  }

  public abstract void setState(@Nullable TrailerBlockState state);
}
