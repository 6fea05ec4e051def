/*
 * Rx Consumer whose classId picks one of two actions on an untyped target. Id 0 sets a
 * UiKitViewPager's current page from an Int item, and any other id hands a ToolBarBackClickEvent
 * to TvChannelsNavigationInteractor.doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor
import ru.valvonex.uikit.tabs.UiKitViewPager

class TvChannelPlayerEventConsumer public constructor(
    val target: Any,
    val classId: Int
) : Consumer<Any?> {
    /**
     * Target and item are both cast unchecked, so a wrong classId and target pairing fails with
     * ClassCastException.
     */
    override fun accept(obj: Any?) {
        when (this.classId) {
            0 -> {
                (this.target as UiKitViewPager).currentItem = obj as Int
            }
    
            else -> {
                (this.target as TvChannelsNavigationInteractor).doBusinessLogic(obj as ToolBarBackClickEvent)
            }
        }
    }
}
