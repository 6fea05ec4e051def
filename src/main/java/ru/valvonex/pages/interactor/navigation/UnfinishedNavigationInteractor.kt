/*
 * Handles continue-watching slots of LightUnfinishedContent. A click turns the item into a
 * LastWatchedVideo and, on the UI thread, plays a downloaded copy when one is present and
 * playable; otherwise it resumes playback through the navigator. A long click rebuilds the item as
 * light content with horizontal posters taken from its thumbs. It fills a long-click dialog with
 * subtitle, new-episode badge, date footer, progress and compilation id, then shows the dialog on
 * the UI thread. The base class reports long-click navigation only for this type.
 */
package ru.valvonex.pages.interactor.navigation

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.PosterFactory
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.pages.interactor.ModernUnfinishedPagesBlockInteractor
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * Интерактор имплементации логики продолжения просмотра [LightUnfinishedContent].
 */
class UnfinishedNavigationInteractor(
	val mNavigator: Navigator,
	val mResources: ResourcesWrapper,
	val mHandleDownloadInteractor: HandleDownloadInteractor,
	val mDownloadManager: DownloadStorageHandler,
	val mDialogsController: DialogsController,
	val mAppBuildConfiguration: AppBuildConfiguration)
	: BaseNavigationPagesInteractor<LightUnfinishedContent>()
{
	override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		// A null item at the position leaves the click without effect.
		val lightUnfinishedContent = holder.get(position) as LightUnfinishedContent?
		if (lightUnfinishedContent != null)
		{
			ThreadUtils.runOnUiThread { startOfflineFromContinueWatchBlock(lightUnfinishedContent.toVideo()) }
		}
	}

	override fun forItemLongClick(holder: ContentHolder<*>, position: Int, properties: ViewProperties, parents: Array<RocketParent>)
	{
		val unfinishedContent = holder.get(position) as LightUnfinishedContent?
		if(unfinishedContent == null) return

		// The posters are replaced by the item's thumbs, so the dialog shows these images instead
		// of the content's own posters.
		val content = unfinishedContent.toContent().toLightContent()
		content.posters = unfinishedContent.thumbs.map {full ->
			Image().also {
				it.url = full.url
				it.type = full.type
				it.type = ImageType.HORIZONTAL
			}
		}.toTypedArray()

		val longClickInitData = LongClickContentScreenInitData(content, LongClickContentScreenInitData.PosterType.UNFINISHED, properties, parents)
			.also {
				// When the item belongs to a compilation, the dialog title becomes the compilation
				// title.
				unfinishedContent.compilation?.let { compilation ->
					it.content.title = compilation.title
				}

				it.isFromUnfinished = true
				it.subtitle = PosterFactory.createSubtitle(mResources, unfinishedContent)
				// isNewEpisode is an extension brought into scope by
				// with(ModernUnfinishedPagesBlockInteractor); without a new episode no text badge
				// is set.
				it.textBadge = if (with(ModernUnfinishedPagesBlockInteractor) { unfinishedContent.isNewEpisode }) TextBadgeUtils.getTextBadgeNewEpisode(mResources) else null
				// The last argument is true only when watch_time is greater than 0.
				it.dateBadge = DateShieldFactory.createFooter(mResources, unfinishedContent.toVideo(), unfinishedContent.watch_time > 0)
				it.progress = unfinishedContent.watch_percent
				// -1 marks an item that has no compilation.
				it.compilationId = unfinishedContent.compilation?.id ?: -1
			}

		ThreadUtils.runOnUiThread { mNavigator.showDialog(longClickInitData) }
	}

	fun startOfflineFromContinueWatchBlock(video: LastWatchedVideo)
	{
		// The offline branch is taken only when the download check passes; the file is then read
		// from mOfflineCatalog under OfflineFile.getKey(video).
		if (mHandleDownloadInteractor.isDownloadedAndCanPlay(video))
		{
			val file = mHandleDownloadInteractor.mOfflineCatalog[OfflineFile.getKey(video)]
			Assert.assertNotNull(file)
			mNavigator.playOfflineFile(mDialogsController, file, mDownloadManager, false)
		} else
		{
			mNavigator.continuePlay(video)
		}
	}
}
