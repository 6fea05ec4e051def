/*
 * An Rx consumer attached with doOnNext to a login from the master session. For each result,
 * whatever its content, it clears loading and closes the who-is-watching screen.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.screen.state.LoadingState

internal class WhoIsWatchingSwitchAccountConsumer(
    private val presenter: WhoIsWatchingPresenter
) : Consumer<RequestResult<*>> {

    override fun accept(requestResult: RequestResult<*>) {
        presenter.fireState(LoadingState(false))
        presenter.navigationInteractor.close()
    }

}
