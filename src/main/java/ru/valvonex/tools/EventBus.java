package ru.valvonex.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's message bus: view messages go to every subscribed callback on the thread it
 * subscribed from, model messages to every model layer on the layer's own thread. Made once by the
 * Application (initInstance); getInst() is null before that.
 */
public final class EventBus {

    /** A model layer: handles the model messages on a thread of its own. */
    public interface ModelLayerInterface extends Handler.Callback {
        void init();
    }

    public static volatile EventBus sInstance = null;

    /** Not final: a temporary bus is emptied (RocketProvisionRunnable) so it holds no Context. */
    public Context mContext;
    public Map<Handler.Callback, Handler> mViewHandlers = new HashMap<>();
    public final Handler[] mModelHandlers;

    public static EventBus initInstance(final Context context, final ModelLayerInterface[] layers) {
        sInstance = new EventBus(context, layers);
        return sInstance;
    }

    public static EventBus initInstance(final Context context) {
        return initInstance(context, new ModelLayerInterface[0]);
    }

    public static EventBus getInst() {
        return sInstance;
    }

    /** Each layer gets a HandlerThread named after its class, and is initialized there. */
    public EventBus(final Context context, final ModelLayerInterface[] layers) {
        mContext = context;
        mModelHandlers = new Handler[layers.length];
        for (int i = 0; i < layers.length; i++) {
            final ModelLayerInterface layer = layers[i];
            final HandlerThread thread = new HandlerThread(layer.getClass().getName());
            thread.start();
            mModelHandlers[i] = new Handler(thread.getLooper(), layer);
            mModelHandlers[i].post(layer::init);
        }
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * Drops the messages still queued for the model layers and the subscribed callbacks (the logout
     * clean-up, so that nothing of the previous user is delivered after it).
     */
    public void destroyTasks() {
        for (final Handler handler : mModelHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        synchronized (mViewHandlers) {
            for (final Handler handler : mViewHandlers.values()) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /** Binds the callback to the calling thread's looper (the main one when it has none). */
    public void subscribe(final Handler.Callback callback) {
        final Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper, callback);
        synchronized (mViewHandlers) {
            mViewHandlers.put(callback, handler);
        }
    }

    public void unsubscribe(final Handler.Callback callback) {
        synchronized (mViewHandlers) {
            mViewHandlers.remove(callback);
        }
    }

    public void sendViewMessage(int what) {
        sendViewMessage(what, 0, 0, null, null);
    }

    public void sendViewMessage(int what, Object data) {
        sendViewMessage(what, 0, 0, data, null);
    }

    public void sendViewMessage(int what, int arg1, Object data) {
        sendViewMessage(what, arg1, 0, data, null);
    }

    public void sendViewMessage(int what, int arg1, int arg2, Object data) {
        sendViewMessage(what, arg1, arg2, data, null);
    }

    public void sendViewMessage(int what, int arg1, int arg2, Object data, Bundle bundle) {
        final Handler[] handlers;
        synchronized (mViewHandlers) {
            final Collection<Handler> values = mViewHandlers.values();
            handlers = values.toArray(new Handler[0]);
        }
        for (final Handler handler : handlers) {
            send(handler, what, arg1, arg2, data, bundle);
        }
    }

    public void sendModelMessage(int what) {
        sendModelMessage(what, 0, 0, null, null);
    }

    public void sendModelMessage(int what, Object data) {
        sendModelMessage(what, 0, 0, data, null);
    }

    public void sendModelMessage(int what, int arg1, int arg2, Object data) {
        sendModelMessage(what, arg1, arg2, data, null);
    }

    public void sendModelMessage(int what, int arg1, int arg2, Object data, Bundle bundle) {
        for (final Handler handler : mModelHandlers) {
            send(handler, what, arg1, arg2, data, bundle);
        }
    }

    private static void send(Handler handler, int what, int arg1, int arg2, Object data, Bundle bundle) {
        final Message message = Message.obtain(handler, what, arg1, arg2, data);
        message.setData(bundle);
        message.sendToTarget();
    }
}
