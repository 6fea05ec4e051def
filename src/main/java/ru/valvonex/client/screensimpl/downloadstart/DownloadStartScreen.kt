/*
 * Binds the single-item download-start screen and turns its close, go and choose clicks into
 * events for DownloadStartScreenPresenter. Data comes back as two state streams. A
 * DownloadStartState hides the loading stub, reveals the root view and binds the state, in that
 * order. A LoadingButtonState only updates the binding's loading state. The start, stop and
 * destroy hooks do nothing, so nothing needs undoing between them.
 */
package ru.valvonex.client.screensimpl.downloadstart

import androidx.annotation.ColorRes

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.ChooseDownloadEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DownloadStartState
import ru.valvonex.models.screen.state.LoadingButtonState
import ru.valvonex.screendownloadstart.R
import ru.valvonex.screendownloadstart.databinding.DownloadStartScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

open class DownloadStartScreen : BaseScreen<DownloadStartScreenLayoutBinding>() {

    override fun provideLayoutId(): Int {
        return R.layout.download_start_screen_layout
    }

    override fun onStart() {}

    override fun onStop(isStopActivity: Boolean) {}
    /**
     * Listeners are attached to the binding passed in, so a freshly inflated layout gets them
     * again. Each listener creates a new event instance per click.
     */
    override fun onViewInflated(binding: DownloadStartScreenLayoutBinding, oldBinding: DownloadStartScreenLayoutBinding?) {
        binding.dsIvClose.setOnClickListener {
            fireEvent(ToolBarBackClickEvent())
        }
        binding.go.setOnClickListener {
            fireEvent(GoDownloadEvent())
        }
        binding.choose.setOnClickListener {
            fireEvent(ChooseDownloadEvent())
        }
    }

    @ColorRes
    override fun blurBackgroundOverlayColorRes(): Int {
        return R.color.screen_overlay_mirrors
    }

    override fun providePresenterClass() = DownloadStartScreenPresenter::class.java

    override fun onViewDestroy(binding: DownloadStartScreenLayoutBinding) {}
    override fun subscribeToScreenStates(multiObservable: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // The three doOnNext steps run in order on every emission. The stub is hidden and the root
        // is made visible before the data is bound, so the first state replaces the loading view.
        val downloadObservable = multiObservable.ofType(DownloadStartState::class.java)
            .doOnNext {
                ViewUtils.setViewVisible(mLayoutBinding.loadingStub, false)
            }
            .doOnNext {
                ViewUtils.setViewVisible(mLayoutBinding.root, true)
            }
            .doOnNext {
                mLayoutBinding.setDownloadState(it)
            }
        // Loading-button updates are independent of the download state and can arrive in any order
        // relative to it.
        val loadingButtonObservable = multiObservable.ofType(LoadingButtonState::class.java)
            .doOnNext { mLayoutBinding.setLoadingState(it) }
        // Both streams are returned separately, so each state type is handled on its own.
        return arrayOf(downloadObservable, loadingButtonObservable)
    }
}
