/*
 * A binder interface through which clients hand a string-state provider and status listeners to a
 * service, and register or unregister package names. Each Proxy method writes the interface token,
 * then any callback binder and strings, and blocks on transact. Stub.onTransact checks the token,
 * rebuilds each callback as the local object or as an IAppStateProvider or IAppStateStatusListener
 * Proxy, and calls the subclass. Callbacks travel as strong binders, so the receiving side can
 * call back into the sender through them. Default ignores every call.
 */
package ru.evlatix.services.appstate;

public interface IAppStateService extends android.os.IInterface {
    void addAppStateStatusListener(ru.evlatix.services.appstate.IAppStateStatusListener listener);

    /**
     * registerBackgroundApp and unregisterBackgroundApp each send one string and get nothing back
     * except the exception marker.
     */
    void registerBackgroundApp(java.lang.String packageName);

    void removeAppStateStatusListener(ru.evlatix.services.appstate.IAppStateStatusListener listener);

    void setProvider(ru.evlatix.services.appstate.IAppStateProvider provider);

    /**
     * provider may be null. packageName is written after the provider binder and read back in that
     * same order.
     */
    void setProviderForApp(ru.evlatix.services.appstate.IAppStateProvider provider, java.lang.String packageName);

    void unregisterBackgroundApp(java.lang.String packageName);

    /**
     * Stub implementation for {@link IAppStateService}.
     */
    public static abstract class Stub extends android.os.Binder implements IAppStateService {

        private static final java.lang.String DESCRIPTOR = "ru.evlatix.services.appstate.IAppStateService";

        /**
         * Codes are grouped as 110 and 111 for providers, 120 and 121 for listeners, and 130 and
         * 131 for background apps, each added to FIRST_CALL_TRANSACTION. Only the number selects
         * the method, so every value must stay as callers were built with it.
         */
        static final int TRANSACTION_setProvider = android.os.IBinder.FIRST_CALL_TRANSACTION + 110;
        static final int TRANSACTION_setProviderForApp = android.os.IBinder.FIRST_CALL_TRANSACTION + 111;
        static final int TRANSACTION_addAppStateStatusListener = android.os.IBinder.FIRST_CALL_TRANSACTION + 120;
        static final int TRANSACTION_removeAppStateStatusListener = android.os.IBinder.FIRST_CALL_TRANSACTION + 121;
        static final int TRANSACTION_registerBackgroundApp = android.os.IBinder.FIRST_CALL_TRANSACTION + 130;
        static final int TRANSACTION_unregisterBackgroundApp = android.os.IBinder.FIRST_CALL_TRANSACTION + 131;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface returns it to callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case calls enforceInterface itself, so INTERFACE_TRANSACTION and unknown codes
            // are handled without a token check.
            switch (code) {
                case INTERFACE_TRANSACTION://1598968902
                    {
                        reply.writeString(descriptor);
                        return true;
                    }
                case TRANSACTION_setProvider:
                    {
                        data.enforceInterface(descriptor);
                        ru.evlatix.services.appstate.IAppStateProvider _arg0 = null;
                        // A null binder leaves _arg0 null, so setProvider(null) is delivered as
                        // null. A binder from this process resolves to the provider object itself.
                        // Any other binder is wrapped in IAppStateProvider.Stub.Proxy, so later
                        // getAppState calls on it become transactions back to the sender.
                        android.os.IBinder _binder = data.readStrongBinder();
                        if (_binder != null) {
                            // This literal repeats IAppStateProvider's DESCRIPTOR. If the two
                            // differed, local providers would no longer be recognised and would be
                            // wrapped in a Proxy instead.
                            android.os.IInterface _iin = _binder.queryLocalInterface("ru.evlatix.services.appstate.IAppStateProvider");
                            if (_iin != null && _iin instanceof ru.evlatix.services.appstate.IAppStateProvider) {
                                _arg0 = (ru.evlatix.services.appstate.IAppStateProvider) _iin;
                            } else {
                                _arg0 = new ru.evlatix.services.appstate.IAppStateProvider.Stub.Proxy(_binder);
                            }
                        }
                        this.setProvider(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                case TRANSACTION_setProviderForApp:
                    {
                        data.enforceInterface(descriptor);
                        ru.evlatix.services.appstate.IAppStateProvider _arg0 = null;
                        android.os.IBinder _binder = data.readStrongBinder();
                        if (_binder != null) {
                            android.os.IInterface _iin = _binder.queryLocalInterface("ru.evlatix.services.appstate.IAppStateProvider");
                            if (_iin != null && _iin instanceof ru.evlatix.services.appstate.IAppStateProvider) {
                                _arg0 = (ru.evlatix.services.appstate.IAppStateProvider) _iin;
                            } else {
                                _arg0 = new ru.evlatix.services.appstate.IAppStateProvider.Stub.Proxy(_binder);
                            }
                        }
                        // The string is read after the binder because the Proxy writes them in
                        // that order; changing the order on either side alone misreads the parcel.
                        java.lang.String _arg1;
                        _arg1 = data.readString();
                        this.setProviderForApp(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    }
                case TRANSACTION_addAppStateStatusListener:
                    {
                        data.enforceInterface(descriptor);
                        ru.evlatix.services.appstate.IAppStateStatusListener _arg0 = null;
                        android.os.IBinder _binder = data.readStrongBinder();
                        if (_binder != null) {
                            // Listener binders are resolved the same way as providers, against
                            // IAppStateStatusListener's descriptor.
                            android.os.IInterface _iin = _binder.queryLocalInterface("ru.evlatix.services.appstate.IAppStateStatusListener");
                            if (_iin != null && _iin instanceof ru.evlatix.services.appstate.IAppStateStatusListener) {
                                _arg0 = (ru.evlatix.services.appstate.IAppStateStatusListener) _iin;
                            } else {
                                _arg0 = new ru.evlatix.services.appstate.IAppStateStatusListener.Stub.Proxy(_binder);
                            }
                        }
                        this.addAppStateStatusListener(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                case TRANSACTION_removeAppStateStatusListener:
                    {
                        data.enforceInterface(descriptor);
                        // A new Proxy is built on every call. For a remote caller, the listener
                        // received here is therefore never the same Java object that
                        // addAppStateStatusListener received, so matching it against an added
                        // listener has to go through asBinder().
                        ru.evlatix.services.appstate.IAppStateStatusListener _arg0 = null;
                        android.os.IBinder _binder = data.readStrongBinder();
                        if (_binder != null) {
                            android.os.IInterface _iin = _binder.queryLocalInterface("ru.evlatix.services.appstate.IAppStateStatusListener");
                            if (_iin != null && _iin instanceof ru.evlatix.services.appstate.IAppStateStatusListener) {
                                _arg0 = (ru.evlatix.services.appstate.IAppStateStatusListener) _iin;
                            } else {
                                _arg0 = new ru.evlatix.services.appstate.IAppStateStatusListener.Stub.Proxy(_binder);
                            }
                        }
                        this.removeAppStateStatusListener(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                case TRANSACTION_registerBackgroundApp:
                    {
                        data.enforceInterface(descriptor);
                        java.lang.String _arg0;
                        // packageName arrives as null if the caller passed null, because
                        // readString returns null for a null string.
                        _arg0 = data.readString();
                        this.registerBackgroundApp(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                case TRANSACTION_unregisterBackgroundApp:
                    {
                        data.enforceInterface(descriptor);
                        java.lang.String _arg0;
                        _arg0 = data.readString();
                        this.unregisterBackgroundApp(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                default:
                    {
                        return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        /**
         * The caller-side implementation. Each method packs its arguments in the order the Stub
         * reads them, transacts on mRemote with the matching code and waits, then rethrows any
         * exception reported in the reply.
         */
        public static class Proxy implements IAppStateService {

            @Override
            public final android.os.IBinder asBinder() {
                // Returns the service binder rather than a local object, so passing this proxy
                // through another parcel forwards the same remote service.
                return mRemote;
            }

            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final void addAppStateStatusListener(ru.evlatix.services.appstate.IAppStateStatusListener listener) {
                // Parcels are taken from the pool and recycled in finally, reply before data,
                // including when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener's own binder, or null. A Default listener returns null
                    // from asBinder, so it would arrive at the service as null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // A two-way call that blocks until the service has run
                    // addAppStateStatusListener and replied.
                    mRemote.transact(Stub.TRANSACTION_addAppStateStatusListener, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void registerBackgroundApp(java.lang.String packageName) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_registerBackgroundApp, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void removeAppStateStatusListener(ru.evlatix.services.appstate.IAppStateStatusListener listener) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeAppStateStatusListener, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void setProvider(ru.evlatix.services.appstate.IAppStateProvider provider) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The provider is passed as a binder. Unless both ends share a process, the
                    // service's later getAppState calls go back across processes to this caller.
                    _data.writeStrongBinder(provider != null ? provider.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setProvider, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void setProviderForApp(ru.evlatix.services.appstate.IAppStateProvider provider, java.lang.String packageName) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The binder is written first and packageName second, matching the read order
                    // in the setProviderForApp case.
                    _data.writeStrongBinder(provider != null ? provider.asBinder() : null);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_setProviderForApp, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void unregisterBackgroundApp(java.lang.String packageName) {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_unregisterBackgroundApp, _data, _reply, 0);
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
                // Like the other proxies, this lets the original RemoteException propagate from
                // methods that declare no checked exceptions.
                throw (T) thrown;
            }
        }
    }

    /**
     * Ignores every call and has no binder, so writing it into a Parcel sends null.
     */
    class Default implements IAppStateService {
        @Override
        public final void setProvider(ru.evlatix.services.appstate.IAppStateProvider provider) {
        }

        @Override
        public final void setProviderForApp(ru.evlatix.services.appstate.IAppStateProvider provider, java.lang.String packageName) {
        }

        @Override
        public final void addAppStateStatusListener(ru.evlatix.services.appstate.IAppStateStatusListener listener) {
        }

        @Override
        public final void removeAppStateStatusListener(ru.evlatix.services.appstate.IAppStateStatusListener listener) {
        }

        @Override
        public final void registerBackgroundApp(java.lang.String packageName) {
        }

        @Override
        public final void unregisterBackgroundApp(java.lang.String packageName) {
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
