/*
 * Forwards navigation input to ContentNavigationInteractor. With classId 0 the value must be a
 * PersonModel; otherwise it must be an AdditionalMaterialsButtonClickEvent. The cast only checks
 * the type, and the interactor receives the same object.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonClickEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor

class ContentScreenCreatorsNavigationConsumer public constructor(
    val interactor: ContentNavigationInteractor,
    val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        interactor.doBusinessLogic(
            if (classId != 0)
                obj as AdditionalMaterialsButtonClickEvent
            else
                obj as CreatorsRequestInteractor.PersonModel
        )
    }
}
