package ru.valvonex.appcore.events.profiles

import ru.valvonex.models.user.ProfileChange

/**
 * Payload of ProfilesUpdatedEvent; as a data class, equality compares both fields.
 */
data class ProfilesUpdatedData(
    // Изменение между старыми данными профилей и новыми
    val profilesChangeDiff: List<ProfileChange>,
    // Был ли удален текущий профиль во время обновления профилей
    val isActiveProfileRemoved: Boolean,
)
