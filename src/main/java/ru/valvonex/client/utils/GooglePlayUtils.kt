/*
 * Declares an empty singleton object that has no members.
 */
package ru.valvonex.client.utils

object GooglePlayUtils
