/*
 * Builds the similar-content block state: a title and one audio collection item per content, each
 * paired with the shields and tone found for its id. The empty state for the base interactor comes
 * from stateFactory.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.factory.AudioCollectionItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState

class SimilarStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val resources: ResourcesWrapper,
) : BaseStateBlockInteractor<SimilarBlockState>(contentParamsHolder) {

    override fun stateFactory(): SimilarBlockState = SimilarBlockState()

    /**
     * The collection's title and one audio poster per content, with its shields and tone (by
     * content id, when shields came).
     */
    fun createVisibleState(
        title: String,
        items: Array<LightContent>,
        shieldsAndTones: Map<Int, ShieldsAndTones>?,
    ): SimilarBlockState = createVisibleState {
        this.title = title
        // Items keep the order of the input array; with a null map or no entry for an id, the
        // factory gets null for that item.
        this.items = items.map { content ->
            AudioCollectionItemStateFactory.createAudioCollectionItemState(content, resources, shieldsAndTones?.get(content.id))
        }.toTypedArray()
    }

}
