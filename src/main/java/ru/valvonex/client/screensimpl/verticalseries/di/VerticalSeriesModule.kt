/*
 * Declares an empty Dagger module for the vertical series screen, contributing no bindings of its
 * own.
 */
package ru.valvonex.client.screensimpl.verticalseries.di

import dagger.Module

@Module
interface VerticalSeriesModule
