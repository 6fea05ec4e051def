/*
 * Binder interface that lets another process ask the assistant to cancel its speech, passing one
 * string argument. Proxy packs the descriptor token and the string into a parcel, sends
 * transaction 11 and rethrows any exception the service recorded. On the service side,
 * Stub.onTransact checks the token, reads the string back in the same order and calls the local
 * cancelAssistantSpeech. Default accepts the call and does nothing.
 */
package ru.evlatix.services.assistant;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Public API for Assistant allow cancel of assistant speech
 */
public interface IPublicAssistantService extends IInterface {

  void cancelAssistantSpeech(String s) throws RemoteException;

  public static abstract class Stub extends Binder implements IPublicAssistantService {
    private static final String DESCRIPTOR = "ru.evlatix.services.assistant.IPublicAssistantService";

    static final int TRANSACTION_cancelAssistantSpeech = 0xB;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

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
        case TRANSACTION_cancelAssistantSpeech:
          data.enforceInterface(DESCRIPTOR);
          // Reads the string from the position where the proxy wrote it; the reply then carries a
          // no-exception marker that the proxy's readException consumes.
          cancelAssistantSpeech(data.readString());
          reply.writeNoException();
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy implements IPublicAssistantService {

      public final IBinder mRemote;

      public Proxy(IBinder iBinder) {
        mRemote = iBinder;
      }

      @Override
      public final IBinder asBinder() {
        return mRemote;
      }

      @Override
      public final void cancelAssistantSpeech(String s) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(s);
          mRemote.transact(TRANSACTION_cancelAssistantSpeech, data, reply, 0);
          // Raises, as a local exception, any error the service wrote into the reply in place of
          // the no-exception marker.
          reply.readException();
        } finally {
          // Both parcels go back to the pool in finally, so they are released even when transact
          // or readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

    class Default implements IPublicAssistantService {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void cancelAssistantSpeech(String s) {
        }
    }
}
