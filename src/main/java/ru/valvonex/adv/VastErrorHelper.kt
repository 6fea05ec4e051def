package ru.valvonex.adv

import ru.valvonex.models.adv.Vast

/**
 * The error of a loaded VAST and whether it came through a parent (wrapper) VAST, whose error
 * pixels then get the report too.
 */
class VastErrorHelper(@JvmField val mVast: Vast, @JvmField val mParentVast: Vast?) {
    @JvmField
    val mVastError = mVast.vastError

    @JvmField
    val mIsParentWastWrapped: Boolean = mParentVast != null
}
