/*
 * Media browser service that gives every client a root, using the caller's package name as the
 * root id. It answers every children request at once with an empty list.
 */
package ru.valvonex.client.player.service;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.Collections;
import java.util.List;

public final class IviMediaBrowserService extends MediaBrowserServiceCompat {
  @Override
  public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
    return new BrowserRoot(clientPackageName, null);
  }

  @Override
  public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
    result.sendResult(Collections.emptyList());
  }
}
