package ru.valvonex.client.screensimpl.searchcatalog

// No-op dpad action
internal suspend fun dpadSuspendAction() {
}
