/*
 * Dagger module binding LoaderControllerImpl as LoaderController; @Singleton makes the component
 * hand out one loader controller to every requester.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.activity.LoaderControllerImpl
import ru.valvonex.client.appcore.entity.LoaderController

@Module
interface LoaderControllerProviderModule {

    @Binds
    @Singleton
    fun bindLoaderProvider(loaderController: LoaderControllerImpl): LoaderController
}
