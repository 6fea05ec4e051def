/*
 * Dagger component that injects MobileIviPlayerService from the player-utils, storage and
 * analytics components plus PlayerServiceModule. Its scope annotation keeps same-scoped bindings
 * single per component instance. Dagger's build() fails if any of these inputs is left unset.
 */
package ru.valvonex.client.player.di

import dagger.Component
import ru.valvonex.analytics.di.AnalyticsComponent
import ru.valvonex.appcore.providermodule.PlayerServiceModule
import ru.valvonex.client.di.InjectingComponent
import ru.valvonex.client.di.PlayerUtilsComponent
import ru.valvonex.client.player.service.MobileIviPlayerService
import ru.valvonex.storage.di.StorageComponent

@MobileIviPlayerServiceInjectorScope
@Component(
    dependencies = [
        PlayerUtilsComponent::class,
        StorageComponent::class,
        AnalyticsComponent::class
    ],
    modules = [
        PlayerServiceModule::class
    ]
)
interface MobileIviPlayerServiceInjector : InjectingComponent<MobileIviPlayerService>
