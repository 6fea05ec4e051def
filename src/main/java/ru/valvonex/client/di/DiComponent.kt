package ru.valvonex.client.di

/**
 * Base type of the components kept by a [ComponentHolder].
 *
 * @see ExtractableComponent
 */
interface DiComponent
