/*
 * Connects one downloads catalog row to the screen's event bus and state stream. A change of the
 * row's check goes out as a delete-checked event carrying the row's adapter position.
 * subscribeToScreenStates returns two observables that push incoming states back into the row's
 * binding. Progress states are matched to the row by an id built from tab -1 and the position.
 * Each delete mode state runs through three ItemHolderStateConsumer instances in order.
 */
package valvovia.ru.ivi.client.screensimpl.downloadscatalog.adapter

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory
import ru.valvonex.client.screensimpl.downloadscatalog.adapter.DownloadsCatalogAdapter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutItemBinding
import ru.valvonex.uikit.UiKitCheckableView

class ItemHolderCheckSubscriber(val holder: DownloadsCatalogAdapter.ItemHolder) :
    UiKitCheckableView.OnCheckedChangeListener, BaseScreen.Subscriber {
    override fun onCheckChanged(checked: Boolean) {
        holder.bus!!.fireEvent(UserlistDeleteCheckedEvent(holder.adapterPosition, checked))
    }

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession): Array<Observable<*>> {
        return arrayOf(
            session.ofType(
                DownloadProgressState::class.java,
                DownloadProgressStateFactory.idForPosition(-1, holder.adapterPosition)
            ).doOnNext(
                (holder.LayoutBinding as DownloadsCatalogScreenLayoutItemBinding)::eraseBinding,
            ),
            session.ofType(DeleteModeState::class.java)
                .doOnNext(ItemHolderStateConsumer(holder, 0))
                .doOnNext(ItemHolderStateConsumer(holder, 1))
                .doOnNext(ItemHolderStateConsumer(holder, 2))
        )
    }
}
