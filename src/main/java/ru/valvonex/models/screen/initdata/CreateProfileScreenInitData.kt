package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.CreateProfileType
import ru.valvonex.processor.Value

/**
 * Opens the create-profile screen; profileType limits the profile to a child or an adult one.
 */
class CreateProfileScreenInitData @JvmOverloads constructor(
    @Value
    @JvmField
    var profileType: CreateProfileType? = null,
) : ScreenInitData()
