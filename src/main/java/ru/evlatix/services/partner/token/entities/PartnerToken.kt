package ru.evlatix.services.partner.token.entities

/**
 * Класс хранения информации о токене
 *
 * @property expiresAt время истечения действия токена
 * @property token токен
 * @property tokenType тип токена
 */
data class PartnerToken(val expiresAt: Long, val token: String, val tokenType: String?)
