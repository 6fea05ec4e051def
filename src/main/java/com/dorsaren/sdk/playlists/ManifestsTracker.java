/*
 * Tracks manifests for a local origin and provides a static helper that removes the "tlprt" query
 * parameter from a URI. Segment uses that helper, so stored segment URIs never carry that
 * parameter.
 */
package com.dorsaren.sdk.playlists;

import android.net.Uri;

import com.dorsaren.sdk.playlists.dash.LocalOrigin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class ManifestsTracker {
  public final LocalOrigin origin;
  public final HashMap trackedManifests;

  public ManifestsTracker(LocalOrigin origin) {
    this.origin = origin;
    this.trackedManifests = new HashMap();
  }

  /**
   * Rebuilds the URI without any "tlprt" query parameter and keeps every other parameter and its
   * values in their original order.
   */
  public static Uri removeTlprtQueryParam(Uri uri) {
    try {
      // A URI without the parameter is returned as is, with no rebuild. This lookup matches the
      // name exactly, while the filter below ignores case.
      if (uri.getQueryParameters("tlprt").isEmpty()) {
        return uri;
      }

      // Clearing the query keeps the scheme, authority, path and fragment, so only the parameters
      // have to be added back.
      Uri.Builder clearedURI = uri.buildUpon().clearQuery();
      Set keys = uri.getQueryParameterNames();
      Iterator keyIterator = keys.iterator();

      while(true) {
        while(keyIterator.hasNext()) {
          String key = (String)keyIterator.next();
          // Every value of a repeated key is appended again. For example, "?a=1&tlprt=x&a=2"
          // becomes "?a=1&a=2".
          if (!key.equalsIgnoreCase("tlprt")) {
            Iterator valueIterator = uri.getQueryParameters(key).iterator();

            while(valueIterator.hasNext()) {
              String value = (String)valueIterator.next();
              clearedURI.appendQueryParameter(key, value);
            }
          }
        }

        Uri clearedUri = clearedURI.build();
        return clearedUri;
      }
    } catch (UnsupportedOperationException e) {
      Objects.toString(uri);
      return uri;
    } catch (NullPointerException e) {
      return uri;
    }
  }
}
