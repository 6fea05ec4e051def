package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor
