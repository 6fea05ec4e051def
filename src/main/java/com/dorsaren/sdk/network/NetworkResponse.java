/*
 * Wraps a network reply's headers. Its nested Type tells manifest, segment and other traffic
 * apart.
 */
package com.dorsaren.sdk.network;

import android.net.Uri;

import java.io.InputStream;
import java.util.Map;

public class NetworkResponse {
  public final Map headers;

  public NetworkResponse(Uri expiredUri, InputStream inputStream, Map<String, String> headers) {
    this.headers = headers;
  }

  /**
   * Classifies a response as a manifest, a media segment or anything else.
   */
  public enum Type {
    MANIFEST, SEGMENT, OTHER
  }
}
