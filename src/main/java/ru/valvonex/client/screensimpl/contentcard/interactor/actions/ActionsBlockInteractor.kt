/*
 * Wires the content card's actions block to the screen: state requests and clearing go to
 * mActionsInteractor, and four click event types become flows that call the navigation and rocket
 * interactors. Share and download clicks call navigation first and then rocket. Watch-later and
 * notification clicks call rocket first and then navigation, which gets the current content params
 * and a callback that passes its observable to fireUseCase.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.NotificationClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.ShareClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchLaterClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState

@BasePresenterScope
class ActionsBlockInteractor @Inject constructor(
    val mActionsInteractor: ActionsInteractor,
    val mDialogsController: DialogsController,
    val mNavigationInteractor: ActionsNavigationInteractor,
    val mRocketInteractor: ActionsRocketInteractor,
    val mPermissionManager: PermissionManager,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<ActionsBlockState>(contentParamsHolder) {

    /**
     * Returns the delegate's observable unchanged.
     */
    override fun requestState(params: ContentParams): Observable<*> =
        mActionsInteractor.requestState(params)

    /**
     * Clearing is fully delegated.
     */
    override fun clearData() {
        mActionsInteractor.clearData()
    }

    /**
     * Builds one flow per event type; onEach is lazy, so nothing runs until the caller collects
     * these flows, and each event then passes through both onEach stages in order.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType<ShareClickEvent>()
            .onEach { mNavigationInteractor.onShareClick() }
            .onEach { mRocketInteractor.onShareClick() },
        collector.ofType<DownloadClickEvent>()
            .onEach {
                val isManagerEnabled =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(
                            mPermissionManager.mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    }

                // Both branches of the check above end here, so the navigation call runs on every
                // download click.
                mNavigationInteractor.onDownloadClick()
            }
            .onEach { mRocketInteractor.onDownloadClick() },
        collector.ofType<WatchLaterClickEvent>()
            .onEach { mRocketInteractor.onWatchLaterClick() }
            .onEach {
                // Content params are read from the holder when the click arrives, so the latest
                // params are used; fireUseCase runs the returned observable under this
                // interactor's tag.
                mNavigationInteractor.onWatchLaterClick(mContentParamsHolder.contentParams) { observable ->
                    fireUseCase(observable, tag)
                }
            },
        collector.ofType<NotificationClickEvent>()
            .onEach { mRocketInteractor.onNotifyClick() }
            .onEach {
                // Same callback pattern as watch-later, fed with the holder's current params.
                mNavigationInteractor.onNotifyClick(mContentParamsHolder.contentParams) { observable ->
                    fireUseCase(observable, tag)
                }
            },
    )
}
