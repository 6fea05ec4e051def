/*
 * Defines a Binder contract through which a client in another process switches camera and
 * microphone enabled flags and subscribes or unsubscribes a state-change listener. A caller gets
 * an implementation from Stub.asInterface, which returns the local object when the binder lives in
 * the same process and otherwise wraps it in Proxy. Each Proxy method writes the interface token
 * and its one argument into a Parcel, sends it under a fixed transaction code and rethrows any
 * exception carried in the reply. On the serving side, Stub.onTransact checks the token, decodes
 * the argument in the same order and calls the matching abstract method.
 */
package ru.evlatix.services.mic.camera.state.aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Interface for setting camera and microphone enabled state.
 * Provides a method to subscribe to camera/microphone changed state callbacks.
 */
public interface IMicCameraStateService extends IInterface {

  /**
   * A service extends this class and supplies the four abstract methods; the constructor attaches
   * this object under DESCRIPTOR so that queryLocalInterface finds it when caller and service
   * share a process.
   */
  public static abstract class Stub extends android.os.Binder implements ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService {
    /**
     * Every Proxy call writes this token first, and onTransact checks it with enforceInterface;
     * both ends must use exactly this string or the incoming call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService";
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION: 1 and 2 for the setters, 10 and 11 for
     * listener registration. Client and server must agree on each value, because a mismatch routes
     * a call to the wrong case or to the default handler.
     */
    static final int TRANSACTION_registerMicCameraStateListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setCameraEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setMicEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterMicCameraStateListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);

    public Stub() {
      this.attachInterface(this, ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
    }

    public static ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService asInterface(android.os.IBinder obj) {
      // A null binder yields null rather than a Proxy, so callers must check the result before
      // use.
      if ((obj == null)) {
        return null;
      }
      // Same-process case: the binder is the Stub itself, so calls go straight to the object with
      // no parceling.
      IInterface iin = obj.queryLocalInterface(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
      if (iin != null && iin instanceof ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService) {
        return (ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService) iin;
      }
      // Cross-process case: every call on the returned object is marshalled through the remote
      // binder.
      return new ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.Proxy(obj);
    }

    @Override
    public final android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      switch (code) {
        // Lets a peer ask which descriptor this binder implements, without the token check the
        // other cases perform.
        case INTERFACE_TRANSACTION:
          reply.writeString(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
          return true;
        case TRANSACTION_setCameraEnabled:
          data.enforceInterface(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
          boolean _arg0_camera;
          // Booleans travel as ints, and any nonzero value reads as true; this matches the 1 or 0
          // that Proxy writes.
          _arg0_camera = (0 != data.readInt());
          this.setCameraEnabled(_arg0_camera);
          // Marks the reply as successful; Proxy's readException consumes this header before it
          // returns.
          reply.writeNoException();
          return true;
        case TRANSACTION_setMicEnabled:
          data.enforceInterface(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
          boolean _arg0_mic;
          _arg0_mic = (0 != data.readInt());
          this.setMicEnabled(_arg0_mic);
          reply.writeNoException();
          return true;
        case TRANSACTION_registerMicCameraStateListener:
          data.enforceInterface(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
          ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener _arg0_listener = null;
          // A null binder leaves the listener null, and that null is still passed to
          // registerMicCameraStateListener.
          IBinder _binder = data.readStrongBinder();
          if (_binder != null) {
            // A listener Stub in this process is used directly; a remote one gets a new Proxy, so
            // two calls with the same remote listener produce two distinct Proxy objects around
            // one binder.
            IInterface _iin = _binder.queryLocalInterface("ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener");
            if (_iin != null && _iin instanceof ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener) {
              _arg0_listener = (ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener) _iin;
            } else {
              _arg0_listener = new ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener.Stub.Proxy(_binder);
            }
          }
          this.registerMicCameraStateListener(_arg0_listener);
          reply.writeNoException();
          return true;
        case TRANSACTION_unregisterMicCameraStateListener:
          data.enforceInterface(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
          ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener _arg0_listener2 = null;
          // Decoding mirrors the registration case, including passing null through when no binder
          // was sent.
          IBinder _binder2 = data.readStrongBinder();
          if (_binder2 != null) {
            IInterface _iin2 = _binder2.queryLocalInterface("ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener");
            if (_iin2 != null && _iin2 instanceof ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener) {
              _arg0_listener2 = (ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener) _iin2;
            } else {
              _arg0_listener2 = new ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener.Stub.Proxy(_binder2);
            }
          }
          this.unregisterMicCameraStateListener(_arg0_listener2);
          reply.writeNoException();
          return true;
      }
      // Any other code goes to Binder's default handling, which reports the code as not handled.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Client side: holds the remote binder and turns each interface call into one transact. Flags
     * are 0, so each call blocks until the server replies.
     */
    public static class Proxy implements ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService {
      public final android.os.IBinder mRemote;

      public Proxy(android.os.IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public final android.os.IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Remotely set the camera enabled state
       */
      @Override
      public final void setCameraEnabled(boolean camera) {
        try {
          // Both parcels come from Parcel's pool and are returned to it in the finally block, even
          // if transact or readException throws.
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
            _data.writeInt((camera ? 1 : 0));
            mRemote.transact(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.TRANSACTION_setCameraEnabled, _data, _reply, 0);
            // Rethrows an exception the server wrote into the reply; after writeNoException it
            // returns normally.
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        } catch (Throwable t) {
          // Any Throwable, including a RemoteException from a dead binder, leaves here unchanged.
          throw rethrow(t);
        }
      }

      /**
       * Remotely set the microphone enabled state
       */
      @Override
      public final void setMicEnabled(boolean mic) {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
            _data.writeInt((mic ? 1 : 0));
            mRemote.transact(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.TRANSACTION_setMicEnabled, _data, _reply, 0);
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      /**
       * Register listener of changes in mic/camera state.
       * Can be unregister via unregisterMicCameraStateListener method.
       */
      @Override
      public final void registerMicCameraStateListener(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener listener) {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
            // A null listener is sent as a null binder; otherwise the binder written is the
            // listener's own Stub or, for a Proxy, its mRemote.
            _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
            mRemote.transact(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.TRANSACTION_registerMicCameraStateListener, _data, _reply, 0);
            _reply.readException();
          }
          finally {
            _reply.recycle();
            _data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      /**
       * Unregister listener of changes in mic/camera state.
       */
      @Override
      public final void unregisterMicCameraStateListener(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener listener) {
        try {
          android.os.Parcel _data = android.os.Parcel.obtain();
          android.os.Parcel _reply = android.os.Parcel.obtain();
          try {
            _data.writeInterfaceToken(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.DESCRIPTOR);
            _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
            mRemote.transact(ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService.Stub.TRANSACTION_unregisterMicCameraStateListener, _data, _reply, 0);
            _reply.readException();
          }
          finally {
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
   * Every method here does nothing and asBinder returns null, so passing an instance as a binder
   * argument sends null.
   */
  public static class Default implements ru.evlatix.services.mic.camera.state.aidl.IMicCameraStateService {
    @Override
    public final IBinder asBinder() {
      return null;
    }

    @Override
    public final void registerMicCameraStateListener(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener listener) {
    }

    @Override
    public final void setCameraEnabled(boolean camera) {
    }

    @Override
    public final void setMicEnabled(boolean mic) {
    }

    @Override
    public final void unregisterMicCameraStateListener(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener listener) {
    }
  }
  /**
   * Remotely set the camera enabled state
   */
  public void setCameraEnabled(boolean camera);
  /**
   * Remotely set the microphone enabled state
   */
  public void setMicEnabled(boolean mic);
  /**
   * Register listener of changes in mic/camera state.
   * Can be unregister via unregisterMicCameraStateListener method.
   */
  public void registerMicCameraStateListener(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener listener);
  /**
   * Unregister listener of changes in mic/camera state.
   */
  public void unregisterMicCameraStateListener(ru.evlatix.services.mic.camera.state.aidl.IOnMicCameraStateChangedListener listener);
}
