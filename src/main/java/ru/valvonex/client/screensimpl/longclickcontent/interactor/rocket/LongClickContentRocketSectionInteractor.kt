package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket

class LongClickContentRocketSectionInteractor
@Inject constructor(@JvmField val mRocket: Rocket)
