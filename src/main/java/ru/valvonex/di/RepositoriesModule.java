/*
 * Empty Dagger module whose instance every repository factory null-checks before building.
 */
package ru.valvonex.di;

import dagger.Module;

@Module
public class RepositoriesModule {
}
