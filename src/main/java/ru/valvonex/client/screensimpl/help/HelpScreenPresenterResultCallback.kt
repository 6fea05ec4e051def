/*
 * Handles results returned to several different presenters through one ScreenResultCallback. The
 * classId given at construction picks a branch of onResult, and that branch casts both target and
 * result to the types it expects. Branches 2 and 3 start new use cases on the target presenter,
 * and the others act at once. Passing a target or result of the wrong type for the classId fails
 * with a cast exception.
 */
package ru.valvonex.client.screensimpl.help

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.Callable


import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.SeasonPaymentVariantsScreenPresenter
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter
import ru.valvonex.constants.SomethingWentWrongButtons
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData
import ru.valvonex.models.screen.state.DownloadStartState

// Screen result callback shared by several presenters; classId selects the handler.
public class HelpScreenPresenterResultCallback(
    private val target: Any,
    private val classId: Int,
) : ScreenResultCallback {

    /**
     * Wraps a plain function, which onResult invokes only when the result is true.
     */
    public constructor(target: Function0<*>) : this(target = target, classId = 0)

    override fun onResult(result: Any?) {
        when (this.classId) {
            0 -> {
                // Branches 0 and 1 require a non-null Boolean, so a null result throws here.
                val result: Boolean = result as Boolean
                if (result) (target as Function0<*>).invoke()
            }
            1 -> {
                val result: Boolean = result as Boolean
                if (result) (target as SeasonPaymentVariantsScreenPresenter).mNavigator.closeCurrentFragment()
            }
            2 -> {
                // The nullable cast lets a null result through, and comparing with true treats
                // null as a refusal.
                val result: Boolean? = result as Boolean?
                val presenter = target as DownloadsCatalogScreenPresenter
                if (result == true) {
                    // removeAll is wrapped in a Callable, so it runs only when fireUseCase
                    // subscribes to the Observable, under the "remove all" key.
                    presenter.fireUseCase(
                        Observable.fromCallable(
                            Callable<Unit> { presenter.removeAll() }),
                        "remove all"
                    )
                }
            }
            3 -> {
                val result: DownloadChooseScreenInitData? = result as DownloadChooseScreenInitData?
                val presenter = target as DownloadStartScreenPresenter
                // For non-null data, the choice is stored on the presenter before the state is
                // built from it, so createDownloadStartState can see it. For null, an empty
                // Observable still goes through fireUseCase but fires no state.
                val observable: Observable<DownloadStartState?> = (
                        if (result != null) Observable.just(result)
                            .doOnNext { presenter.mDownloadChoose = it }
                            .map(presenter::createDownloadStartState)
                        else Observable.empty()
                        )
                presenter.fireUseCase(observable, DownloadStartState::class.java)
            }
            4 -> {
                (target as SettingsScreenPresenter).onRemoveAllDownloadFinished(result as Boolean?)
            }
            else -> {
                // Any classId other than 0 through 4 ends up here.
                val result: SomethingWentWrongButtons? = result as SomethingWentWrongButtons?
                val presenter = target as StatementPopupScreenPresenter
                // The popup closes for every result except PRIMARY_BUTTON, including null, so only
                // the primary button keeps it open.
                if (result != SomethingWentWrongButtons.PRIMARY_BUTTON) {
                    presenter.mNavigationInteractor.close()
                }
            }
        }
    }
}
