/*
 * Scope for the worker injector component, retained at runtime and internal to this module.
 */
package ru.valvonex.client.player.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
internal annotation class RemindNotificationWorkerScope
