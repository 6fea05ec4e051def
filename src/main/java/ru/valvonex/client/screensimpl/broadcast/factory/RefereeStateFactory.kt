package ru.valvonex.client.screensimpl.broadcast.factory

class RefereeStateFactory {
    companion object {
    }
}
