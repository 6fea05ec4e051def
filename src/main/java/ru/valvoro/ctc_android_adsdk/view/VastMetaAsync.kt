/*
 * Builds a mapper that turns each pending inline ad into a GlobalScope job computing its AdMeta
 * through vastMetaBuild.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.Ad

internal fun VASTView.vastMetaAsync(): (Any?) -> Deferred<AdMeta> = {
    (it as Deferred<Ad.InLine?>).let {
        GlobalScope.async { vastMetaBuild(it) }
    }
}
