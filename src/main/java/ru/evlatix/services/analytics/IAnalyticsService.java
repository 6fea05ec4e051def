/*
 * Carries metric events from one process to another over binder. A caller's Proxy writes the
 * interface token and arguments into a Parcel and transacts on the remote binder. On the receiving
 * side Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * subclass's sendMetrics or sendNewMetrics, then writes a no-exception marker that the Proxy
 * reads. asInterface picks between the local object and a Proxy, and Default ignores both calls.
 */
package ru.evlatix.services.analytics;

public interface IAnalyticsService extends android.os.IInterface {
    void sendMetrics(java.lang.String trigger, java.lang.String eventType);

    /**
     * The Proxy casts every key and value of meta to String, so keys or values of other types
     * throw ClassCastException before the transaction starts.
     */
    void sendNewMetrics(java.lang.String trigger, java.lang.String eventType, java.util.Map meta);

    /**
     * Stub implementation for {@link IAnalyticsService}.
     */
    public static abstract class Stub extends android.os.Binder implements IAnalyticsService {

        private static final java.lang.String DESCRIPTOR = "ru.evlatix.services.analytics.IAnalyticsService";

        /**
         * The codes are FIRST_CALL_TRANSACTION plus 10 and plus 20. Only the number travels with
         * the call, so both sides must agree on it.
         */
        static final int TRANSACTION_sendMetrics = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_sendNewMetrics = android.os.IBinder.FIRST_CALL_TRANSACTION + 20;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an [IAnalyticsService] interface,
         * generating a proxy if needed.
         */
        public static IAnalyticsService asInterface(android.os.IBinder obj) {
            // A null binder gives null. A binder owned by this process yields the Stub itself with
            // no marshalling, and any other binder is wrapped in a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAnalyticsService))) {
                return ((IAnalyticsService) iin);
            }
            return new ru.evlatix.services.analytics.IAnalyticsService.Stub.Proxy(obj);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // The token is checked only for codes in the call range. INTERFACE_TRANSACTION lies
            // above LAST_CALL_TRANSACTION, so it is answered without a token check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION://1598968902
                    {
                        reply.writeString(descriptor);
                        return true;
                    }
                case TRANSACTION_sendNewMetrics:
                    {
                        java.lang.String _arg0;
                        _arg0 = data.readString();
                        java.lang.String _arg1;
                        _arg1 = data.readString();
                        final java.util.Map<String, String> _arg2;
                        // A count of -1 marks a null map, which is what the Proxy writes for null
                        // meta. With N = -1 the map stays null and IntStream.range(0, -1) is
                        // empty, so put is never reached. With N = 2, two key/value string pairs
                        // are read in order.
                        int N = data.readInt();
                        if (N < 0) {
                            _arg2 = null;
                        } else {
                            _arg2 = new java.util.HashMap<String, String>();
                        }
                        java.util.stream.IntStream.range(0, N).forEach(i -> {
                            String _arg;
                            _arg = data.readString();
                            String _value;
                            _value = data.readString();
                            _arg2.put(_arg, _value);
                        });
                        this.sendNewMetrics(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        return true;
                    }
                case TRANSACTION_sendMetrics:
                    {
                        java.lang.String _arg0;
                        _arg0 = data.readString();
                        java.lang.String _arg1;
                        _arg1 = data.readString();
                        this.sendMetrics(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    }
                default:
                    {
                        return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        public static class Proxy implements IAnalyticsService {

            @Override
            public final android.os.IBinder asBinder() {
                return mRemote;
            }

            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final void sendNewMetrics(java.lang.String trigger, java.lang.String eventType, java.util.Map meta) {
                // Both parcels come from the pool and are recycled in finally, reply first,
                // whether the call succeeds or throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(trigger);
                    _data.writeString(eventType);
                    // The size comes first, then a key and a value for each entry, mirroring the
                    // read loop in onTransact. A null map is sent as -1.
                    if (meta == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(meta.size());
                        meta.forEach((k, v) -> {
                            _data.writeString(((String) (k)));
                            _data.writeString(((String) (v)));
                        });
                    }
                    // Flag 0 makes a two-way call that waits for the reply. readException then
                    // rethrows any exception the receiving side reported.
                    mRemote.transact(Stub.TRANSACTION_sendNewMetrics, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    // The interface methods declare no checked exceptions, so RemoteException
                    // escapes unchecked through rethrow.
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void sendMetrics(java.lang.String trigger, java.lang.String eventType) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(trigger);
                    _data.writeString(eventType);
                    mRemote.transact(Stub.TRANSACTION_sendMetrics, _data, _reply, 0);
                    _reply.readException();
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
                // The cast to T is erased, so the original exception is thrown unchanged. The
                // RuntimeException return type only lets callers write throw rethrow(e), and
                // nothing is ever returned.
                throw (T) thrown;
            }
        }
    }

    /**
     * Ignores both calls and has no binder, so writing it into a Parcel sends null.
     */
    class Default implements IAnalyticsService {
        @Override
        public final void sendNewMetrics(java.lang.String trigger, java.lang.String eventType, java.util.Map meta) {
        }

        @Override
        public final void sendMetrics(java.lang.String trigger, java.lang.String eventType) {
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
