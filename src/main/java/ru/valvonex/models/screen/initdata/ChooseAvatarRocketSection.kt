package ru.valvonex.models.screen.initdata

enum class ChooseAvatarRocketSection {
    // не указан ни один раздел - по умолчанию
    CHOOSE_AVATAR,
    // редактирование профиля
    EDIT_PROFILE,
    /**
     * Creating a new profile.
     */
    CREATE_PROFILE,
}
