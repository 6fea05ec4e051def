/*
 * Binder interface for two account-linking requests: fetchPreloginStatus hands the service a
 * callback binder, and getPartnerToken returns a PartnerTokenResultDto or null. Callers get an
 * instance through Stub.asInterface, which returns the local object in the same process and a
 * Proxy otherwise. Proxy and Stub.onTransact must agree on each transaction code and on the order
 * of values in the parcels. For getPartnerToken, the reply holds the exception marker, then a 1 or
 * 0 presence flag, then the DTO only when the flag is 1. Default answers with no binder and a null
 * token.
 */
package ru.evlatix.services.auth.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.evlatix.services.auth.aidl.callbacks.PreloginStatusCallback;

public interface IAccountLinkingService extends IInterface {

  void fetchPreloginStatus(PreloginStatusCallback preloginStatusCallback) throws RemoteException;

  PartnerTokenResultDto getPartnerToken() throws RemoteException;

  public class _Parcel {
  }

  public static abstract class Stub extends Binder implements IAccountLinkingService {
    private static final String DESCRIPTOR = "ru.evlatix.services.auth.aidl.IAccountLinkingService";

    /**
     * Codes 21 and 11 identify the methods on both sides, so proxy and stub must use the same
     * values.
     */
    static final int TRANSACTION_fetchPreloginStatus = 0x15;
    static final int TRANSACTION_getPartnerToken = 0xB;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IAccountLinkingService asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      // A non-null result means the binder lives in this process, so calls go straight to the
      // object without parceling.
      IInterface quearyLocalIntervace = iBinder.queryLocalInterface(DESCRIPTOR);
      if ((quearyLocalIntervace != null) && (quearyLocalIntervace instanceof IAccountLinkingService)) {
        return (IAccountLinkingService) quearyLocalIntervace;
      } else {
        return new Proxy(iBinder);
      }
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The descriptor is checked for every code from 1 to 0xffffff, the range of user call codes;
      // INTERFACE_TRANSACTION lies above that range and is answered without the check.
      if (code >= 0x1 && code <= 0xffffff) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_fetchPreloginStatus:
          // The callback arrives as a raw binder and is turned back into a PreloginStatusCallback
          // before the service method sees it.
          fetchPreloginStatus(PreloginStatusCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case TRANSACTION_getPartnerToken:
          PartnerTokenResultDto getPartnerToken_result = getPartnerToken();
          reply.writeNoException();
          // A null result is sent as flag 0 with no body, and the proxy then returns null without
          // running the DTO reader.
          if (getPartnerToken_result != null) {
            reply.writeInt(0x1);
            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
            // method's return value.
            getPartnerToken_result.writeToParcel(reply, 0x1);
          } else {
            reply.writeInt(0);
          }
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy implements IAccountLinkingService {

      public final IBinder mRemote;

      public Proxy(IBinder iBinder) {
        mRemote = iBinder;
      }

      @Override
      public final IBinder asBinder() {
        return mRemote;
      }

      @Override
      public final void fetchPreloginStatus(PreloginStatusCallback preloginStatusCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeStrongInterface(preloginStatusCallback);
          mRemote.transact(TRANSACTION_fetchPreloginStatus, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final PartnerTokenResultDto getPartnerToken() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(TRANSACTION_getPartnerToken, data, reply, 0);
          reply.readException();
          // The read order matches the stub's write order: exception marker, presence flag, then
          // the DTO body.
          return reply.readInt() != 0 ? PartnerTokenResultDto.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

    class Default implements IAccountLinkingService {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void fetchPreloginStatus(PreloginStatusCallback preloginStatusCallback) {
        }

        @Override
        public final PartnerTokenResultDto getPartnerToken() {
            return null;
        }
    }
}
