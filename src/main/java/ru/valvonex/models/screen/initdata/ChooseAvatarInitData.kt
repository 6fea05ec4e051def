package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RocketParent
import ru.valvonex.models.profile.Profile

/**
 * @constructor доступные параметры:
 * * включительно только изменение аватара - [ChooseAvatarInitData.profile];
 * * включительно создание нового профиля - [ChooseAvatarInitData.newProfileAvatar].
 * @param rocketSection раздел, из которого вызван режим выбора аватара
 * * включительно [ChooseAvatarRocketSection.CHOOSE_AVATAR] - не указан ни один раздел, по умолчанию.
 */
@StabilityInferred(parameters = 0)
class ChooseAvatarInitData(
    @JvmField val profile: Profile? = null,

    @JvmField val newProfileAvatar: NewProfileAvatar? = null,

    @JvmField val rocketSection: ChooseAvatarRocketSection = ChooseAvatarRocketSection.CHOOSE_AVATAR,
    @JvmField val rocketParents: List<RocketParent>? = null,
) : PopupScreenInitData() {

    /**
     * Set when a new profile is being created. isChildProfile defaults to false, which means an
     * adult profile.
     */
    @StabilityInferred(parameters = 0)
    class NewProfileAvatar(
        @JvmField val isChildProfile: Boolean = false,
    ) : BaseValue()

    /**
     * Empty companion, so extension functions can be declared on ChooseAvatarInitData itself.
     */
    companion object
}
