/*
 * Empty Dagger module class that declares no provider methods itself.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Module;

@Module
public final class PaymentAwaiterModule {
}
