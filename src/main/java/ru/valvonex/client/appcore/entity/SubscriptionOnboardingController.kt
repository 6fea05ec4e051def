package ru.valvonex.client.appcore.entity

/**
 * Only a write is declared here. Passing false stores "not passed".
 */
interface SubscriptionOnboardingController {

    /** Сохранить в настройках признак согласия пользователя с онбордингом.*/
    fun saveOnboardingPassedProperty(isPassed: Boolean)
}
