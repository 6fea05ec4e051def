/*
 * Binder listener through which a remote app state service signals that it has connected. A caller
 * sends transaction code 11 with this interface's descriptor, and Stub.onTransact checks the
 * descriptor and then calls the abstract onAppStateConnected that a local subclass supplies. Proxy
 * only wraps a remote binder, and Default returns no binder.
 */
package ru.evlatix.services.appstate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppStateStatusListener extends IInterface {

  public static abstract class Stub extends Binder implements IAppStateStatusListener {
    private static final String DESCRIPTOR = "ru.evlatix.services.appstate.IAppStateStatusListener";
    /**
     * Code 11 must match on both sides of the binder, or the connect notice falls through to the
     * default handler.
     */
    static final int TRANSACTION_onAppStateConnected = 0xB;

    public Stub() {
      // Registers this object under the descriptor so a same-process queryLocalInterface lookup
      // finds it directly.
      attachInterface(this, DESCRIPTOR);
    }

    // Invoked when the app state service reports that it is connected.
    public abstract void onAppStateConnected();

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_onAppStateConnected:
          // Rejects parcels written for another interface by throwing SecurityException before the
          // callback runs; nothing is written to the reply.
          data.enforceInterface(DESCRIPTOR);
          onAppStateConnected();
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy implements IAppStateStatusListener {

      public final IBinder mRemote;

      public Proxy(IBinder iBinder) {
        mRemote = iBinder;
      }

      @Override
      public final IBinder asBinder() {
        return mRemote;
      }
    }
  }

    class Default implements IAppStateStatusListener {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }
    }
}
