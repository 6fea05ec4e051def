/*
 * Delivers a single string, possibly null, to a listener over binder. Proxy writes the interface
 * token and the string and sends a one-way transaction, so the sender does not wait;
 * Stub.onTransact checks the token, reads the string back and passes it to onSaluteId, which
 * implementers supply. This Stub declares no asInterface helper; Default does nothing.
 */
package ru.evlatix.services.published.deviceinfo;

public interface ISaluteIdListener extends android.os.IInterface
{
    /**
     * Default implementation for ru.evlatix.services.published.deviceinfo.ISaluteIdListener.
     */
    public static class Default implements ru.evlatix.services.published.deviceinfo.ISaluteIdListener
    {
        @Override public void onSaluteId(String saluteId) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ru.evlatix.services.published.deviceinfo.ISaluteIdListener
    {
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Attaching under DESCRIPTOR lets queryLocalInterface find this object for callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // The token check covers only user call codes; on a mismatch enforceInterface throws
            // before any argument is read.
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
                case TRANSACTION_onSaluteId:
                {
                    String _arg0;
                    // writeString and readString carry null themselves, so unlike the device-info
                    // DTO no presence flag precedes the value.
                    _arg0 = data.readString();
                    this.onSaluteId(_arg0);
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        public static class Proxy implements ru.evlatix.services.published.deviceinfo.ISaluteIdListener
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
            @Override public void onSaluteId(String saluteId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(saluteId);
                    // One-way: transact returns once the data is sent, and no reply parcel is
                    // passed.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSaluteId, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }
        /**
         * Same offset as the device-info listener's code; the two interfaces are told apart by
         * their descriptors, checked in onTransact.
         */
        static final int TRANSACTION_onSaluteId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }
    public static final String DESCRIPTOR = "ru.evlatix.services.published.deviceinfo.ISaluteIdListener";
    /**
     * Called when the SaluteID is updated.
     *
     * @param saluteId The `SaluteID`.
     */
    public void onSaluteId(String saluteId) throws android.os.RemoteException;
}
