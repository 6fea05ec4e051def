/*
 * Declares an empty singleton object with no members or behavior.
 */
package ru.valvonex.client.screens.di

object ScreenWarmupCache
