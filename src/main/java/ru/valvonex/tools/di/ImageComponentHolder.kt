/*
 * Builds the ImageComponent once the app context component is available, passing its
 * applicationContext rather than the component's context itself.
 */
package ru.valvonex.tools.di

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object ImageComponentHolder : LazyComponentHolder<ImageComponent>() {

	override suspend fun initialize(site: ExtractionSite): ImageComponent {
		val appContext = site.asyncExtract(AppContextComponentHolder)
			.await()
			.context
			.applicationContext

		return ImageComponent(appContext)
	}
}
