/*
 * Provides a PushNotificationsController built from the ImageFetcher passed in, with the property
 * delegated to lazyDependency, which receives the construction block.
 */
package ru.valvonex.client.appcore.components

import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.tools.imagefetcher.ImageFetcher

/**
 * Because the constructor is internal, code outside this module must get instances from a holder
 * such as PushNotificationsControllerComponentHolder.
 */
class PushNotificationsControllerComponent internal constructor(
    private val imageFetcher: ImageFetcher
) : ExtractableComponent {
    private val pushNotificationsController by lazyDependency {
        PushNotificationsController(
            imageFetcher
        )
    }

    fun pushNotificationsController(): PushNotificationsController = pushNotificationsController
}
