/*
 * Runs one presenter lifecycle step, chosen by kind. The presenter wraps it in
 * Assert.safelyRunTask or posts it to the UI thread, so the steps run outside the presenter's own
 * methods. Most kinds call a subclass hook. STOP, ENTER and DISABLE_IMPRESSION also change
 * presenter or interactor state.
 */
package ru.valvonex.client.arch.screen

import ru.valvonex.client.activity.ReplaysLambda6
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.utils.Assert

/**
 * kind is meant to be one of the constants below. RETURN and any unknown value both reach
 * onReturned.
 */
class PresenterLifecycleTask(private val presenter: BaseCoroutineScreenPresenter<*>,
                             private val kind: Int) : Runnable {

    companion object {
        const val INIT = 0
        const val DESTROY = 1
        const val STOP = 2
        const val RELOAD = 3
        const val ENTER = 4
        const val DISABLE_IMPRESSION = 5
        const val LEAVE = 6
        const val RETURN = 7
    }

    override fun run() {
        when (kind) {
            INIT -> {
                presenter.onInited()
            }
            DESTROY -> {
                presenter.onDestroy()
            }
            STOP -> {
                // Presenter has been destroyed. Set collectors and emitters to null
                presenter.mStatesEmitter = null
                presenter.mEventsCollector = null
            }
            RELOAD -> {
                presenter.onReload()
            }
            ENTER -> {
                presenter.onEnterInternal()

                // The pending callback is run through ReplaysLambda6 and cleared only if its key
                // is unchanged afterwards. A startForResult made during delivery with another key
                // therefore stays pending.
                val needCallback: Boolean = presenter.needCheckOnResult.get()
                if (needCallback) {
                    if (presenter.mLastCallback != null) {
                        val key = presenter.mLastCallback!!.first

                        Assert.safelyRunTask(ReplaysLambda6(presenter, presenter.mLastCallback!!, 19))
                        if (key == presenter.mLastCallback?.first) {
                            presenter.mLastCallback = null
                        }
                    }
                }

                // For every init data type except these two, this asserts that no DISABLE_REQUESTS
                // result was waiting. The check consumes that result either way.
                if (presenter.initDataOrNull !is LongClickContentScreenInitData &&
                        presenter.initDataOrNull !is PincodeInitData) {
                    Assert.assertTrue("Call ScreenResultProvider.consumeScreenResult(ScreenResultKeys."
                            + ScreenResultKeys.DISABLE_REQUESTS + ") in " + presenter::class.java + ",",
                            presenter.mScreenResultProvider.consumeScreenResult(
                                    ScreenResultKeys.DISABLE_REQUESTS) == null)
                }
            }
            DISABLE_IMPRESSION -> {
                val interactor = presenter.mScreenRocketInteractor
                // Popups keep mImpressionSent as it is.
                if (interactor.mIsPopup) {
                    return
                }
                interactor.mImpressionSent = false
            }
            LEAVE -> {
                presenter.onLeave()
            }
            else -> {
                presenter.onReturned()
            }
        }
    }
}
