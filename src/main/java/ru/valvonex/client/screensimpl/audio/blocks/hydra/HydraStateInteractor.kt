/*
 * Builds the hydra block state for the audio screen. The base class is bound to the HYDRA block
 * type, and stateFactory supplies an empty HydraBlockState. createHydraState then fills it from
 * the block, the loaded catalogue and an optional map of shields and tones by content id.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.R
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.factory.AudioCollectionItemStateFactory
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.HydraBlockState

class HydraStateInteractor @Inject constructor(
    val resources: ResourcesWrapper
) : BaseStateInteractor<HydraBlockState>(BasicPageBlockType.HYDRA) {
    override fun stateFactory(): HydraBlockState {
        return HydraBlockState()
    }

    /**
     * The loaded hydra block: its title, the "watch all" tile and one item per catalogue content,
     * each with the shields and tones found for its id.
     */
    fun createHydraState(
        catalogue: Array<LightContent>,
        block: BasicPageBlock,
        dataMap: Map<Int, ShieldsAndTones?>?,
    ): HydraBlockState = createBlockState(block) {
        // A null block title becomes an empty string.
        title = block.title.orEmpty()
        watchAllTitle = resources.getString(R.string.watch_all)
        // Items keep catalogue order; a null map or an id missing from it gives that item null
        // shields and tones.
        items = catalogue.map { content ->
            AudioCollectionItemStateFactory.createAudioCollectionItemState(content, resources, dataMap?.get(content.id))
        }.toTypedArray()
    }
}
