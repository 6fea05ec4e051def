/*
 * Dagger component that injects RemindNotificationWorker from the storage and player-utils
 * components. It declares no modules, so its bindings come from those two components or from
 * injectable constructors.
 */
package ru.valvonex.client.player.di

import dagger.Component
import ru.valvonex.client.di.InjectingComponent
import ru.valvonex.client.di.PlayerUtilsComponent
import ru.valvonex.client.utils.RemindNotificationWorker
import ru.valvonex.storage.di.StorageComponent

@RemindNotificationWorkerScope
@Component(
    dependencies = [
        StorageComponent::class,
        PlayerUtilsComponent::class,
    ],
)
interface RemindNotificationWorkerInjector :
    InjectingComponent<RemindNotificationWorker>
