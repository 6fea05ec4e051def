package ru.valvonex.client.screensimpl.broadcast.factory

class TitleStateFactory {
    companion object {
    }
}
