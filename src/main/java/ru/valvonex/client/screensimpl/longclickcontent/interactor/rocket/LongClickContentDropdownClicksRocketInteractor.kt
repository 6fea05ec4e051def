package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Clicks on the long-click popup's menu items: each is a click on the item's button, with the
 * popup's own element (the content choice popup) and the elements of the opening screen as path.
 */
class LongClickContentDropdownClicksRocketInteractor
@Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mLongClickContentRocketSectionInteractor: LongClickContentRocketSectionInteractor,
    @JvmField val mStringResourceWrapper: StringResourceWrapper,
) {

    fun onDeleteFromHistoryButtonClick(popupRocketElements: Array<RocketUIElement>, mainRocketElement: RocketUIElement) {
        click(RocketUiFactory.otherButton("remove", mStringResourceWrapper.getString(R.string.context_menu_remove)), mainRocketElement, popupRocketElements)
    }

    fun onGoToClick(popupRocketElements: Array<RocketUIElement>, mainRocketElement: RocketUIElement) {
        click(RocketUiFactory.otherButton("go_to_content", mStringResourceWrapper.getString(R.string.context_menu_go_to_content)), mainRocketElement, popupRocketElements)
    }

    /**
     * A future content is followed through the notify button, any other through watch later;
     * isInFavourites is the state before the click, so the button tells the new state.
     */
    fun onAddToWatchLaterClick(content: LightContent, isInFavourites: Boolean, isFutureFake: Boolean, popupRocketElements: Array<RocketUIElement>) {
        val button = if (isFutureFake) {
            RocketUiFactory.notifyButton(mStringResourceWrapper.getString(R.string.context_menu_notify), !isInFavourites)
        } else {
            RocketUiFactory.addToFavoritesButton(mStringResourceWrapper.getString(R.string.context_menu_watch_later), !isInFavourites)
        }
        click(button, content, popupRocketElements)
    }

    fun onRateClick(content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        click(RocketUiFactory.contentEvaluateButton(mStringResourceWrapper.getString(R.string.context_menu_rate)), content, popupRocketElements)
    }

    /**
     * isInBadAdvice is the state before the click: the click adds the content to the list when it
     * was not there and takes it out otherwise.
     */
    fun onBanButtonClick(isInBadAdvice: Boolean, content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        click(
            RocketUiFactory.otherButton(if (isInBadAdvice) "remove_dislike" else "dislike", mStringResourceWrapper.getString(R.string.context_menu_dislike)),
            content,
            popupRocketElements
        )
    }

    fun onShareButtonClick(content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        click(RocketUiFactory.share(mStringResourceWrapper.getString(R.string.context_menu_share)), content, popupRocketElements)
    }

    fun onSimilarButtonClick(content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        click(RocketUiFactory.similar(mStringResourceWrapper.getString(R.string.context_menu_similar)), content, popupRocketElements)
    }

    private fun click(button: RocketUIElement, content: LightContent, popupRocketElements: Array<RocketUIElement>) {
        click(button, mLongClickContentRocketSectionInteractor.getMainRocketSection(content), popupRocketElements)
    }

    private fun click(button: RocketUIElement, mainRocketElement: RocketUIElement, popupRocketElements: Array<RocketUIElement>) {
        mRocket.click(button, mainRocketElement, *popupRocketElements)
    }
}
