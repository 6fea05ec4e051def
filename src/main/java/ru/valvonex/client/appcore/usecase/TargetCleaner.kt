/*
 * Declares an empty singleton object that has no members or behavior.
 */
package ru.valvonex.client.appcore.usecase

object TargetCleaner
