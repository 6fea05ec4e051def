/*
 * Carries one call, initialize, across a Binder. asInterface returns the object itself when the
 * binder lives in this process. Otherwise it wraps the binder in a Proxy, which writes the
 * descriptor token, the listener's binder and the class name into a parcel and transacts. On the
 * receiving side, onTransact checks the token, reads the two values back in the same order and
 * calls the implementation, so writer and reader must keep that order.
 */
package ru.valvonex.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the player service (as aidl generates it): the client connects and hands
 * its listener and activity class name to initialize.
 */
public interface IPlayerService extends IInterface {

    String DESCRIPTOR = "ru.valvonex.player.IPlayerService";

    void initialize(IviPlayerListenerService listener, String className) throws RemoteException;

    abstract class Stub extends Binder implements IPlayerService {

        /**
         * Proxy and stub must use this same code, or the call falls through to super.onTransact
         * and is not dispatched.
         */
        static final int TRANSACTION_initialize = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, so
            // in-process callers skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlayerService asInterface(final IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPlayerService) {
                return (IPlayerService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code == TRANSACTION_initialize) {
                // Throws SecurityException when the caller's token differs from DESCRIPTOR, before
                // any argument is read.
                data.enforceInterface(DESCRIPTOR);
                final IviPlayerListenerService listener = IviPlayerListenerService.Stub.asInterface(data.readStrongBinder());
                final String className = data.readString();
                initialize(listener, className);
                reply.writeNoException();
                return true;
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IPlayerService {
            private final IBinder mRemote;

            Proxy(final IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void initialize(final IviPlayerListenerService listener, final String className) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the stub's asInterface turns
                    // back into null.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeString(className);
                    mRemote.transact(TRANSACTION_initialize, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
