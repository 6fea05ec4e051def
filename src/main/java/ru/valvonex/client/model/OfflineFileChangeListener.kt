/*
 * Callbacks for removal of one offline file or clearing of all.
 */
package ru.valvonex.client.model

interface OfflineFileChangeListener {
    fun onOfflineFileRemoved(fileName: String?)
    fun onOfflineFilesCleared()
}
