/*
 * Calls OnTick.tick on the main thread about every 500 ms, posting it from a background thread
 * until stop is called.
 */
package ru.valvonex.client.media.base;

import android.os.Handler;
import android.os.Looper;

import ru.valvonex.logging.L;

public class Ticker implements Runnable
{
  private boolean isWork = true;
  public final static int DEFAULT_TICKER_TIME = 500;
  private final long time;
  private final Thread thread = new Thread(this);
  private final OnTick r;
  private final Handler mainUiHandler = new Handler(Looper.getMainLooper());

  public static interface OnTick
  {
    public void tick();
  }

  public Ticker(final OnTick r)
  {
    time = DEFAULT_TICKER_TIME;
    this.r = r;
  }

  public void start() throws Exception
  {
    // A Thread can be started only once, so calling start a second time throws
    // IllegalThreadStateException.
    thread.start();
  }

  @Override
  public void run()
  {
    while (isWork)
    {
      try
      {
        mainUiHandler.post(new Runnable()
        {
          @Override
          public void run()
          {
            r.tick();
          }
        });
        // Ticks queue up if the main thread is busy; an interrupted sleep is logged and the loop
        // goes on.
        Thread.sleep(time);
      }
      catch (Exception e)
      {
        L.e(e);
      }
    }
  }
  
  public void stop()
  {
    // The loop ends after its current sleep; a tick already posted may still run.
    isWork = false;
  }
}
