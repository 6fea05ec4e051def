package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.R
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.factory.AudioCollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState

@BasePresenterScope
class NewWatchAlsoStateInteractor @Inject constructor (
    contentParamsHolder: ContentParamsHolder,
    private val resources: ResourcesWrapper
) : BaseStateBlockInteractor<NewWatchAlsoBlockState>(contentParamsHolder) {

    /**
     * Returns a new NewWatchAlsoBlockState on every call, so state is never shared between calls.
     */
    override fun stateFactory(): NewWatchAlsoBlockState =
        NewWatchAlsoBlockState()

    /**
     * One item per content, in order: audio contents get the audio poster with their first
     * shield and tone (by content id, when shields came), others the content card's watch-also
     * poster. The title is the label the block's analytics name it by (music or videos).
     */
    fun createVisibleState(
        isAudio: Boolean,
        contents: Array<LightContent>,
        shieldsAndTones: Map<Int, ShieldsAndTones>?,
    ): NewWatchAlsoBlockState = createVisibleState {
        title = resources.getString(if (isAudio) R.string.rocket_similar_music else R.string.rocket_similar_videos)
        this.isAudio = isAudio
        states = contents.map { content ->
            if (isAudio) {
                AudioCollectionItemStateFactory.createAudioCollectionItemState(content, resources, shieldsAndTones?.get(content.id))
            } else {
                CollectionItemStateFactory.createContentCardPoster(content)
            }
        }.toTypedArray()
    }
}
