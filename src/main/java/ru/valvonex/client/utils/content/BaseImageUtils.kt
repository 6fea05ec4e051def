/*
 * An empty singleton object with no members, so it holds no state and offers no behavior.
 */
package ru.valvonex.client.utils.content

object BaseImageUtils
