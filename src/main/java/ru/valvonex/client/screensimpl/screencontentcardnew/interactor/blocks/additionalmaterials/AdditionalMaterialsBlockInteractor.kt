/*
 * Supplies the additional-materials block of the new content card. It filters the card's
 * additional data down to the shown materials, builds one block state through the state
 * interactor, and registers the items' image URLs for prefetching. It also handles two screen
 * events. An item click either plays the trailer or, for paid material without a purchase, runs
 * the main homer button's action, and then sends a Rocket click. A visibility event sends one
 * section impression for the visible items. Both event paths read the current contentInfo and
 * filter again with shownMaterials, so an event position is used as an index into the same
 * filtered list that loadDataInternal passed to fillState.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isCartoon
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.AdditionalMaterialsItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.content.AdditionalDataType
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.getRange

@BasePresenterScope
@StabilityInferred(parameters = 0)
class AdditionalMaterialsBlockInteractor @Inject constructor(
    val navigationInteractor: AdditionalMaterialsNavigationInteractor,
    val rocketInteractor: AdditionalMaterialsRocketInteractor,
    val stateInteractor: AdditionalMaterialsStateInteractor,
    val prefetcher: Prefetcher,
) : ContentCardBlockInteractor<NewAdditionalMaterialsBlockState>() {

    /**
     * The returned flow emits exactly one state and completes.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewAdditionalMaterialsBlockState> {
        val items = shownMaterials(info.model.additional_data)
        val cartoon = info.model.isCartoon()
        val productOptions = info.contentProductOptions
        val state = stateInteractor.createVisibleState {
            stateInteractor.fillState(this, cartoon, items, productOptions)
        } as NewAdditionalMaterialsBlockState
        return flowOf(state)
    }

    override fun prefetchImages(state: NewAdditionalMaterialsBlockState) {
        // The class name is the batch key. A null states list passes null instead of an array.
        prefetcher.registerBatch(AdditionalMaterialsBlockInteractor::class.java.name, (state as NewAdditionalMaterialsBlockState).states?.map { it.imageUrl }?.toTypedArray())
    }

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // Both flows only select screen events by type. The work for each event happens in the
        // onEach blocks below.
        val itemClicksFlow = collector.ofType(AdditionalMaterialItemClickEvent::class.java)
        val impressionsFlow = collector.ofType(AdditionalMaterialsItemsVisibleEvent::class.java)
        return arrayOf(
            itemClicksFlow.onEach { event ->
                val info = contentInfo
                val position = event.position
                // Missing content info reports an assert and then continues to the Rocket part,
                // which checks contentInfo again.
                if (info == null) {
                    reportMissingContentInfo()
                } else {
                    // The same materials as loadDataInternal shows, so a click position points at
                    // the item shown there.
                    val items = shownMaterials(info.model.additional_data)
                    // getOrNull turns an out-of-range position, such as 5 in a three-item list,
                    // into a no-op instead of an exception.
                    val item = items.getOrNull(position)
                    if (item != null) {
                        // A paid item counts as bought when purchases is non-empty. Free items and
                        // bought paid items play the trailer directly.
                        if (item.is_paid && !ArrayUtils.notEmpty(info.contentProductOptions.purchases)) {
                            // Paid material without a purchase opens the main homer button action
                            if (navigationInteractor.buttonsTypeDataInteractor.type == ButtonsTypeDataInteractor.Type.HOMER) {
                                val data = navigationInteractor.homerButtonsInteractor.getData(HomerButtonsInteractor.ButtonsType.MAIN)
                                if (data != null) {
                                    // The first main button's action is taken. Missing main data,
                                    // a missing first button or a missing action each leave
                                    // navigation out.
                                    val action = data.homerResponse.getMainFirstButton()?.action
                                    if (action != null) {
                                        navigationInteractor.homerButtonsNavigator.onButtonClick(action, data.episode, info)
                                    }
                                }
                            }
                        } else {
                            // The trailer is addressed by the material's additional_data_id, not
                            // by its list position.
                            navigationInteractor.navigator.playTrailer(info.model.toContent(), item.additional_data_id)
                        }
                    }
                }

                // contentInfo is read again here instead of reusing the value from above.
                val model = contentInfo?.model
                if (model == null) {
                    reportMissingContentInfo()
                } else {
                    val item = shownMaterials(model.additional_data).getOrNull(position)
                    if (item != null) {
                        // The element's position is the UiPosition value plus one, built from the
                        // same click position used above.
                        val element = RocketUiFactory.trailerThumb(
                            item.additional_data_id,
                            NewContentCardRocketInteractor.UiPosition(position).position + 1,
                            item.title
                        )
                        rocketInteractor.contentCardRocketInteractor.sendClickEvent(
                            element,
                            destination = rocketInteractor.createSectionInitiator()
                        )
                    }
                }
            },
            impressionsFlow.onEach { event ->
                val model = contentInfo?.model
                if (model == null) {
                    reportMissingContentInfo()
                } else {
                    val additionalData = shownMaterials(model.additional_data)
                    // An empty filtered list sends no impression at all.
                    if (additionalData.isNotEmpty()) {
                        // getRange takes the items covered by the event's range. Each element's
                        // position comes from i, its index within that slice.
                        val elements = additionalData.getRange(event.range)
                            .mapIndexed { i, data ->
                                RocketUiFactory.trailerThumb(
                                    data.additional_data_id,
                                    NewContentCardRocketInteractor.UiPosition(i).position + 1,
                                    data.title
                                )
                            }
                            .toTypedArray()
                        // All visible elements go out together in one impression under the section
                        // initiator.
                        rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                            rocketInteractor.createSectionInitiator(),
                            elements
                        )
                    }
                }
            }
        )
    }

    /** Only editor's choice and trailer materials that are not used as background are shown. */
    private fun shownMaterials(materials: Array<ContentCardAdditionalData>?): List<ContentCardAdditionalData> =
        (materials ?: arrayOf()).filter { data ->
            !data.use_for_background
                    && (data.data_type == AdditionalDataType.EDITORS_CHOICE || data.data_type == AdditionalDataType.TRAILER)
        }

    /**
     * Builds an assert exception. Only when Buglytics.validateException accepts it is the
     * exception recorded and an assert report shown.
     */
    private fun reportMissingContentInfo() {
        val e = Buglytics.AssertReportException(Buglytics.concatenateLogMessage { "content info is null" })
        if (Buglytics.validateException(e)) {
            Buglytics.recordException(e, 5)
            Buglytics.showAssertReport(e)
        }
    }
}
