package ru.valvonex.client.screensimpl.contentcard.interactor.trailer
