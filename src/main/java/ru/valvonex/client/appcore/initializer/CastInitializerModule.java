/*
 * Empty singleton that Dagger can build with its no-argument constructor.
 */
package ru.valvonex.client.appcore.initializer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CastInitializerModule {

    @Inject
    public CastInitializerModule(
    ) {

    }
}
