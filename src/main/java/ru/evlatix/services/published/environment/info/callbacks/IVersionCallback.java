/*
 * Passes one version string from another process to a coroutine waiting in this one, over Binder.
 * The Stub is handed across IPC as a callback. The remote side sends transaction code
 * FIRST_CALL_TRANSACTION + 10 carrying one string. onTransact reads that string and resumes the
 * continuation held by the concrete callback subclass. asInterface turns a received IBinder into
 * either the local Stub or a Proxy that only wraps the remote binder.
 */
package ru.evlatix.services.published.environment.info.callbacks;

import android.os.Binder;

import ru.evlatix.services.published.environment.info.EnvironmentInfoRepositoryImpl$getStarOsVersion$result$1$1$1;

public interface IVersionCallback extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IVersionCallback {
    private static final java.lang.String DESCRIPTOR = "ru.evlatix.services.published.environment.info.callbacks.IVersionCallback";

    /**
     * Sender and receiver must agree on this code. FIRST_CALL_TRANSACTION is 1, so the call
     * arrives as 11, and any other code falls through to Binder's default handling.
     */
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an ru.evlatix.services.published.environment.info.callbacks.IVersionCallback interface,
     * generating a proxy if needed.
     */
    public static IVersionCallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // When the binder lives in this process, the Stub itself is found here and returned
      // directly, so no proxy is built for local use.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IVersionCallback))) {
        return ((IVersionCallback) iin);
      }
      return new ru.evlatix.services.published.environment.info.callbacks.IVersionCallback.Stub.Proxy(obj);
    }
    @Override public final android.os.IBinder asBinder() {
      return this;
    }
    @Override public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // Answers descriptor queries so a caller can check which interface this binder
          // implements.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onResult: {
          // Rejects the parcel unless the caller wrote this descriptor as its interface token, so
          // the string read next sits where it is expected.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The only implementation resumes the waiting coroutine with the received version
          EnvironmentInfoRepositoryImpl$getStarOsVersion$result$1$1$1 callback = (EnvironmentInfoRepositoryImpl$getStarOsVersion$result$1$1$1) this;
          // The string goes to resumeWith unchanged and may be null if the sender wrote a null
          // string. Nothing is written to the reply.
          callback.$continuation.resumeWith(_arg0);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class Proxy implements IVersionCallback {
      public final android.os.IBinder mRemote;
      public Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public final android.os.IBinder asBinder() {
        return mRemote;
      }
    }
  }
  public static class Default implements ru.evlatix.services.published.environment.info.callbacks.IVersionCallback {
    @Override
    public final android.os.IBinder asBinder() {
      return null;
    }
  }
}
