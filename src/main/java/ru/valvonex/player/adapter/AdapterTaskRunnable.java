/*
 * Runs one of several deferred tasks, each carried in three untyped slots whose meaning depends on
 * classId. Most cases compare a listener or handler captured when the task was posted with the one
 * the adapter or controller holds now, and do nothing if it has since changed. Results from a
 * replaced listener or handler are thus dropped.
 */
package ru.valvonex.player.adapter;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import ru.valvonex.logging.L;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowCallbacks;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.utils.Assert;

public final /* synthetic */ class AdapterTaskRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ AdapterTaskRunnable(int classId, Object obj, Object obj2, Object obj3) {
        this.classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.f$2;
        Object obj2 = this.f$1;
        Object obj3 = this.f$0;
        // classId selects the task: 0 forwards timed text, 1 reports a silent error, 2 runs a
        // task through runAndCheckTime, and any other value runs a task guarded by the handler
        // check.
        switch (this.classId) {
            case 0:
                // Here the slots are the adapter, the timed-text listener captured at post time,
                // and the text itself.
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) obj3;
                ControllerTimedTextListener capturedListener = (ControllerTimedTextListener) obj2;
                CharSequence charSequence = (CharSequence) obj;
                // Text is delivered only if the captured listener is still the adapter's current
                // one.
                if (capturedListener == baseMediaAdapter.mTimedTextListener) {
                    MediaAdapterController mediaAdapterController = (MediaAdapterController) capturedListener.controller;
                    L.l4(new Object[]{mediaAdapterController.mTimedTextListener});
                    BasePlaybackFlowController.OnTimedTextListener timedTextListener = mediaAdapterController.mTimedTextListener;
                    // Only PlaybackFlowCallbacks listeners pass the text on, and only when their
                    // flow controller is not remote.
                    if (timedTextListener instanceof PlaybackFlowCallbacks) {
                        int i = BasePlaybackFlowController.sEventBusSenderId;
                        BasePlaybackFlowController basePlaybackFlowController = ((PlaybackFlowCallbacks) timedTextListener).flowController;
                        if (!basePlaybackFlowController.isRemote()) {
                            L.l4(basePlaybackFlowController.mOnTimedTextListener);
                            BasePlayerService basePlayerService = basePlaybackFlowController.mOnTimedTextListener;
                            if (basePlayerService != null) {
                                // Every delegate in the service's mDelegates set receives the
                                // text; with no service set the text is dropped.
                                Iterator it = ((Set) basePlayerService.mDelegates).iterator();
                                while (it.hasNext()) {
                                    ((PlayerControllerDelegate) it.next()).onTimedText(charSequence);
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                // f$0 is the controller, f$1 the error listener that posted the error.
                MediaAdapterController errorController = (MediaAdapterController) obj3;
                // f$2 holds the PlayerError, which is passed on unchanged.
                OnErrorListener onErrorListener = (OnErrorListener) obj2;
                PlayerError playerError = (PlayerError) obj;
                // Silent errors reach only the listener that is still current on the controller,
                // and go on to the controller's proxy listener.
                if (onErrorListener == errorController.mErrorListener) {
                    final OnErrorListener proxyListener = errorController.mProxyOnErrorListener;
                    if (proxyListener != null) {
                        proxyListener.onSilentError(playerError);
                    }
                    break;
                }
                break;
            case 2:
                ((BaseMediaAdapter) obj3).runAndCheckTime((Runnable) obj2, (String) obj);
                break;
            default:
                // Here the slots are the controller, the handler captured at post time, and the
                // task.
                MediaAdapterController mediaAdapterController2 = (MediaAdapterController) obj3;
                Handler handler2 = (Handler) obj2;
                Runnable runnable = (Runnable) obj;
                // The task runs only if that handler is still the controller's mControllerHandler;
                // a task posted on a replaced handler is skipped.
                if (handler2 == mediaAdapterController2.mControllerHandler) {
                    Assert.safelyRunTask(runnable);
                    break;
                }
                break;
        }
    }
}
