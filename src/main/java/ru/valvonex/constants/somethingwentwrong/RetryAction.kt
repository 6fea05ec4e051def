package ru.valvonex.constants.somethingwentwrong

/** Действие для повторной попытки */
enum class RetryAction {

    /** Выполнить повторный запрос who am i. */
    RETRY_WHO_AM_I,
}
