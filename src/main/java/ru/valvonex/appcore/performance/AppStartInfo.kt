/*
 * Declares an empty singleton object with no state or methods.
 */
package ru.valvonex.appcore.performance

object AppStartInfo
