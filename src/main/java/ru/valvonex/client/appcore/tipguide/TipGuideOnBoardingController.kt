/*
 * Groups the shared tip guide controller, an availability strategy, one guide name and the
 * preference interactor for that guide into public fields, with no behavior of its own.
 */
package ru.valvonex.client.appcore.tipguide

import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor

class TipGuideOnBoardingController(@JvmField val mTipGuideController: TipGuideController,
                                   @JvmField val mTipGuideStrategy: TipGuideStrategy,
                                   @JvmField val mTipGuideName: UiKitTipGuideController.TipGuideName,
                                   @JvmField val mTipGuidePreferencesInteractor: TipGuidePreferencesInteractor)
