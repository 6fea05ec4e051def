/*
 * Reports a title section impression for the content card, marking it as a picture or a text title
 * based on the loaded card data.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.title

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
@StabilityInferred(parameters = 0)
class TitleRocketInteractor @Inject constructor(
    @JvmField val mContentCardInfoInteractor: ContentCardInfoInteractor,
    @JvmField val mContentCardRocketInteractor: ContentCardRocketInteractor
) {
    fun onSection() {
        // данные карточки могут ещё не прийти к моменту, когда секция стала видна
        val contentCard = mContentCardInfoInteractor.data ?: return

        // This is true only when the first title image has a non-null url and is not flagged
        // hidden in the card; a null or empty list gives false.
        val isImage = contentCard.title_image?.firstOrNull()?.let {
            it.url != null && !it.hide_title_image_in_cc
        } ?: false

        val element = when (isImage) {
            true -> RocketUiFactory.contentTitle("pic", null)
            // Only the text variant carries the card title; the picture variant passes null
            // instead.
            false -> RocketUiFactory.contentTitle("text", contentCard.title)
        }

        mContentCardRocketInteractor.sendSectionImpression(element)
    }


}
