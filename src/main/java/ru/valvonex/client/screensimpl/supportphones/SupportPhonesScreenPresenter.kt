/*
 * Supplies the support phones screen with SupportPhonesState values built by SupportPhonesFactory
 * from the support info that SupportInfoInteractor holds. If that info is already cached, the full
 * state is fired at once. Otherwise a stub state is emitted first and the loaded state follows. A
 * back event is passed to the navigation interactor. A phone click looks up the phone at the
 * clicked position in the cached info and starts a dial for its value.
 */
package ru.valvonex.client.screensimpl.supportphones

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.supportphones.event.PhoneItemClickEvent
import ru.valvonex.client.screensimpl.supportphones.factory.SupportPhonesFactory
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.SupportPhonesInitData
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.SupportPhonesState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils

class SupportPhonesScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mNavigationInteractor: BaseNavigationInteractor,
    private val mSupportInfoInteractor: SupportInfoInteractor,
    private val mIntentStarter: IntentStarter,
) : BaseScreenPresenter<SupportPhonesInitData?>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    override fun provideRocketSection(): RocketUIElement = RocketUIElement.EMPTY

    override fun onEnter() {
        // Whether dialing is possible is read once on entry and passed to the factory on both the
        // cached path and the loading path.
        val canDial = mIntentStarter.canDial()
        val supportInfo = Optional.of(mSupportInfoInteractor.mSupportInfo).mValue
        if (supportInfo != null) {
            fireState(SupportPhonesFactory.create(supportInfo.phones, canDial))
        } else {
            // Loading stub is shown until the support info arrives
            fireUseCase(Observable.concatArray(
                Observable.just(SupportPhonesState().apply {
                    // The stub state holds a single item that carries the animated stub view type
                    // instead of a phone.
                    items = arrayOf(SectionItemScreenState().apply {
                        viewType = RecyclerViewTypeImpl.STUB_SUPPORT_PHONE_ANIM.viewType
                    })
                }),
                mSupportInfoInteractor.doBusinessLogic().map {
                    // Each support info that the loader emits is turned into a full state with the
                    // same canDial value.
                    SupportPhonesFactory.create(it.phones, canDial) }), SupportPhonesState::class.java)
        }
    }

    override fun subscribeToScreenEvents(eventSession: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            eventSession.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext { mNavigationInteractor.doBusinessLogic(it)
             },
            eventSession.ofType(PhoneItemClickEvent::class.java)
                .doOnNext {
                        // A click reads the cached support info rather than the list that was
                        // shown, and it uses the click position directly as the index into phones.
                        // For example, position 1 dials phones[1].
                        val supportInfo = Optional.of(mSupportInfoInteractor.mSupportInfo).mValue
                        if (supportInfo != null) {
                            val phones = supportInfo.phones
                            // Nothing happens when the info is not cached, when the position is
                            // outside the array, or when the phone or its value is null.
                            if (ArrayUtils.inRange(phones, it.position) && phones != null) {
                                val phone = phones[it.position]
                                if (phone != null && phone.value != null) {
                                    mIntentStarter.startDial(phone.value)
                                }
                            }
                        }
                    }
        )
    }

    override fun onInited() {
    }

    override fun onLeave() {

    }
}
