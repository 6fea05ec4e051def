/*
 * IBinder that ignores all its arguments and always returns BindResult.SUCCESS without contacting
 * anything.
 */
package ru.valvonex.client.media.base;

import java.io.IOException;

import org.json.JSONException;

public class SuccessVcasBinder implements IBinder
{
  @Override
  public BindResult bind(String uri, String deviceId, int gmtOffset, String session) throws JSONException, IOException
  {
    return BindResult.SUCCESS;
  }
}
