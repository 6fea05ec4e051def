/*
 * Declares an empty listener interface with no methods to implement.
 */
package ru.valvonex.client.dialog.dialogcontroller;

public interface OnCardManagingListener {
}
