/*
 * Stand-in for parts of the device vendor's device-info service SDK that are not in the tree (its
 * AIDL service interface and callback, the parcelable DTO, the listener, BuildConfig) and that no
 * registry serves: only what the SDK code in ru.evlatix.services.published.deviceinfo calls. The
 * service itself runs only on the vendor's devices.
 */
package ru.evlatix.services.published.deviceinfo.callbacks;

/** Answer of a MAC address request: the address, or why there is none. */
public interface IMacAddressCallback extends android.os.IInterface {
    String DESCRIPTOR = "ru.evlatix.services.published.deviceinfo.callbacks.IMacAddressCallback";

    void onSuccess(String data) throws android.os.RemoteException;

    void onFailure(String exception) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IMacAddressCallback {
        static final int TRANSACTION_onSuccess = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFailure = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readString());
                    return true;
                case TRANSACTION_onFailure:
                    data.enforceInterface(DESCRIPTOR);
                    onFailure(data.readString());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
