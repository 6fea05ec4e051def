/*
 * Reports Rocket analytics for the content screen's additional materials block: its
 * purchase-related button and its list of posters. Button events pick their initiator element and
 * details by ContentButtonState, and take payment details from ContentRocketInteractor for
 * subscription and purchase states. Poster impressions save the section title in mSectionTitle,
 * and posterClick reuses it, so a poster click reports the title of the most recent impression.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentButtonState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class AdditionalMaterialsRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mRocketContentPage: RocketContentPage,
        private val mContentRocketInteractor: ContentRocketInteractor
) {

    /**
     * Empty until sendItemsSectionImpression runs; posterClick sends whatever title is stored
     * here.
     */
    private var mSectionTitle = ""

    fun buttonClick(
            content: IContent,
            buttonState: ContentButtonState,
            buttonText: String,
            blockUiTitle: String,
            blockUiPosition: Int) {
        // The block title and position arrive with each call and become the parent additionalInfo
        // element.
        val initiator = createButtonInitiator(content.productOptions, buttonState, buttonText)
        mRocket.click(
                initiator,
                createDetails(buttonState, content),
                mRocketContentPage.getPage(content),
                RocketUiFactory.additionalInfo(blockUiPosition, blockUiTitle)
        )
    }

    fun buttonSectionImpression(
            content: IContent,
            buttonState: ContentButtonState,
            buttonText: String,
            blockUiTitle: String,
            blockUiPosition: Int) {
        val initiator = createButtonInitiator(content.productOptions, buttonState, buttonText)
        // A button impression lists no child elements, only the button itself as initiator.
        mRocket.sectionImpression(
                initiator,
                RocketUIElement.EMPTY_ARRAY,
                createDetails(buttonState, content),
                mRocketContentPage.getPage(content),
                RocketUiFactory.additionalInfo(blockUiPosition, blockUiTitle)
        )
    }

    private fun createButtonInitiator(
            options: ProductOptions?,
            state: ContentButtonState,
            s: String): RocketUIElement {
        // Only WATCH_WITH_SUBSCRIPTION and BUY get a real element; every other state reports
        // RocketUIElement.EMPTY.
        return when (state) {
            ContentButtonState.WATCH_WITH_SUBSCRIPTION -> {
                val objectType = ObjectType.SUBSCRIPTION.token
                // When product options are missing, the subscription id is reported as -1.
                val id = if (options == null) -1 else options.currentSubscriptionId
                RocketUiFactory.subscriptionButton(id, s, objectType)
            }

            ContentButtonState.BUY -> RocketUiFactory.purchaseEstButton(s)

            else -> RocketUIElement.EMPTY
        }
    }

    private fun createDetails(
            state: ContentButtonState?,
            content: IContent): RocketBaseEvent.Details {
        // Subscription and purchase states carry payment details; all other states carry the
        // page's plain event details.
        return when (state) {
            ContentButtonState.WATCH_WITH_SUBSCRIPTION, ContentButtonState.BUY -> mContentRocketInteractor.getPaymentDetails(content)
            else -> mRocketContentPage.getEventDetails(content)
        }
    }

    fun posterClick(
            content: IContent,
            additionalInfo: AdditionalDataInfo,
            position: Int,
            blockUiPosition: Int) {
        // The poster position is the 0-based list index plus one, matching the positions sent by
        // sendItemsSectionImpression.
        mRocket.click(
                RocketUiFactory.additionalDataPoster(additionalInfo.additional_data_id, position + 1, additionalInfo.title),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                RocketUiFactory.additionalInfo(blockUiPosition, mSectionTitle)
        )
    }

    fun sendItemsSectionImpression(
            content: IContent,
            additionalMaterials: Array<AdditionalDataInfo>,
            from: Int,
            to: Int,
            uiTitle: String,
            isVisible: Boolean,
            uiPosition: Int) {
        // The title is saved even when the block is not visible, so later poster clicks still use
        // it.
        mSectionTitle = uiTitle
        if (isVisible) {
            // from and to are inclusive indices into additionalMaterials, so to must be below its
            // size and at least from - 1. Example: from 2 and to 4 give three posters at positions
            // 3, 4 and 5.
            val elements = Array(to - from + 1) { i ->
                val info = additionalMaterials[from + i]
                RocketUiFactory.additionalDataPoster(info.additional_data_id, from + i + 1, info.title)
            }

            mRocket.sectionImpression(
                    RocketUiFactory.additionalInfo(uiPosition, uiTitle),
                    elements,
                    mRocketContentPage.getEventDetails(content),
                    mRocketContentPage.getPage(content)
            )
        }
    }
}
