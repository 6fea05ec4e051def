/*
 * Empty Dagger module class with no provider methods or fields of its own.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.Module;

@Module
public class MapiActionModule {
}
