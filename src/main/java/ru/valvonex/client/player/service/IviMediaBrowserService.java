package ru.valvonex.client.player.service;

import androidx.media.MediaBrowserServiceCompat;

import java.util.Collections;

public final class IviMediaBrowserService extends MediaBrowserServiceCompat {
  @Override
  public BrowserRoot onGetRoot(String clientPackageName) {
    // Every client gets a root, and the tree under it is always empty.
    return new BrowserRoot(clientPackageName, null);
  }

  @Override
  public void onLoadChildren(Result result) {
    result.sendResult(Collections.emptyList());
  }
}
