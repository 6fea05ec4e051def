/*
 * Handles clicks in a block slot. A click at position holder.size(), one past the last item, opens
 * a collection screen built from the block's title and request parameters, except for HYDRA_BLOCK
 * blocks. Any other position goes to the parent's content-card navigation, whose init data is
 * extended here with preview data.
 */
package ru.valvonex.pages.interactor.navigation

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.pages.interactor.holder.ContentHolder

/**
 * Интерактор который при нажатии на блок/блок слот открывает экран [ru.valvonex.models.screen.initdata.CollectionScreenInitData]
 */
class CollectionNavigationPagesInteractor(val mBlock: Block, val mNavigator: Navigator, val mPreviewDataProvider: () -> PreviewData?) : ContentNavigationPagesInteractor(mNavigator)
{
	override fun createInitData(splash: LightContent, contentsContext: Array<LightContent>): ContentCardScreenInitData
	{
		// The provider is called on every click, so the preview reflects the state at click time
		// and may be null.
		val previewData = mPreviewDataProvider.invoke()
		val initData = ContentCardScreenInitDataFactory.create(splash, contentsContext)
		initData.previewData = previewData

		return initData
	}

	override fun forBlock()
	{
		if (mBlock.type != BlockType.HYDRA_BLOCK)
		{
			val collectionInfo = CollectionInfo()
			// With no request_params or no "id" key the id becomes 0; {"id": "42"} gives 42.
			collectionInfo.id = mBlock.request_params?.get("id")?.toInt() ?: 0
			collectionInfo.title = mBlock.title
			collectionInfo.extendParams = mBlock.request_params

			mNavigator.showCollectionScreen(collectionInfo)
		}
	}

	override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		when (position) {
			// The position one past the last item means the block itself was clicked, not a
			// content item.
			holder.size() -> forBlock()
			else -> super.forItemClick(holder, position)
		}
	}
}
