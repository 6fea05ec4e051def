/*
 * Sealed base for attribution results, so when expressions over it are checked for exhaustiveness.
 */
package ru.valvonex.appcore.events.groot

sealed class GrootConversionData
