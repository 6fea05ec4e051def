package ru.valvonex.client.appcore.entity

/**
 * Only a write is declared here. Passing false stores "not passed".
 */
interface SubscriptionOnboardingController {

    /** Сохранить в настройках признак согласия пользователя с онбордингом.*/
    fun saveOnboardingPassedProperty(isPassed: Boolean)

    /** Stores how many genres the user has checked on the onboarding's current page. */
    fun saveGenresCheckedNumber(number: Int)

    /** Stores when the user went on from the genres page. */
    fun saveStartDateTs(timestamp: Long)

    /** Stores whether the user checked any genre. */
    fun saveHasGenres(hasGenres: Boolean)
}
