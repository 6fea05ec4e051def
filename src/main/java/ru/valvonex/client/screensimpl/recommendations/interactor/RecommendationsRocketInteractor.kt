/*
 * Holds a Rocket instance and a mutable screen title for the recommendations screen. Its companion
 * maps a LightContent to a RocketUIElement, choosing the element shape from the content kind. Both
 * shapes take the first poster's id, which is null when posters is null or empty. They also take
 * the title and the type of the shield chosen by forPoster.
 */
package ru.valvonex.client.screensimpl.recommendations.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.forPoster
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class RecommendationsRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
) {
    var mScreenTitle: String? = null

    companion object {
        fun getContentElement(
            content: LightContent,
            rocketId: Int,
        ): RocketUIElement = with(content) {
            // Kind 2 builds a compilation element and any other kind builds a content element. The
            // two factory calls take id and rocketId in opposite orders.
            if (kind == 2) {
                RocketUiFactory.posterCompilation(
                    id,
                    rocketId,
                    posters?.firstOrNull()?.id,
                    title,
                    shields.forPoster()?.type
                )
            } else {
                RocketUiFactory.posterContent(
                    rocketId,
                    id,
                    posters?.firstOrNull()?.id,
                    title,
                    shields.forPoster()?.type
                )
            }
        }
    }

}
