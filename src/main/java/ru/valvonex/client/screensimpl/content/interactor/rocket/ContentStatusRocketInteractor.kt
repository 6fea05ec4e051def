/*
 * Reports to Rocket that a content-status section was shown on a content page. The status type
 * picks an id string from UiId, and RocketUiFactory turns it into the section element.
 * RocketContentPage supplies the event details and the page for the same content, and the section
 * is sent with no child elements.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentStatusState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ContentStatusRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mRocketContentPage: RocketContentPage,
) {
    fun sendSectionImpression(contentStatusType: ContentStatusState.Type, content: IContent) {
        mRocket.sectionImpression(
            RocketUiFactory.contentStatusSection(
                when (contentStatusType) {
                    // The when is an argument value, so it must cover every Type; adding a Type
                    // without a branch here stops compiling.
                    ContentStatusState.Type.NEW_EPISODES_COMING -> UiId.NEW_EPISODES_COMING.id
                    ContentStatusState.Type.ADDITIONAL_MATERIALS -> UiId.ADDITIONAL_MATERIALS.id
                }
            ),
            RocketUIElement.EMPTY_ARRAY,
            mRocketContentPage.getEventDetails(content),
            mRocketContentPage.getPage(content)
        )
    }

    /**
     * The id strings are the values reported as the section id, so changing a string changes what
     * is sent.
     */
    enum class UiId(val id: String) {
        NEW_EPISODES_COMING("new_episodes_coming"),
        ADDITIONAL_MATERIALS("additional_materials"),
    }
}
