package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class LongClickContentRocketSectionInteractor
@Inject constructor(@JvmField val mRocket: Rocket) {

    /**
     * The long-click popup's own element: the content choice popup of the content it was opened
     * for (a compilation id for a compilation, a content id otherwise).
     */
    fun getMainRocketSection(content: LightContent): RocketUIElement =
        RocketUiFactory.contentChoicePopup(content)

    /**
     * The user dismissed the popup; the popup's element is the key and the elements of the screen
     * that opened it are the path.
     */
    fun cancel(popupRocketElements: Array<RocketUIElement>, mainRocketElement: RocketUIElement) {
        mRocket.cancel(mainRocketElement, *popupRocketElements)
    }

    /**
     * The popup was left with back; same key and path as cancel.
     */
    fun back(popupRocketElements: Array<RocketUIElement>, mainRocketElement: RocketUIElement) {
        mRocket.back(mainRocketElement, *popupRocketElements)
    }
}
