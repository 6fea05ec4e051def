/*
 * Wraps one VAST XML node as an ad source. getData parses the node into a VAST model, and getMeta
 * asks the lazily built holder view for its meta on the main thread.
 */
package ru.valvoro.tvis.providers

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.w3c.dom.Node
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.models.VAST
import ru.valvoro.tvis.views.VASTHolderView

class VASTContentProvider(
    val node: Node,
    private val context: Context,
) : AdContentProvider<VASTHolderView> {
    /**
     * Created on first access, so no view exists until adView or getMeta is called.
     */
    private val view: VASTHolderView by lazy {
        VASTHolderView(context)
    }

    override fun adView() = view

    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete when
     * this returns.
     */
    override suspend fun getData(): Deferred<VAST> = coroutineScope { async { VAST.createFromXml(node) } }

    // The holder view must be queried on the main thread.
    override suspend fun getMeta(): Deferred<AdMeta> = coroutineScope { async(Dispatchers.Main) { adView().getMeta() } }

    companion object {
        fun create(initData: Node, context: Context): VASTContentProvider? =
            VASTContentProvider(initData, context)
    }
}
