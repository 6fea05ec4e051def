/*
 * Declares an empty marker interface, so implementing it adds no methods.
 */
package ru.valvonex.download.listeners

interface DownloadStartListener
