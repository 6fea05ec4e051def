/*
 * Dagger module interface that declares no bindings or methods at all.
 */
package ru.valvonex.appcore.bindsmodule

import dagger.Module

@Module
public interface VersionInfoProviderFactoryModule
