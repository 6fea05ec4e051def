/*
 * Declares the callback contract through which payment status updates reach a listener. The
 * receiving Stub reads an order id string and then an int status, in that wire order. It calls
 * PayStatusListenerWrapperImpl.onPayStatusUpdated with the status first and the order id second,
 * so every Stub instance must be of that class. The interface declares nothing beyond asBinder, so
 * Proxy and Default only expose a binder: the remote one, or null.
 */
package ru.evlatix.services.paylib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import ru.evlatix.services.paylib.aidl.wrappers.PayStatusListenerWrapperImpl;

public interface IPayStatusListener extends IInterface {

    public static abstract class Stub extends Binder implements IPayStatusListener {
        private static final String DESCRIPTOR = "ru.evlatix.services.paylib.IPayStatusListener";
        /**
         * Offset 10 from FIRST_CALL_TRANSACTION; a sender must write the order id and then the
         * status under this code.
         */
        static final int TRANSACTION_onPayStatusUpdated = (FIRST_CALL_TRANSACTION + 10);

        public Stub() {
            // Attaching under this descriptor lets the queryLocalInterface lookup in
            // IPayLibService.Stub return this object directly in-process.
            this.attachInterface(this, ru.evlatix.services.paylib.IPayStatusListener.Stub.DESCRIPTOR);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(ru.evlatix.services.paylib.IPayStatusListener.Stub.DESCRIPTOR);
                    return true;
                case TRANSACTION_onPayStatusUpdated:
                    data.enforceInterface(ru.evlatix.services.paylib.IPayStatusListener.Stub.DESCRIPTOR);
                    java.lang.String _arg0_orderId;
                    _arg0_orderId = (data.readString());
                    int _arg1_paymentStatus;
                    // For example, a parcel holding "A1" then 2 decodes to orderId "A1" and status
                    // 2, and the callback below receives (2, "A1").
                    _arg1_paymentStatus = (data.readInt());
                    // The callback is only ever delivered to the wrapper implementation
                    ((PayStatusListenerWrapperImpl) this).onPayStatusUpdated(_arg1_paymentStatus, _arg0_orderId);
                    return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ru.evlatix.services.paylib.IPayStatusListener {
            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return this.mRemote;
            }
        }
    }

    public static class Default implements IPayStatusListener {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
