/*
 * Declares an empty internal singleton object with no members shown.
 */
package ru.valvonex.tools.imagefetcher

internal object FileSystemUtil
