/*
 * Builds an injecting component, suspending while it pulls dependencies through the given
 * ExtractionSite.
 */
package ru.valvonex.client.di

interface InjectingComponentFactory<T, C : InjectingComponent<T>> {
    suspend fun create(site: ExtractionSite): C
}
