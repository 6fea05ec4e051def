package ru.valvonex.models.screen.initdata

/**
 * The three parameters are plain, not properties, so their values are not kept on the instance.
 */
class EnablePinInitData(
    profileId: Long = -1L,
    isProfileCreation: Boolean = false,
    initiator: ShowAdultProfileFromChildInitData.ScreenInitiator? = null
) : ScreenInitData()
