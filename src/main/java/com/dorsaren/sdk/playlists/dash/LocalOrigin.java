package com.dorsaren.sdk.playlists.dash;

public class LocalOrigin {

  public final String address;
  public final String name;

  public LocalOrigin(String name, String host, int port) {
    this.address = host + ":" + port;
    this.name = name;
  }
}
