package ru.valvonex.client.factory

class FlowPlayerModelFactory {

    companion object {
    }

}
