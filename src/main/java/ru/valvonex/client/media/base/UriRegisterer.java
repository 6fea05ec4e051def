/*
 * Binds a URI in the background through a pluggable IBinder, using the existing user session, and
 * delivers the BindResult to a listener on the main thread. Build flags can force failures or
 * random sessions to exercise the error paths.
 */
package ru.valvonex.client.media.base;

import android.os.AsyncTask;

import java.util.UUID;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class UriRegisterer extends AsyncTask<Void, Void, BindResult>
{
  private String mDeviceId = null;
  private String uri = null;
  private IVcasRegisterCompleteListener mVcasListener = null;

  private final IBinder binder;

  public UriRegisterer(final String uri, IVcasRegisterCompleteListener vcasListener, final String deviceId, IBinder binder)
  {
    mVcasListener = vcasListener;
    mDeviceId = deviceId;
    this.binder = binder;
    this.uri = uri;
  }

  @Override
  protected BindResult doInBackground(final Void... params)
  {
    BindResult result;
    if(BaseBuildConfiguration.emulateVcasBindingFailed)
    {
      result = new BindResult(false, 3002);
    }
    else
    {
      try
      {
        String session = UserController.getInstance().getExistUserSession();
        if(BaseBuildConfiguration.emulateVcasBindingSessionError)
        {
          session = UUID.randomUUID().toString();
        }

        // Without a session no bind is attempted, and the result takes the same 3001 path as a
        // binder error below.
        if(session == null)
        {
          result = new BindResult(false, 3001);
        }
        else
        {
          // The gmtOffset argument is always 1 here.
          result = binder.bind(uri, mDeviceId, 1, session);
        }

        if(BaseBuildConfiguration.emulateVcasBindingError)
        {
          result = new BindResult(false, 3002);
        }
        L.ee("VCAS registering result is: ", result);

        // A failed bind is retried once. For error 3001 with a logged-in user, the failure is
        // returned as it is. For an anonymous user a new user is requested and stored, and its
        // session is used if it has one. Any other error retries with the same session.
        if(!result.isResult())
        {
          if(result.getError() == 3001)
          {
            boolean isAnonymous = UserController.getInstance().getCurrentUser() == null;
            if(!isAnonymous) return result;

            User user = BaseRequester.authorizeVerimatrix();
            UserController.getInstance().setVerimatrixUser(user);

            if(user != null && user.session != null)
            {
              session = user.session;

              if(BaseBuildConfiguration.emulateVcasBindingSessionErrorOnRetry)
              {
                session = UUID.randomUUID().toString();
              }
            }
          }

          result = binder.bind(uri, mDeviceId, 1, session);

          if(BaseBuildConfiguration.emulateVcasBindingErrorOnRetry)
          {
            result = new BindResult(false, 3002);
          }
        }

        L.dTag("WVM", "VCAS registering result for uri ", uri, " is: ", result);
      }
      catch (Exception e)
      {
        L.e(e);
        // Any exception, including one from the binder, becomes COMMON_FAIL, so the listener
        // always receives a result.
        result = BindResult.COMMON_FAIL;
      }
    }

    return result;
  }

  @Override
  protected void onPostExecute(BindResult result)
  {
    // Runs on the main thread; with no listener the result is dropped.
    if (mVcasListener != null)
      mVcasListener.onVcasRegisterComplete(result);
  }
}
