package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие клика по услуге в списке услуг подписок
 */
class AboutSubscriptionFeatureClickEvent : ScreenEvent()
