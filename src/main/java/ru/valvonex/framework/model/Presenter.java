/*
 * Process-wide message bus between views and model layers. Each model layer gets its own
 * HandlerThread, and its handleMessage runs there; model messages go to every layer and to the
 * presenter's own background handler. View messages go to the handler of each subscribed callback,
 * bound to the subscriber's own looper. The presenter's handler answers GET_STATUS by sending
 * PUT_STATUS with the layer's status to views and models. getInst returns null until initInstance
 * has been called.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.processor.ModelLayer;

@SuppressWarnings("unused")
public final class Presenter implements Handler.Callback {

	public static final String TAG = Presenter.class.getSimpleName();

	/**
	 * volatile so an instance set by initInstance on one thread is seen by others.
	 */
	private static volatile Presenter sInstance = null;

	/**
	 * Each call builds a new presenter with new threads; an earlier instance's threads are not
	 * stopped here.
	 */
	public static void initInstance(final Context ctx, final ModelLayerInterface[] list) {
		sInstance = new Presenter(ctx, list);
	}

	public static Presenter getInst() {
		return sInstance;
	}

	public interface ModelLayerInterface extends Handler.Callback {

		public void init(Context context);

		public LayerStatus getStatus();
	}

	public static class LayerStatus {

	}

	/**
	 * Negative codes for status exchange; arg1 carries the layer's annotation name.
	 */
	private static final int GET_STATUS = -1;
	private static final int PUT_STATUS = -2;
	private final Context mContext;
	/**
	 * Keyed by callback, so subscribing the same callback again replaces its handler; every access
	 * synchronizes on the map.
	 */
	private final Map<Handler.Callback, Handler> mViewHandlers;//Храним наши хендлеры
	private final ModelHandler[] mModelHandlers;
	private final Handler mThisHandler;

	public Context getApplicationContext() {
		return mContext;
	}

	private Presenter(final Context ctx, final ModelLayerInterface[] list) {
		mContext = ctx;
		mViewHandlers = new HashMap<Handler.Callback, Handler>();
		mModelHandlers = new ModelHandler[list.length];
		for (int i = 0; i < mModelHandlers.length; i++) {
			final ModelLayerInterface model = list[i];
			final HandlerThread handlerThread = new HandlerThread(model.getClass().getName());
			handlerThread.start();
			mModelHandlers[i] = new ModelHandler(handlerThread.getLooper(), model);
		}
		final HandlerThread handlerThread = new HandlerThread(getClass().getCanonicalName());
		handlerThread.start();
		mThisHandler = new Handler(handlerThread.getLooper(), this);
	}

	public final void subscribe(Handler.Callback c) {
		// The handler binds to the calling thread's Looper, so subscribe must run on a thread that
		// has one, and view messages are delivered on that thread.
		final Handler h = new Handler(c);
		synchronized (mViewHandlers) {//Sync map
			mViewHandlers.put(c, h);
		}
	}

	public final void unsubscribe(Handler.Callback c) {
		synchronized (mViewHandlers) {//Sync map
			mViewHandlers.remove(c);
		}
	}

	public final void sendViewMessage(int what) {
		sendViewMessage(what, 0, 0, null, null);
	}

	public final void sendViewMessage(int what, Object data) {
		sendViewMessage(what, 0, 0, data, null);
	}

	public final void sendViewMessage(int what, int arg1, int arg2, Object data) {
		sendViewMessage(what, arg1, arg2, data, null);
	}

	/**
	 * Method that send to all view message
	 * This message will be processed on view thread
	 */
	public final void sendViewMessage(int what, int arg1, int arg2, Object data, Bundle bundle) {
		final Handler[] array;
		// The handlers are copied under the lock and messages are sent outside it, so subscribe or
		// unsubscribe during a broadcast does not affect it.
		synchronized (mViewHandlers) {
			final Collection<Handler> v = mViewHandlers.values();
			array = v.toArray(new Handler[v.size()]);
		}
		for (final Handler h : array) {
			sendMessageToTarget(h, what, arg1, arg2, data, bundle);
		}
	}

	public final void sendModelMessage(int what) {
		sendModelMessage(what, 0, 0, null, null);
	}

	public final void sendModelMessage(int what, Object data) {
		sendModelMessage(what, 0, 0, data, null);
	}

	public final void sendModelMessage(int what, int arg1, int arg2, Object data) {
		sendModelMessage(what, arg1, arg2, data, null);
	}

	/**
	 * Method that send to all models message
	 * This message will be processed on model thread
	 */
	public final void sendModelMessage(int what, int arg1, int arg2, Object data, Bundle bundle) {
		for (final Handler h : mModelHandlers) {
			sendMessageToTarget(h, what, arg1, arg2, data, bundle);
		}
		// The presenter's own handler also gets every model message, without the bundle; this is
		// how GET_STATUS reaches handleMessage.
		Message.obtain(mThisHandler, what, arg1, arg2, data).sendToTarget();
	}

	private void sendMessageToTarget(Handler h, int what, int arg1, int arg2, Object data, Bundle bundle) {
		// A fresh Message per target because a Message can be queued only once; data and bundle
		// objects are shared by all recipients.
		final Message message = Message.obtain(h, what, arg1, arg2, data);
		message.setData(bundle);
		message.sendToTarget();
	}

    @SuppressWarnings("unused")
	public final void dispose() {
		for (final Handler h : mModelHandlers) {
			h.getLooper().quit();
		}
	}

	/**
	 * This method will be executed on background thread
	 *
	 * @param msg What we need to do
	 * @return true if the message was handled
	 */
	@Override
	public boolean handleMessage(final Message msg) {
		// Runs on the presenter thread. For example sendModelMessage(GET_STATUS, 7, 0, null) finds
		// the layer named 7 and broadcasts PUT_STATUS with arg1 7 and its status to views and
		// models; layers named 0 are never matched, and other codes return false.
		boolean res = false;
		switch (msg.what) {
			case GET_STATUS: {
				final int name = msg.arg1;
				for (final ModelHandler modelHandler : mModelHandlers) {
					if (modelHandler.name != 0) {
						if (modelHandler.name == name) {
							sendViewMessage(PUT_STATUS, name, 0, modelHandler.modelLayerInterface.getStatus());
							sendModelMessage(PUT_STATUS, name, 0, modelHandler.modelLayerInterface.getStatus());
						}
					}
				}
			}
			res = true;
			break;
		}
		return res;
	}

	private class ModelHandler extends Handler {

		int name;
		ModelLayerInterface modelLayerInterface;

		public ModelHandler(final Looper looper, final ModelLayerInterface modelLayerInterface) {
			// The layer itself is the callback, so its handleMessage runs on this looper's thread.
			super(looper, modelLayerInterface);
			// Every model layer class must carry @ModelLayer; without it getAnnotation returns
			// null and construction fails with a NullPointerException.
			this.name = modelLayerInterface.getClass().getAnnotation(ModelLayer.class).nameInt();
			this.modelLayerInterface = modelLayerInterface;
		}
	}
}
