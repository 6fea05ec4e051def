/*
 * Runs a parental check. On entry it picks a random three-digit number and sends a state showing
 * that number converted to text, then waits for the user to type the digits. A matching code
 * reports a click to Rocket and navigates with the next screen's init data. A wrong code reports a
 * Rocket error and resends the state with the error flag set and the typed text. Closing cancels
 * the Rocket element and passes the back event to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.parentalgate

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.parentalgate.events.CodeReadyEvent
import ru.valvonex.client.screensimpl.parentalgate.interactor.ParentalGateNavigationInteractor
import ru.valvonex.client.screensimpl.parentalgate.states.ParentalGateState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ParentalGateInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.RussianNumbersConverter
import kotlin.random.Random

@BasePresenterScope
class ParentalGateScreenPresenter @Inject constructor(
    private val mRocket: Rocket,
    screenResultProvider: ScreenResultProvider?,
    baseScreenDependencies: BaseScreenDependencies,
    private val mNavigationInteractor: ParentalGateNavigationInteractor,
) : BaseScreenPresenter<ParentalGateInitData>(mRocket, screenResultProvider, baseScreenDependencies) {
    /**
     * The expected answer. It is 0 until the map in onEnter assigns it.
     */
    private var mCode = 0

    override fun onEnter() {
        val stateObservable = Observable.just(ParentalGateState()).map { state: ParentalGateState? ->
            mCode = Random.nextInt(THREE_DIGIT_RANGE_END - THREE_DIGIT_RANGE_START + 1) + THREE_DIGIT_RANGE_START
            ParentalGateState(
                RussianNumbersConverter.convertToText(mCode).capitalize(),
                false,
                ""
            )
        }
        fireUseCase(stateObservable, ParentalGateState::class.java)
    }

    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
                session.ofType(ToolBarBackClickEvent::class.java).doOnNext { toolBarBackClickEvent: ToolBarBackClickEvent ->
                    mRocket.cancel(RocketUiFactory.parentalGate())
                    mNavigationInteractor.doBusinessLogic(toolBarBackClickEvent)
                },
                session.ofType(CodeReadyEvent::class.java).doOnNext { event: CodeReadyEvent ->
                    val code = event.code.toInt()
                    if (code == mCode) {
                        mRocket.click(RocketUiFactory.parentalGate())
                        mNavigationInteractor.doBusinessLogic(mInitData.nextScreenInitData)
                    } else {
                        mRocket.error(RocketUiFactory.parentalGate(), RocketEvent.Error())
                        // The same mCode is converted again, so a wrong answer keeps the same
                        // question and echoes the typed code back.
                        fireState(
                            ParentalGateState(
                                RussianNumbersConverter.convertToText(mCode).capitalize(),
                                true,
                                event.code
                            )
                        )
                    }
                }
        )
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.parentalGate()
    }

    override fun onInited() {

    }

    override fun onLeave() {

    }

    private companion object {
        const val THREE_DIGIT_RANGE_START = 100
        const val THREE_DIGIT_RANGE_END = 999
    }
}
