package ru.valvonex.client.screensimpl.chat

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Both delays are read once at construction; BatchDelayFunction uses them as milliseconds.
 */
@BasePresenterScope
class ChatRecyclerBatchGenerator @Inject constructor(
    mResourcesWrapper: ResourcesWrapper
) {

    //задержка когда последний айтем бабл -> бабл
    val mChatItemEmitDelay: Long = mResourcesWrapper.getInteger(2131427499).toLong()

    //задержка когда последний айтем контрол -> бабл
    val mChatItemSnappedEmitDelay: Long = mResourcesWrapper.getInteger(2131427503).toLong()
}
