/*
 * Declares the RolloutUtils singleton object, which has no members.
 */
package ru.valvonex.constants

object RolloutUtils
