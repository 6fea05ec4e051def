/*
 * Declares a runtime-retained javax.inject scope annotation for binding lifetimes.
 */
package ru.valvonex.client.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PlayerUtilsScope
