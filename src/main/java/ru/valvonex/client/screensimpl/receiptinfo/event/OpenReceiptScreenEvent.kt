/*
 * An empty ScreenEvent subtype: its type is the whole signal, with no data.
 */
package ru.valvonex.client.screensimpl.receiptinfo.event

import ru.valvonex.client.arch.event.ScreenEvent

class OpenReceiptScreenEvent : ScreenEvent()
