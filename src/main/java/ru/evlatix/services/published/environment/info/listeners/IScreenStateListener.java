/*
 * Delivers screen state changes from another process to a listener in this one over Binder. The
 * remote side sends code FIRST_CALL_TRANSACTION + 10 with a presence flag and an optional
 * ScreenStateDto. onTransact decodes that payload and passes it, possibly null, to
 * onScreenStateChange on the concrete listener subclass. asInterface maps an IBinder to the local
 * Stub or to a Proxy that only holds the remote binder, and Default reports no binder.
 */
package ru.evlatix.services.published.environment.info.listeners;

import android.os.Binder;

import ru.evlatix.services.published.environment.info.EnvironmentInfoRepositoryImpl$screenStateFlow$1$listener$1;

public interface IScreenStateListener extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IScreenStateListener {
    private static final java.lang.String DESCRIPTOR = "ru.evlatix.services.published.environment.info.listeners.IScreenStateListener";

    /**
     * Evaluates to 11. The sending side must use the same value, or the call reaches
     * super.onTransact instead.
     */
    static final int TRANSACTION_onScreenStateChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an ru.evlatix.services.published.environment.info.listeners.IScreenStateListener interface,
     * generating a proxy if needed.
     */
    public static IScreenStateListener asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A same-process lookup returns the Stub itself, so events are delivered without a proxy.
      if (((iin != null) && (iin instanceof IScreenStateListener))) {
        return ((IScreenStateListener) iin);
      }
      return new ru.evlatix.services.published.environment.info.listeners.IScreenStateListener.Stub.Proxy(obj);
    }
    @Override public final android.os.IBinder asBinder() {
      return this;
    }
    @Override public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onScreenStateChange: {
          // Throws unless the parcel starts with this descriptor's interface token, keeping the
          // reads that follow aligned.
          data.enforceInterface(descriptor);
          ru.evlatix.services.published.environment.info.dtos.ScreenStateDto _arg0;
          // The sender writes 0 for a null state and a nonzero int before a record. The record's
          // own length prefix leaves the parcel positioned after it even if it holds unknown
          // fields.
          if ((0 != data.readInt())) {
            _arg0 = ru.evlatix.services.published.environment.info.dtos.ScreenStateDto.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          ((EnvironmentInfoRepositoryImpl$screenStateFlow$1$listener$1) this).onScreenStateChange(_arg0);
          // Returns true with an empty reply, so the sender gets no data back.
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class Proxy implements IScreenStateListener {
      public final android.os.IBinder mRemote;
      public Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public final android.os.IBinder asBinder() {
        return mRemote;
      }
    }
  }
  public static class Default implements ru.evlatix.services.published.environment.info.listeners.IScreenStateListener {
    @Override
    public final android.os.IBinder asBinder() {
      // Default has no binder to report, so it returns null.
      return null;
    }
  }
}
