/*
 * Opens a content card for the clicked Content, with every holder item as context. A null item or
 * array drops the click, and the base no-op long click is kept.
 */
package ru.valvonex.pages.interactor.navigation

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.Content
import ru.valvonex.pages.interactor.holder.ContentHolder

class Top10NavigationPagesInteractor(val navigator: Navigator) : BaseNavigationPagesInteractor<Content>()
{
	override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		val splash = holder.get(position) as Content? ?: return
		val contentsContext = holder.getAll() as Array<Content>? ?: return

		val initData = ContentCardScreenInitDataFactory.create(splash, contentsContext)
		navigator.showContentScreen(initData)
	}
}
