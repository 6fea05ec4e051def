/*
 * Navigates from LightContent slots to a content card. A click takes the clicked item as the
 * splash and the whole holder as the swipe context, builds init data through createInitData and
 * shows the content screen. A long click opens a dialog with a MODERN_VERTICAL poster. Long-click
 * handling is final, so subclasses change click navigation only through forItemClick and
 * createInitData.
 */
package ru.valvonex.pages.interactor.navigation

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.utils.ThreadUtils

/**
 * Интерактор, который формирует инициализационные данный и для перехода на контентную карточку.
 */
open class ContentNavigationPagesInteractor(val navigator: Navigator) : BaseNavigationPagesInteractor<LightContent>()
{
	override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		// If the item or the context array casts to null, the click is dropped and nothing is
		// shown.
		val splash = holder.get(position) as LightContent? ?: return
		val contentsContext = holder.getAll() as Array<LightContent>? ?: return
		val initData = createInitData(splash, contentsContext)
		navigator.showContentScreen(initData)
	}

	final override fun forItemLongClick(holder: ContentHolder<*>, position: Int, properties: ViewProperties, parents: Array<RocketParent>)
	{
		val lightContent = holder.get(position) as LightContent? ?: return

		val longClickInitData = LongClickContentScreenInitData(lightContent, LongClickContentScreenInitData.PosterType.MODERN_VERTICAL, properties, parents)
		// showDialog is posted through ThreadUtils.runOnUiThread rather than called directly.
		ThreadUtils.runOnUiThread({ this.navigator.showDialog(longClickInitData) })
	}

	/**
	 * Overrides the base default, which returns true only for UnfinishedNavigationInteractor.
	 */
	final override fun hasLongClickNavigation(): Boolean = true

	/**
	 * Subclasses can override this hook to add fields; CollectionNavigationPagesInteractor adds
	 * preview data.
	 */
	open fun createInitData(splash: LightContent, contentsContext: Array<LightContent>): ContentCardScreenInitData
	{
		return ContentCardScreenInitDataFactory.create(splash, contentsContext)
	}
}
