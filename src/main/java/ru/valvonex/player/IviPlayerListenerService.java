/*
 * Gives the player service a handle on the client, declared with no calls. It crosses processes
 * only as a binder, through IPlayerService.initialize. asInterface gives back the local stub in
 * the same process, or else a proxy that only holds the remote binder.
 */
package ru.valvonex.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the player client handed to the player service (as aidl generates it). It
 * declares no calls.
 */
public interface IviPlayerListenerService extends IInterface {

    String DESCRIPTOR = "ru.valvonex.player.IviPlayerListenerService";

    abstract class Stub extends Binder implements IviPlayerListenerService {

        public Stub() {
            // Without this attachment, queryLocalInterface would return null and even an
            // in-process stub would be wrapped in a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IviPlayerListenerService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IviPlayerListenerService) {
                return (IviPlayerListenerService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements IviPlayerListenerService {
            private final IBinder mRemote;

            Proxy(final IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
