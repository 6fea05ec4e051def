/*
 * Takes a key and a URI for an upload request and stores neither of them.
 */
package com.dorsaren.sdk.model.stat;

public class UploadRequest {
  public UploadRequest(String key, String uri) {
  }
}
