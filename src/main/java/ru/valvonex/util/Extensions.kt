/*
 * Declares an object named Extensions that has no members.
 */
package ru.valvonex.util

object Extensions
