/*
 * An injectable class holding a navigation interactor, with no methods of its own.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor

import javax.inject.Inject

class OpenTvChannelErrorInteractor @Inject constructor(
        val mTvChannelsNavigationInteractor: TvChannelsNavigationInteractor
) {

}
