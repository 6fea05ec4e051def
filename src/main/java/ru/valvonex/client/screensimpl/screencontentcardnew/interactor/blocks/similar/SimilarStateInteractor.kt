package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState

class SimilarStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val resources: ResourcesWrapper,
) : BaseStateBlockInteractor<SimilarBlockState>(contentParamsHolder) {

    /**
     * Every call builds a new empty SimilarBlockState, so no state instance is shared between
     * calls.
     */
    override fun stateFactory(): SimilarBlockState = SimilarBlockState()

}
