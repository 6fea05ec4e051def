/*
 * Hands out the Navigator from the app's main component. It returns null when mMainComponent is
 * null.
 */
package ru.valvonex.client.screens.di

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.NavigatorProvider

class NavigatorProviderImpl : NavigatorProvider {
    override fun provideNavigator(): Navigator? {
        val mainComponent = AppComponentHolder.getInstance().mMainComponent
        return mainComponent?.navigator()
    }
}
