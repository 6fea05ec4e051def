package ru.valvonex.pages.interactor.navigation

import ru.valvonex.pages.interactor.holder.ContentHolder

/**
 * Интерактор, который в качестве перехода по клику на слот
 * возвращает нажатый объект [Content].
 *
 * @param mOnDataReceiver - фунция, принимающая на вход нажатый объект.
 */
class DataReceiverNavigationPagesInteractor<Content>(val mOnDataReceiver: (Content) -> Unit) : BaseNavigationPagesInteractor<Content>()
{
	override fun forItemClick(holder: ContentHolder<*>, position: Int)
	{
		// Null items are skipped, so the receiver is called at most once per click, and never with
		// null.
		val splash = holder.get(position) as Content?

		if (splash != null)
		{
			mOnDataReceiver.invoke(splash)
		}
	}
}
