/*
 * Reports analytics for the share-content screen through Rocket, using the
 * ShareContentScreenInitData held by the base class. Clicks are sent with the parent pages and the
 * popup section built here. When the init data lists no parent pages, a single content page or
 * compilation page takes their place, labelled by the content's state.
 */
package ru.valvonex.client.screensimpl.sharecontent.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ShareContentScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.toRocketUiElement
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ShareContentRocketInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val rocket: Rocket
) : BaseScreenRocketInteractor<ShareContentScreenInitData>(rocket) {

    /**
     * Returning true asks the base class to wait for init data before the impression, because
     * getParentPages reads initData.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return true
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    /**
     * Reports a click on a primary button named buttonName. For shareNum 2 the details gain the
     * key "pattern_2" with the value "picture_pattern", and they are sent with the parent pages
     * followed by the popup section.
     */
    fun handleButtonClickEvent(shareNum: Int, buttonName: String) {
        val button = RocketUiFactory.primaryButton(buttonName)
        val details = RocketBaseEvent.Details()
        details.put("pattern_${shareNum}", "picture_pattern")
        rocket.click(button, details, *getParentPages(), provideRocketSection())
    }

    public override fun provideRocketSection(): RocketUIElement {
        // The section is a general popup identified by SHARE_CONTENT_UI_ID, and its title is
        // looked up from a string resource id.
        return RocketUiFactory.generalPopup(RocketUiIds.SHARE_CONTENT_UI_ID.token, strings.getString(2131954553))
    }

    fun getParentPages(): Array<RocketUIElement> {
        return if (initData.parentPages.isEmpty()) {
            // Without parent pages the shared content itself is reported, typed by its state
            if (initData.content.isVideo) {
                // The checks run in order, so content that is both future-fake and preorderable is
                // reported as "upcoming_card". The plain "card" status is used only when no flag
                // is set.
                val status = if (initData.content.isFutureFake) {
                    "upcoming_card"
                } else if (initData.content.isPreorderable) {
                    "preorder_card"
                } else if (initData.content.isFake) {
                    "fake_card"
                } else {
                    "card"
                }
                arrayOf(RocketUiFactory.contentPage(initData.content.id, initData.content.title, status))
            } else {
                // This uses the same status ladder as the video branch, but the content is
                // reported as a compilation page.
                val status = if (initData.content.isFutureFake) {
                    "upcoming_card"
                } else if (initData.content.isPreorderable) {
                    "preorder_card"
                } else if (initData.content.isFake) {
                    "fake_card"
                } else {
                    "card"
                }
                arrayOf(RocketUiFactory.compilationPage(initData.content.id, initData.content.title, status))
            }
        } else {
            // Given parent pages are converted one to one, keeping their order.
            initData.parentPages.map { it.toRocketUiElement() }.toTypedArray()
        }
    }

}
