/*
 * Empty listener interface; it declares no methods for implementers.
 */
package ru.valvonex.client.tv.ui.components.dialog.base

interface ContinueWatchDialogListener {

}
