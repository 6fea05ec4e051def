package ru.valvonex.client.screensimpl.broadcast.factory

class PlaceStateFactory {
    companion object {
    }
}
