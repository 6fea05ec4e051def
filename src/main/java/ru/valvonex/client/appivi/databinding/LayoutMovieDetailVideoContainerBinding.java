/*
 * Exposes the movie detail video container's views as final fields: the down-arrow FrameLayout,
 * the Media3 AspectRatioFrameLayout and the TextureView. The constructor forwards its first three
 * arguments to ViewDataBinding and assigns the rest by name.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

public abstract class LayoutMovieDetailVideoContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout arrowDown;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final TextureView textureView;

  public LayoutMovieDetailVideoContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout arrowDown, AspectRatioFrameLayout aspectRatioLayout,
      TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.aspectRatioLayout = aspectRatioLayout;
    this.textureView = textureView;
  }
}
