/*
 * Empty singleton whose @Inject constructor lets the injector create it.
 */
package ru.valvonex.client.appcore.wiring;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IviAppModule {

    @Inject
    public IviAppModule() {
    }
}
