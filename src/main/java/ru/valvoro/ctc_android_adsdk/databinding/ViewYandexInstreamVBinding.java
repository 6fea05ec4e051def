/*
 * Binds the view_yandex_instream_v layout and exposes an ExoPlayer PlayerView and a Yandex Mobile
 * Ads InstreamAdView, both required. inflate adds the layout's views directly into the given
 * parent and then binds that parent, so getRoot returns the caller's container. bind looks the two
 * views up in a fixed order and stops at the first one missing.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewYandexInstreamVBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final InstreamAdView instreamAdView;

  private ViewYandexInstreamVBinding(@NonNull View rootView, @NonNull PlayerView exoPlayerView,
      @NonNull InstreamAdView instreamAdView) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.instreamAdView = instreamAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYandexInstreamVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_yandex_instream_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewYandexInstreamVBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      // This is checked only after exo_player_view is found, so when both views are missing the
      // error names exo_player_view.
      id = R.id.instream_ad_view;
      InstreamAdView instreamAdView = ViewBindings.findChildViewById(rootView, id);
      if (instreamAdView == null) {
        break missingId;
      }

      return new ViewYandexInstreamVBinding(rootView, exoPlayerView, instreamAdView);
    }
    // id still holds the id whose lookup returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
