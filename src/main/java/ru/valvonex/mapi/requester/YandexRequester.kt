package ru.valvonex.mapi.requester

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Provider

import ru.valvonex.mapi.retrofit.service.YandexApi

/**
 * Both are deferred: the API through Lazy, the wrapper through Provider.
 */
class YandexRequester @Inject constructor(
        val yandexApi: Lazy<YandexApi>,
        val flowRequestWrapper: Provider<FlowRequestWrapper>
)
