/*
 * Turns collection infos into the state of the collections block, using BaseStateBlockInteractor
 * to build visible states. The block title comes from the category choice, and each item's id,
 * title and image url come from the infos. The same category choice is also exposed for analytics,
 * so the screen and the events name the section alike.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockState
import ru.valvonex.tools.StringResourceWrapper

class CollectionsStateInteractor @Inject constructor(
    private val resources: ResourcesWrapper,
    contentParamsHolder: ContentParamsHolder,
) : BaseStateBlockInteractor<CollectionsBlockState>(contentParamsHolder) {

    override fun stateFactory() = CollectionsBlockState()

    fun createVisibleState(infos: Array<LightCollectionInfo>, isVideo: Boolean, isCartoon: Boolean) =
        createVisibleState {
            // The title goes through ResourcesWrapper, while analytics use StringResourceWrapper
            // with the same resource choice.
            title = resources.getString(getCollectionsCategoryNameRes(isCartoon, isVideo))
            states = infos.map { info ->
                CollectionsBlockItemState().apply {
                    // Each item takes the info's id and title, plus the path of the first image
                    // whose content_format matches. With no images or no match, the url is empty.
                    collectionId = info.id
                    title = info.title
                    // The repository keeps only collections that hold an image of this format.
                    imageUrl = info.images?.firstOrNull { it.content_format == "CollectionImage-1380x1770" }?.path ?: ""
                }
            }.toTypedArray()
        }

    companion object {
        // Category title: cartoons first, then video, otherwise the generic one
        private fun getCollectionsCategoryNameRes(isCartoon: Boolean, isVideo: Boolean) = when {
            // With both flags true, the cartoon resource wins.
            isCartoon -> 2131952089
            isVideo -> 2131952091
            else -> 2131952090
        }

        /**
         * Names the analytics section and destination with the same precedence that the block
         * title uses.
         */
        fun getCollectionsCategoryName(strings: StringResourceWrapper, isCartoon: Boolean, isVideo: Boolean): String =
            strings.getString(getCollectionsCategoryNameRes(isCartoon, isVideo))
    }
}
