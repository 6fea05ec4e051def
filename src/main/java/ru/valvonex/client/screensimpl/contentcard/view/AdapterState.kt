/*
 * Lists five scroll states: idle, manual drag, smooth scroll, immediate scroll and fake drag.
 */
package ru.valvonex.client.screensimpl.contentcard.view

enum class AdapterState {
    STATE_IDLE,
    STATE_IN_PROGRESS_MANUAL_DRAG,
    STATE_IN_PROGRESS_SMOOTH_SCROLL,
    STATE_IN_PROGRESS_IMMEDIATE_SCROLL,
    STATE_IN_PROGRESS_FAKE_DRAG
}
