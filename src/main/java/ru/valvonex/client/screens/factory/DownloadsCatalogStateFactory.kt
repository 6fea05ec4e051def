/*
 * Declares nothing beyond an empty companion object with no members.
 */
package ru.valvonex.client.screens.factory

class DownloadsCatalogStateFactory {
    companion object
}
