/*
 * Serial downloads counterpart of ItemHolderCheckSubscriber. A change of a row's check is sent as
 * a tab-scoped delete-checked event with the holder's tab and adapter position. The first returned
 * observable feeds each TabDeleteModeState through three HolderStateConsumer instances in order.
 * The second matches progress states by an id built from the tab and adapter position. It drops
 * states without a video file before handing them to eraseBinding.
 */
package valvovia.ru.ivi.client.screensimpl.downloadscatalogserial.adapter

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.TabUserlistDeleteCheckedEvent
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory
import ru.valvonex.client.screensimpl.downloadscatalogserial.adapter.DownloadsCatalogSerialAdapter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.models.screen.state.TabDeleteModeState
import ru.valvonex.screen.databinding.DownloadsCatalogSerialScreenLayoutItemBinding
import ru.valvonex.uikit.UiKitCheckableView

class HolderCheckSubscriber(val holder: DownloadsCatalogSerialAdapter.Holder) :
    UiKitCheckableView.OnCheckedChangeListener, BaseScreen.Subscriber {
    override fun onCheckChanged(checked: Boolean) {
        holder.bus
            .fireEvent(TabUserlistDeleteCheckedEvent(holder.mTabPosition, holder.adapterPosition, checked))
    }

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession): Array<Observable<*>> {
        // Tab and position are read once, when the array is built, so the progress filter keeps
        // the position the row had at subscribe time.
        return arrayOf(session.ofType(TabDeleteModeState::class.java)
            .doOnNext(HolderStateConsumer(holder, 0))
            .doOnNext(HolderStateConsumer(holder, 1))
            .doOnNext(HolderStateConsumer(holder, 2)), session.ofType(
            DownloadProgressState::class.java,
            DownloadProgressStateFactory.idForPosition(holder.mTabPosition, holder.adapterPosition)
        )
            .filter { state: DownloadProgressState? -> state!!.videoFile != null }
            .doOnNext((holder.LayoutBinding as DownloadsCatalogSerialScreenLayoutItemBinding)::eraseBinding))
    }
}
