package ru.valvonex.client.screensimpl.broadcast.factory

class StageTournamentStateFactory {
    companion object {
    }
}
