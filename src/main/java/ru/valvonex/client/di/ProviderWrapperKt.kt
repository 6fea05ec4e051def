/*
 * Wraps the receiver value in a ProviderWrapper that always returns it.
 */
package ru.valvonex.client.di

inline fun <reified T> T.provide() = ProviderWrapper(this)
