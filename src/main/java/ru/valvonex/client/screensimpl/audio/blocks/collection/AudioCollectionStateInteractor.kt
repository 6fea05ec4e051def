/*
 * Turns loaded audio collection contents into the state of an AUDIO_COLLECTION block. The block
 * type goes to BaseStateInteractor. createBlockState passes the block and a lambda to the base
 * method, and the lambda sets the title, the "watch all" label and the items.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.R
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.factory.AudioCollectionItemStateFactory
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.AudioCollectionBlockState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

class AudioCollectionStateInteractor @Inject constructor(
    private val resources: ResourcesWrapper
) : BaseStateInteractor<AudioCollectionBlockState>(
    BasicPageBlockType.AUDIO_COLLECTION
) {
    /**
     * Each call returns a new, empty state.
     */
    override fun stateFactory(): AudioCollectionBlockState = AudioCollectionBlockState()

    /**
     * The loaded block: its title, the "watch all" tile and one item per content, each with the
     * shields and tones found for its id.
     */
    fun createBlockState(
        originalResponse: Array<LightContent>,
        block: BasicPageBlock,
        recommendations: Map<Int, ShieldsAndTones>?,
    ): AudioCollectionBlockState = createBlockState(block) {
        // A null block title becomes an empty string.
        title = block.title.orEmpty()
        // The label is read from resources on every call, so it follows the current locale
        // resources.
        watchAllTitle = resources.getString(R.string.watch_all)
        // Items keep the order of originalResponse, and an empty response gives an empty array. A
        // content whose id has no entry, or any content when recommendations is null, gets null
        // shields and tones.
        items = originalResponse.map { content ->
            AudioCollectionItemStateFactory.createAudioCollectionItemState(content, resources, recommendations?.get(content.id))
        }.toTypedArray()
    }
}
