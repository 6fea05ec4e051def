/*
 * Binds VendorCheckerImpl as VendorChecker with singleton scope, so one shared instance serves
 * every injection in the component.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.VendorChecker
import ru.valvonex.client.appcore.entity.VendorCheckerImpl

@Module
interface VendorCheckerModule{
    @Binds
    @Singleton
    fun vendorChecker(vendorCheckerImpl: VendorCheckerImpl): VendorChecker
}
