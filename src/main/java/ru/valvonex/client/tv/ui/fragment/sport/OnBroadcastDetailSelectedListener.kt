/*
 * Marker interface with no members, implemented by BroadcastDetailSelectedListener.
 */
package ru.valvonex.client.tv.ui.fragment.sport

interface OnBroadcastDetailSelectedListener
