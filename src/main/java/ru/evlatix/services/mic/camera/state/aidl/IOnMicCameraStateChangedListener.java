/*
 * Declares the callback contract that carries mic/camera state changes back to a subscriber. The
 * interface declares no methods beyond asBinder. The receiving Stub decodes three booleans from
 * the parcel, in the order camera, mic, isTerminal, each read as a nonzero int, and hands them to
 * OnMicCameraStateChangedListenerWrapperImpl, so any Stub instance must be of that class. Proxy
 * and Default only expose a binder, which is the remote one for Proxy and null for Default.
 */
package ru.evlatix.services.mic.camera.state.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import ru.evlatix.services.mic.camera.state.aidl.wrappers.OnMicCameraStateChangedListenerWrapperImpl;

public interface IOnMicCameraStateChangedListener extends IInterface {

    public static abstract class Stub extends Binder implements IOnMicCameraStateChangedListener {
        private static final String DESCRIPTOR = "ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener";
        /**
         * Offset 10 from FIRST_CALL_TRANSACTION; a sender must use this code and write the three
         * ints in the same order.
         */
        static final int TRANSACTION_onCameraMicStateChanged = (FIRST_CALL_TRANSACTION + 10);

        public Stub() {
            // Attaching under the listener descriptor lets the queryLocalInterface lookup in
            // IMicCameraStateService.Stub return this object directly when it is in the same
            // process.
            this.attachInterface(this, ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener.Stub.DESCRIPTOR);
        }

        @Override
        public final android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener.Stub.DESCRIPTOR);
                    return true;
                case TRANSACTION_onCameraMicStateChanged:
                    data.enforceInterface(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener.Stub.DESCRIPTOR);
                    boolean _arg0_camera;
                    // For example, a parcel holding ints 1, 0, 5 decodes to camera true, mic
                    // false, isTerminal true.
                    _arg0_camera = (0 != data.readInt());
                    boolean _arg1_mic;
                    _arg1_mic = (0 != data.readInt());
                    boolean _arg2_isTerminal;
                    _arg2_isTerminal = (0 != data.readInt());
                    // The callback is only ever delivered to the wrapper implementation
                    ((OnMicCameraStateChangedListenerWrapperImpl) this).onCameraMicStateChanged(_arg0_camera, _arg1_mic, _arg2_isTerminal);
                    return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IOnMicCameraStateChangedListener {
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

    public static class Default implements IOnMicCameraStateChangedListener {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
