/*
 * Variant of ForUpdatingVersionInfo that carries no fields at all.
 */
package ru.valvonex.appcore.events.version

class ForUpdatingVersionInfoAbsent : ForUpdatingVersionInfo
