/*
 * Picks the informer text color from a landing hru code. The two cashback informer codes get the
 * look_at_that color resource, and every other value gets white.
 */
package ru.valvonex.client.screensimpl.broadcast.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper

object BroadcastInformerStateFactory {
    fun buildLandingInformerColor(hru: String?, wrapper: ResourcesWrapper): Int {
        // A null hru matches neither string, so it falls back to white.
        return if ("cashback_informer_kk_1" == hru || "cashback_informer_kk_2" == hru) {
            wrapper.getColor(R.color.look_at_that)
        } else wrapper.getColor(R.color.white)
    }
}
