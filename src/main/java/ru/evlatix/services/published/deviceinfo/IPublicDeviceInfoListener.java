/*
 * Delivers a PublicDeviceInfoDto, possibly null, to a listener over binder. Proxy writes the
 * interface token, a presence flag and the parcelled DTO, then sends a one-way transaction, so the
 * sender does not wait for the listener. Stub.onTransact checks the token, reads the flag and DTO
 * back in the same order and calls onPublicDeviceInfo, which implementers provide. asInterface
 * returns the in-process Stub itself when there is one and a Proxy otherwise; Default does
 * nothing.
 */
package ru.evlatix.services.published.deviceinfo;

/**
 * Listener for public device info changes.
 */
public interface IPublicDeviceInfoListener extends android.os.IInterface {
    class _Parcel {}

    public static final java.lang.String DESCRIPTOR = "ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener";

    public static abstract class Stub extends android.os.Binder implements ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener
    {
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface hand it straight back to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener interface,
         * generating a proxy if needed.
         */
        public static ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener asInterface(android.os.IBinder obj)
        {
            // A null binder maps to a null listener rather than to a Proxy around nothing.
            if ((obj==null)) {
                return null;
            }
            // A non-null match means the binder is a Stub in this process, so calls skip
            // parcelling; otherwise a Proxy marshals each call across processes.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener))) {
                return ((ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener)iin);
            }
            return new ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION skip the check, and enforceInterface throws when the token
            // differs from DESCRIPTOR.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPublicDeviceInfo:
                {
                    ru.evlatix.services.published.deviceinfo.PublicDeviceInfoDto _arg0;
                    // The leading int mirrors Proxy: 0 means the sender passed null, any other
                    // value means a parcelled DTO follows.
                    if ((0!=data.readInt())) {
                        _arg0 = ru.evlatix.services.published.deviceinfo.PublicDeviceInfoDto.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onPublicDeviceInfo(_arg0);
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        public static class Proxy implements ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener
        {
            public final android.os.IBinder mRemote;
            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            @Override public void onPublicDeviceInfo(ru.evlatix.services.published.deviceinfo.PublicDeviceInfoDto publicDeviceInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token must come first because Stub checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((publicDeviceInfo!=null)) {
                        _data.writeInt(1);
                        publicDeviceInfo.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY lets transact return without waiting for the listener, so no
                    // reply parcel is passed.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPublicDeviceInfo, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Recycling in finally returns the parcel to the pool even when writing or
                    // transact throws.
                    _data.recycle();
                }
            }
        }
        /**
         * Proxy sends and Stub.onTransact dispatches on this same constant, so both sides must
         * agree on it.
         */
        static final int TRANSACTION_onPublicDeviceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }
    /**
     * Called when the device info is updated.
     *
     * @param publicDeviceInfo the received device info, may be null.
     */
    public void onPublicDeviceInfo(ru.evlatix.services.published.deviceinfo.PublicDeviceInfoDto publicDeviceInfo) throws android.os.RemoteException;
    /**
     * Default implementation for ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener.
     */
    public static class Default implements ru.evlatix.services.published.deviceinfo.IPublicDeviceInfoListener
    {
        @Override public void onPublicDeviceInfo(ru.evlatix.services.published.deviceinfo.PublicDeviceInfoDto publicDeviceInfo) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
