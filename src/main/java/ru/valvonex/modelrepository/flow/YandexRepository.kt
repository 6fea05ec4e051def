package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import ru.valvonex.mapi.requester.YandexRequester

/**
 * Holds the injected YandexRequester and adds no behavior of its own.
 */
class YandexRepository @Inject constructor(
    val yandexRequester: YandexRequester
)
