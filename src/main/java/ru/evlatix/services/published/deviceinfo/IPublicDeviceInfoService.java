/*
 * The device-info service's AIDL interface, which the tree lacks: written from what the SDK code
 * here calls (PublicDeviceInfoManagerImpl, ReleaseJob, PublicDeviceInfoBinderServiceConverter), in
 * the form of the generated listeners beside it. The service itself runs only on the vendor's
 * devices.
 */
package ru.evlatix.services.published.deviceinfo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ru.evlatix.services.published.deviceinfo.callbacks.IMacAddressCallback;

/** The vendor's device-info service: listeners for the device info and the SaluteId, MAC addresses. */
public interface IPublicDeviceInfoService extends android.os.IInterface {
    /**
     * Proxy writes this string as the interface token ahead of every call's argument, and Stub
     * attaches itself under it, so both ends must use the same string for calls to match.
     */
    String DESCRIPTOR = "ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoService";

    void registerDeviceInfoListener(IPublicDeviceInfoListener listener) throws RemoteException;

    void unRegisterDeviceInfoListener(IPublicDeviceInfoListener listener) throws RemoteException;

    void registerSaluteIdListener(ISaluteIdListener listener) throws RemoteException;

    void unregisterSaluteIdListener(ISaluteIdListener listener) throws RemoteException;

    void fetchEthernetMacAddress(IMacAddressCallback callback) throws RemoteException;

    void fetchWifiMacAddress(IMacAddressCallback callback) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IPublicDeviceInfoService {
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, and the code alone
         * picks the method on the receiving side, so reordering or inserting one changes which
         * method a call reaches.
         */
        static final int TRANSACTION_registerDeviceInfoListener = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unRegisterDeviceInfoListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerSaluteIdListener = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unregisterSaluteIdListener = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_fetchEthernetMacAddress = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_fetchWifiMacAddress = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // attachInterface stores this object with DESCRIPTOR, so queryLocalInterface for that
            // descriptor in the same process returns the Stub itself rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Calls the service over binder; each call sends the callback or listener binder it takes. */
        public static class Proxy implements IPublicDeviceInfoService {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder given at construction, not the proxy object.
                return mRemote;
            }

            /**
             * All six methods share this path, because each sends exactly one binder and reads
             * nothing back but a possible exception.
             */
            private void call(int code, android.os.IInterface argument) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, reply
                // first, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener or callback is sent as a null binder instead of failing
                    // here.
                    data.writeStrongBinder(argument != null ? argument.asBinder() : null);
                    // Flags 0 make the call synchronous, so transact blocks until the service has
                    // replied.
                    mRemote.transact(code, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; nothing else is read
                    // from it.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerDeviceInfoListener(IPublicDeviceInfoListener listener) throws RemoteException {
                // Registering and unregistering send the same listener binder, and only the
                // transaction code tells the two apart.
                call(TRANSACTION_registerDeviceInfoListener, listener);
            }

            @Override
            public void unRegisterDeviceInfoListener(IPublicDeviceInfoListener listener) throws RemoteException {
                call(TRANSACTION_unRegisterDeviceInfoListener, listener);
            }

            @Override
            public void registerSaluteIdListener(ISaluteIdListener listener) throws RemoteException {
                call(TRANSACTION_registerSaluteIdListener, listener);
            }

            @Override
            public void unregisterSaluteIdListener(ISaluteIdListener listener) throws RemoteException {
                call(TRANSACTION_unregisterSaluteIdListener, listener);
            }

            @Override
            public void fetchEthernetMacAddress(IMacAddressCallback callback) throws RemoteException {
                // Nothing is returned here; an address can only come back through the callback
                // binder sent with the call.
                call(TRANSACTION_fetchEthernetMacAddress, callback);
            }

            @Override
            public void fetchWifiMacAddress(IMacAddressCallback callback) throws RemoteException {
                call(TRANSACTION_fetchWifiMacAddress, callback);
            }
        }
    }
}
