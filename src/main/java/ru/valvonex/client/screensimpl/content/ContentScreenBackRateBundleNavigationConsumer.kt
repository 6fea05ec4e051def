/*
 * Passes each item of an Rx stream to the content navigation interactor after a cast. The classId,
 * fixed at construction, picks one of three expected types for every item the consumer receives,
 * so one class serves the back-click, rate-popup and bundle-click streams.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.content.event.BundleItemClickEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData

class ContentScreenBackRateBundleNavigationConsumer public constructor(
    val interactor: ContentNavigationInteractor,
    val classId: Int
) : Consumer<Any> {
    /**
     * classId 0 expects a ToolBarBackClickEvent, 1 a RateContentPopupScreenInitData, and anything
     * else a BundleItemClickEvent. A mismatched value throws ClassCastException.
     */
    override fun accept(obj: Any) {
        // The casts only check the type. Whichever branch is taken, the same doBusinessLogic call
        // receives the object.
        interactor.doBusinessLogic(
            if (classId != 0)
                if (classId != 1)
                    obj as BundleItemClickEvent
                else
                    obj as RateContentPopupScreenInitData
            else
                obj as ToolBarBackClickEvent
        )
    }
}
