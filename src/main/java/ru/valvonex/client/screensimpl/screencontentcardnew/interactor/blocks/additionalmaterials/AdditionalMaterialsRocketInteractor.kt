/*
 * Builds the analytics UI element for the additional-materials section and titles it by content
 * kind through AdditionalMaterialsStateInteractor.getTitle.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials

import javax.inject.Inject
import ru.valvonex.client.extensions.content.isCartoon
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AdditionalMaterialsRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val contentCardInfoInteractor: ContentCardInfoInteractor,
    val contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
) {

    /**
     * Missing card data counts as not a cartoon, and any content whose params are not video is
     * passed as a TV show. For example, a non-video, non-cartoon card gets the TV show title.
     */
    fun createSectionInitiator(): RocketUIElement {
        return RocketUiFactory.additionalInfo(
            AdditionalMaterialsStateInteractor.getTitle(
                isCartoon = contentCardInfoInteractor.data?.isCartoon ?: false,
                isTvShow = !contentParamsHolder.contentParams.isVideo,
                strings = strings,
            ),
        )
    }
}
