/*
 * An empty singleton object in the dialog base package.
 */
package ru.valvonex.client.tv.ui.components.dialog.base

object CommonDialogUtils {

}
