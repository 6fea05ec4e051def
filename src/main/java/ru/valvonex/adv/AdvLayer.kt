/*
 * Turns ad-load events from the event bus into synchronous ad loads and reports each outcome back
 * as a view message carrying the same EventAdvLoad. A new request builds an AdvLoader from the
 * event's fields and stores it on the event, so a later continuation message reuses that loader.
 * loadAdv stores the result in load.adv and sends 18401 on success, or reports a block-receive
 * error and sends 18402 when loading throws; error pixels handed to the loader's callback go out
 * as 18405.
 */
package ru.valvonex.adv

import android.os.HandlerThread
import android.os.Message

import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.models.adv.AdvProblemContext
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.NamedThreadFactory

open class AdvLayer : EventBus.ModelLayerInterface {
    /**
     * Created on the first new request and then shared by every loader this layer builds, since it
     * is only assigned while null.
     */
    var mRequestHandlerThread: HandlerThread? = null
    final override fun init() {}
    final override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // новый запрос рекламы
            18400 -> {
                if (mRequestHandlerThread == null) {
                    mRequestHandlerThread =
                        NamedThreadFactory("adv_request_wait").newHandlerThread()
                }
                val load = msg.obj as EventAdvLoad
                load.advLoader = AdvLoader(
                    load.advBlockId, load.rpcContext, load.videoId, load.type,
                    load.pixelAudits, load.rpcAdvContextFactory, load.databaseFactory,
                    load.advErrorListener, load.isMraidEnabled, load.advTimeoutParams,
                    load.isRemote, load.trailerId, load.timeProvider, load.breakLength, load.breakId,
                    load.peleParameters, mRequestHandlerThread!!, Requester.sAbBucketProvider
                )
                loadAdv(load)
            }
            // продолжение загрузки уже созданным загрузчиком
            18403 -> {
                val load_ = msg.obj as EventAdvLoad
                // реклама могла стать ненужной: загрузчик уже уничтожен
                if (!load_.advLoader.isDestroyed.get()) {
                    loadAdv(load_)
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun loadAdv(load: EventAdvLoad) {
            val vf = EventBus.sInstance
            try {
                // loadAdvSync blocks this thread until the loader returns; load.adv is set only
                // when it does not throw, so on failure it keeps its earlier value.
                load.adv = load.advLoader.loadAdvSync { pixels ->
                    load.errorPixels = pixels
                    vf.sendViewMessage(18405, 0, 0, load)
                }
                L.l4("send adv loaded msg " + load.adv)
                vf?.sendViewMessage(18401, 0, 0, load)
            } catch (e: Exception) {
                load.advErrorListener.onAdvError(
                    AdvProblemContext.AdvErrorType.VAST_BLOCK_RECEIVE_ERROR,
                    e.message,
                    null,
                    0,
                    0,
                    null
                )
                L.e(e)
                if (L.isLoging) {
                    L.scheduleLog { L.e(e) }
                }
                L.l4("send adv error msg")
                vf?.sendViewMessage(18402, 0, 0, load)
            }
        }
    }
}
