package ru.valvonex.client.appcore.initializer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton with no dependencies of its own. Its factory forces the six initializer modules to be
 * created.
 */
@Singleton
public class InitializersModules {

    @Inject
    public InitializersModules(
    ) {
    }
}
