/*
 * Dagger module that exposes four objects from an existing MainComponent to another component
 * graph. Each provider delegates to the matching MainComponent accessor, so the instances come
 * from MainComponent's graph rather than being built here.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.ProfitPiviRequester
import ru.valvonex.pivi.VhsPiviRequester

@Module
class PlayerServiceModule(private val mainComponent: MainComponent) {

    @Provides
    fun provideAliveRunner(): AliveRunner {
        return mainComponent.aliveRunner()
    }

    @Provides
    fun provideProfitPiviRequester(): ProfitPiviRequester {
        return mainComponent.profitPiviRequester()
    }

    @Provides
    fun provideVersionInfoProviderRunner(): VersionInfoProvider.Runner {
        return mainComponent.versionInfoProviderRunner()
    }

    @Provides
    fun provideVhsPiviRequester(): VhsPiviRequester {
        return mainComponent.vhsPiviRequester()
    }
}
