/*
 * Builds the push notifications component for the LazyComponentHolder base by suspending until the
 * extraction site yields the image component, then passes its imageFetcher to the constructor.
 */
package ru.valvonex.client.appcore.components

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.ImageComponentHolder

object PushNotificationsControllerComponentHolder : LazyComponentHolder<PushNotificationsControllerComponent>() {
    override suspend fun initialize(extractionSite: ExtractionSite): PushNotificationsControllerComponent {
        val imageComponent =
            extractionSite.asyncExtract(ImageComponentHolder).await()

        return PushNotificationsControllerComponent(imageComponent.imageFetcher)
    }
}
