/*
 * Dagger module interface with no bindings or members of its own.
 */
package ru.valvonex.client.screensimpl.di

import dagger.Module

@Module
internal interface PlayerScreenModule
