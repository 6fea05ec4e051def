/*
 * Scope for the MobileIviPlayerService injector component, kept at runtime retention.
 */
package ru.valvonex.client.player.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileIviPlayerServiceInjectorScope
