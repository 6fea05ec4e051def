package ru.valvonex.client.screensimpl.developeroptions.interactor
