/*
 * Builds the RocketUIElement values for the additional-materials list by overriding hooks of
 * BaseListRocketInteractor. The section element takes its title from string resources, and each
 * item becomes a trailer thumb. Items are read from AdditionalMaterialsDataInteractor, so this
 * class holds no list state of its own.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AdditionalMaterialsRocketInteractor @Inject constructor(
    rocket: Rocket,
    contentCardRocketInteractor: ContentCardRocketInteractor,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mDataInteractor: AdditionalMaterialsDataInteractor,
    private val mStrings: StringResourceWrapper,
) : BaseListRocketInteractor<ContentCardAdditionalData>(rocket, contentCardRocketInteractor) {

    /**
     * The section title is resolved from resources on every call, so it follows the current
     * locale.
     */
    override fun createSectionInitiator(): RocketUIElement = RocketUiFactory.additionalInfo(mStrings.getString(R.string.additional_materials_title))

    override fun createItemInitiator(
        dataObject: ContentCardAdditionalData,
        position: UiPosition,
    ): RocketUIElement {
        val data = dataObject
        // The zero-based UiPosition is shifted to a one-based index, so the first item (position
        // 0) is reported as 1.
        return RocketUiFactory.trailerThumb(data.additional_data_id, position.position + 1, data.title)
    }

    /**
     * This can be null when the data interactor holds no list yet.
     */
    override fun getAllData(): List<ContentCardAdditionalData>? = mDataInteractor.data

    /**
     * Returns null when the data interactor has no item at the index.
     */
    override fun getDataAtPosition(position: Int): ContentCardAdditionalData? = mDataInteractor.getData(position)

}
