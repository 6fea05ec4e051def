/*
 * Joins the cancel and dismiss callbacks into one type, which FullscreenDialog implements.
 */
package ru.valvonex.client.tv.ui.components.dialog.base

interface DialogCallbacks : OnCancelListener, OnDismissListener
