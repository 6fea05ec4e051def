package ru.valvonex.client.screensimpl.chat.repository.scenarios

/**
 * Кейс: Авторизация на ТВ с мобильного устройства через код
 */
object ChatMobileToTvAuthScenario
