package ru.valvonex.client.factory

class LivePlayerModelFactory {

    companion object{
    }

}
