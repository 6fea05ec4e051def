package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

class LongClickContentDropdownClicksRocketInteractor
@Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mLongClickContentRocketSectionInteractor: LongClickContentRocketSectionInteractor,
    @JvmField val mStringResourceWrapper: StringResourceWrapper,
)
