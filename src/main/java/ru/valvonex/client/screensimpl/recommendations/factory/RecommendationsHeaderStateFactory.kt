/*
 * Declares an internal singleton object that has no members.
 */
package ru.valvonex.client.screensimpl.recommendations.factory

internal object RecommendationsHeaderStateFactory
