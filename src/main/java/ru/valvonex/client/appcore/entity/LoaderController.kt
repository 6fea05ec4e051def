/*
 * Declares two operations that show and hide a loader.
 */
package ru.valvonex.client.appcore.entity

interface LoaderController {
    fun show()
    fun hide()
}
