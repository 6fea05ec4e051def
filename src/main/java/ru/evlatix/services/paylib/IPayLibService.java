/*
 * Binder contract for opening a payment dialog for an order id and for adding or removing a
 * payment-status listener. On the serving side, Stub.onTransact checks the interface token,
 * decodes the argument and calls the abstract method. On the client side, Proxy does the reverse
 * and waits for the reply. launchPayDialog is the only call that returns data: the server writes
 * the no-exception header and then the boolean as 1 or 0, and Proxy reads them in that order. A
 * client reaches the server by constructing Proxy around its binder.
 */
package ru.evlatix.services.paylib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPayLibService extends IInterface {

    public static abstract class Stub extends Binder implements IPayLibService {
        /**
         * Each Proxy call writes this token first, and enforceInterface in onTransact checks it;
         * both ends must use the same string.
         */
        private static final String DESCRIPTOR = "ru.evlatix.services.paylib.IPayLibService";
        /**
         * Offsets from FIRST_CALL_TRANSACTION: 120 and 121 for listener add and remove, 10 for
         * launchPayDialog. Client and server must share these values, or calls reach the wrong
         * case.
         */
        static final int TRANSACTION_addPayStatusListener = (FIRST_CALL_TRANSACTION + 120);
        static final int TRANSACTION_launchPayDialog = (FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_removePayStatusListener = (FIRST_CALL_TRANSACTION + 121);

        public Stub() {
            this.attachInterface(this, ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers a descriptor query with the descriptor alone, before any token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                    return true;
                case TRANSACTION_addPayStatusListener:
                    data.enforceInterface(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                    ru.evlatix.services.paylib.IPayStatusListener _arg0_payStatusListener = null;
                    // A null binder leaves the listener null, and addPayStatusListener still
                    // receives that null.
                    IBinder _binder = data.readStrongBinder();
                    if (_binder != null) {
                        // A listener Stub in this process is used as is; a remote one gets a fresh
                        // Proxy, so each add or remove call hands the service a different Proxy
                        // object for the same binder.
                        IInterface _iin = _binder.queryLocalInterface("ru.evlatix.services.paylib.IPayStatusListener");
                        if (_iin != null && _iin instanceof ru.evlatix.services.paylib.IPayStatusListener) {
                            _arg0_payStatusListener = (ru.evlatix.services.paylib.IPayStatusListener) _iin;
                        } else {
                            _arg0_payStatusListener = new ru.evlatix.services.paylib.IPayStatusListener.Stub.Proxy(_binder);
                        }
                    }
                    this.addPayStatusListener(_arg0_payStatusListener);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_launchPayDialog:
                    data.enforceInterface(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                    java.lang.String _arg0_orderId;
                    // readString returns null when the client wrote a null orderId, and that null
                    // is passed through unchanged.
                    _arg0_orderId = (data.readString());
                    boolean invoiceReceiptData = this.launchPayDialog(_arg0_orderId);
                    reply.writeNoException();
                    // The result goes after the no-exception header, which is the order
                    // Proxy.launchPayDialog reads them in; true is written as 1 and false as 0.
                    reply.writeInt((invoiceReceiptData ? 1 : 0));
                    return true;
                case TRANSACTION_removePayStatusListener:
                    data.enforceInterface(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                    ru.evlatix.services.paylib.IPayStatusListener _arg0_payStatusListener2 = null;
                    // Decoding mirrors the add case, so a listener removed here is built the same
                    // way as one that was added.
                    IBinder _binder2 = data.readStrongBinder();
                    if (_binder2 != null) {
                        IInterface _iin2 = _binder2.queryLocalInterface("ru.evlatix.services.paylib.IPayStatusListener");
                        if (_iin2 != null && _iin2 instanceof ru.evlatix.services.paylib.IPayStatusListener) {
                            _arg0_payStatusListener2 = (ru.evlatix.services.paylib.IPayStatusListener) _iin2;
                        } else {
                            _arg0_payStatusListener2 = new ru.evlatix.services.paylib.IPayStatusListener.Stub.Proxy(_binder2);
                        }
                    }
                    this.removePayStatusListener(_arg0_payStatusListener2);
                    reply.writeNoException();
                    return true;
            }

            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation holding the remote binder. Every method transacts with flags
         * 0, so the calling thread blocks until the server replies.
         */
        public static class Proxy implements ru.evlatix.services.paylib.IPayLibService {
            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final boolean launchPayDialog(String orderId) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                        _data.writeString(orderId);
                        IBinder iBinder = mRemote;
                        // Synchronous call: it returns only after the server has run
                        // launchPayDialog and written its reply.
                        iBinder.transact(Stub.TRANSACTION_launchPayDialog, _data, _reply, 0);
                        // Must come before reading the result, because the reply starts with the
                        // exception header that the server wrote first.
                        _reply.readException();
                        boolean _result;
                        // For example, a reply int of 1 returns true and 0 returns false; any
                        // nonzero value counts as true.
                        _result = (0 != _reply.readInt());
                        return _result;
                    } finally {
                        // The result has already been read into a local, so recycling the reply in
                        // finally does not change the value returned.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    // A RemoteException, for example when the server process has died, propagates
                    // unchecked through here.
                    throw rethrow(t);
                }
            }

            @Override
            public final void addPayStatusListener(ru.evlatix.services.paylib.IPayStatusListener payStatusListener) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                        // A null listener is sent as a null binder; otherwise the listener's own
                        // binder is written, so the server side can find a local Stub again.
                        _data.writeStrongBinder((((payStatusListener != null)) ? (payStatusListener.asBinder()) : (null)));
                        mRemote.transact(ru.evlatix.services.paylib.IPayLibService.Stub.TRANSACTION_addPayStatusListener, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            @Override
            public final void removePayStatusListener(ru.evlatix.services.paylib.IPayStatusListener payStatusListener) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(ru.evlatix.services.paylib.IPayLibService.Stub.DESCRIPTOR);
                        _data.writeStrongBinder((((payStatusListener != null)) ? (payStatusListener.asBinder()) : (null)));
                        mRemote.transact(ru.evlatix.services.paylib.IPayLibService.Stub.TRANSACTION_removePayStatusListener, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Passes checked exceptions such as RemoteException through without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Every method here does nothing, launchPayDialog answers false, and asBinder returns null.
     */
    public static class Default implements IPayLibService {
        @Override
        public final void addPayStatusListener(ru.evlatix.services.paylib.IPayStatusListener payStatusListener) {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final boolean launchPayDialog(String orderId) {
            return false;
        }

        @Override
        public final void removePayStatusListener(ru.evlatix.services.paylib.IPayStatusListener payStatusListener) {
        }
    }

    /**
     * The string is sent as is, null included; the boolean returned is whatever the server's
     * implementation reported.
     */
    boolean launchPayDialog(String param);

    void addPayStatusListener(ru.evlatix.services.paylib.IPayStatusListener payStatusListener);

    void removePayStatusListener(ru.evlatix.services.paylib.IPayStatusListener payStatusListener);
}
