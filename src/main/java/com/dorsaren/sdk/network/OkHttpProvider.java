/*
 * Supplies one shared OkHttpClient for the SDK, built lazily the first time it is requested.
 */
package com.dorsaren.sdk.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpProvider {

  /**
   * Public and static, so code that assigns this field directly changes what every later
   * getConnection() call returns.
   */
  public static OkHttpClient client;

  private OkHttpProvider() {
  }

  public static OkHttpClient getConnection() {
    // The first call builds a client with 60-second connect, write and read timeouts and retry on
    // connection failure; later calls reuse that same instance.
    if (client == null) {
      client = new OkHttpClient.Builder()
              .connectTimeout(60, TimeUnit.SECONDS)
              .writeTimeout(60, TimeUnit.SECONDS)
              .readTimeout(60, TimeUnit.SECONDS)
              .retryOnConnectionFailure(true)
              .build();
    }
    return client;
  }
}
