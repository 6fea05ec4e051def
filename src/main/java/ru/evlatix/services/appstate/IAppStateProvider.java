/*
 * A binder interface with one call, getAppState, that returns a string from whichever process
 * implements it. The Proxy sends only the interface token under TRANSACTION_getAppState and
 * blocks. It then reads the string the Stub writes after writeNoException. Default returns null
 * for both the state and the binder.
 */
package ru.evlatix.services.appstate;

public interface IAppStateProvider extends android.os.IInterface {
    java.lang.String getAppState();

    /**
     * Stub implementation for {@link IAppStateProvider}.
     */
    public static abstract class Stub extends android.os.Binder implements IAppStateProvider {

        private static final java.lang.String DESCRIPTOR = "ru.evlatix.services.appstate.IAppStateProvider";

        /**
         * This is the only code the Stub handles besides INTERFACE_TRANSACTION. IAppStateService
         * receives providers as binders and wraps remote ones in this Proxy, so both sides rely on
         * this number.
         */
        static final int TRANSACTION_getAppState = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION://1598968902
                    {
                        reply.writeString(descriptor);
                        return true;
                    }
                case TRANSACTION_getAppState:
                    {
                        // The token is checked inside this case, so codes that fall to default are
                        // not checked here. The reply holds the no-exception marker first and then
                        // the result; a null result is written as a null string.
                        data.enforceInterface(descriptor);
                        java.lang.String _result = this.getAppState();
                        reply.writeNoException();
                        reply.writeString(_result);
                        return true;
                    }
                default:
                    {
                        return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        public static class Proxy implements IAppStateProvider {

            @Override
            public final android.os.IBinder asBinder() {
                return mRemote;
            }

            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final java.lang.String getAppState() {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppState, _data, _reply, 0);
                    // readException must come before readString, because the Stub writes the
                    // status marker ahead of the result. A reported exception is rethrown here and
                    // no string is read.
                    _reply.readException();
                    return _reply.readString();
                } catch (android.os.RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Rethrows a checked exception without declaring it.
             */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    class Default implements IAppStateProvider {
        @Override
        public final java.lang.String getAppState() {
            return null;
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
