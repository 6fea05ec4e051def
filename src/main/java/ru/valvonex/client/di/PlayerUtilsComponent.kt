/*
 * Dagger component in PlayerUtilsScope that exposes the ContinueWatchReminder it provides.
 */
package ru.valvonex.client.di

import dagger.Component
import ru.valvonex.client.utils.ContinueWatchReminder

@Component
@PlayerUtilsScope
interface PlayerUtilsComponent : ExtractableComponent {

    fun continueWatchReminder(): ContinueWatchReminder
}
