/*
 * Provides the empty FlavorProvider as one injected singleton without state.
 */
package ru.valvonex.client.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlavorProviderImpl @Inject constructor(
) : FlavorProvider {
}
