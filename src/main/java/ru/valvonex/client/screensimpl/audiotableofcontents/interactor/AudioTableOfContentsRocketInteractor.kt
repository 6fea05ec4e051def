/*
 * Builds the elements and details this screen passes to Rocket's back calls. rocketSection and
 * buildParents come from initData. defaultDetails reads contentMeta and isPortrait at the moment
 * of each call, so set them before calling back or paywallBack if the details should reflect them.
 * provideRocketPage returns the empty element.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.RocketParent
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.toRocketUiElement
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AudioTableOfContentsRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<AudioTableOfContentsInitData>(rocket) {

    /**
     * Marked volatile so that a value written on one thread is seen by the next defaultDetails
     * call on another thread. While it is null, the details get an empty paid-types array and an
     * empty watch id.
     */
    @Volatile
    var contentMeta: AudioContentMeta? = null
    @Volatile
    var isPortrait: Boolean = true

    /**
     * Built again on each access, so it always reflects the current initData: the compilation's
     * season collection under this screen's title, with no season.
     */
    val rocketSection: RocketUIElement
        get() = RocketUiFactory.seasonCollection(
            initData.compilationId,
            strings.getString(2131952895),
            null,
            initData.compilationId,
        )

    /**
     * Converts initData.rocketParents to UI elements in their original order. A null list gives an
     * empty array, so the back calls then pass no parents.
     */
    fun buildParents(): Array<RocketUIElement> {
        initData.rocketParents?.let {
            return it.map { parent: RocketParent -> parent.toRocketUiElement() }.toTypedArray()
        }
        return emptyArray()
    }

    fun back() {
        rocket.back(rocketSection, defaultDetails(), *buildParents())
    }

    fun paywallBack(contentId: Int, paywallId: String?) {
        val paywall = RocketUiFactory.paywall(contentId, initData.compilationId, paywallId)
        // rocketSection is placed after the parents. For example, parents [A, B] give the chain A,
        // B, section beneath the paywall.
        rocket.back(paywall, defaultDetails(), *buildParents(), rocketSection)
    }

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    fun defaultDetails(): RocketBaseEvent.Details =
        RocketDetailsCreator.createBaseAudioPlayerDetails(
            contentMeta?.contentPaidTypes ?: emptyArray(),
            contentMeta?.watchId ?: "",
            isPortrait
        )
}
