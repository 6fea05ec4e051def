package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

/**
 * Same dependencies as the dropdown clicks interactor, but constructor parameters come in a
 * different order.
 */
class LongClickContentRateInteractor
@Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStringResourceWrapper: StringResourceWrapper,
    @JvmField val mLongClickContentRocketSectionInteractor: LongClickContentRocketSectionInteractor,
)
