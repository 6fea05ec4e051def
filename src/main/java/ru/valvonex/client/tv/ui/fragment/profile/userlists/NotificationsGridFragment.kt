/*
 * Shows the user's notifications as a left-aligned grid of two columns, with a header, loading
 * stubs and an empty-state message. All data work goes to an injected NotificationsPresenter.
 * initializeDaggerComponent fills mPresenter, then onCreateViewInner adds the header and
 * initializes the presenter, which pushes items back through setItems. Attach binds the presenter
 * to this view, and detach only clears its bound flag. Start calls the presenter's onStart and
 * stop calls dispose. Item clicks, rocket events and retries are all forwarded to the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ClassPresenterSelector

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.HeaderCollectionBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.di.profile.notifications.DaggerNotificationsComponent
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.profile.userlists.NotificationsView
import ru.valvonex.client.tv.ui.components.presenter.profile.NotificationCardPresenter
import ru.valvonex.client.tv.ui.components.presenter.stub.NotificationStubViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseGridFragment
import ru.valvonex.models.notifications.Notification

class NotificationsGridFragment : BaseGridFragment(), NotificationsView, RetryInterface {

    @Inject
    lateinit var mPresenter: NotificationsPresenter

    /**
     * This must run before any presenter call, because reading the lateinit mPresenter before
     * injection throws.
     */
    override fun initializeDaggerComponent() {
        DaggerNotificationsComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun getColumnCount(): Int { return VERTICAL_ITEM_COUNT_2PLUS2 }

    override fun isNeedToAlignLeftGrid(): Boolean { return true }

    /**
     * Notification items get real cards and LoadingModel items get stub cards. An item of any
     * other class has no presenter in this selector.
     */
    override fun providePresenterSelector(): ClassPresenterSelector {
        val mPresenterSelector = ClassPresenterSelector()
        mPresenterSelector.addClassPresenter(Notification::class.java, NotificationCardPresenter(this.activity))
        mPresenterSelector.addClassPresenter(LoadingModel::class.java, NotificationStubViewPresenter(this.activity))
        return mPresenterSelector
    }

    override fun getEmptyViewText(): String {
        return getString(R.string.notifications_morinformation)
    }

    override fun getGridPaddingBottom(): Int {
        return getPx(R.dimen.row_medium_card_padding_bottom)
    }

    override fun getGridPaddingTop(): Int {
        return getPx(R.dimen.favorite_grid_fragment_padding_top)
    }

    override fun getVerticalItemSpacing(): Int {
        return getPx(R.dimen.favorite_grid_fragment_horizontal_space)
    }

    /**
     * The header is inflated without a parent and handed to addHeader. The presenter is
     * initialized only after the header has been added.
     */
    override fun onCreateViewInner() {
        val headerBinding = DataBindingUtil.inflate<HeaderCollectionBinding>(LayoutInflater.from(this.activity), R.layout.header_collection, null, false, null)
        headerBinding.title.text = getString(R.string.notifications_header)
        addHeader(headerBinding.root)

        mPresenter.initialize()
    }

    override fun onRocketAction(event: GridRocketEvent) {
        mPresenter.onRocketAction(event)
    }

    /**
     * A null list is turned into an empty one before it reaches addItems.
     */
    override fun setItems(notificationModels: List<*>?) {
        addItems(notificationModels.orEmpty())
    }

    override fun loadMore() { /* Дозагрузка не выполняется */ }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detach only sets the flag to false and does not unbind. The next attach calls bind
        // again.
        mPresenter.mIsBinded = false
    }

    /**
     * Clicks on anything other than a Notification, such as a loading stub, are ignored.
     */
    override fun onItemClicked(item: Any?) {
        if (item is Notification) {
            mPresenter.onItemClick(item)
        }
    }

    /*------------------------ START Interface RetryInterface ----------------------*/

    override fun retry() {
        // Retry reloads through loadData instead of calling initialize again.
        mPresenter.loadData()
    }

    /*------------------------- END Interface RetryInterface -----------------------*/

    public override fun onStartInner() {
        mPresenter.onStart()
    }

    public override fun onStopInner() {
        // Stop disposes the presenter's work, and the next start calls onStart again.
        mPresenter.dispose()
    }

    companion object {

        /**
         * This is the column count that getColumnCount returns for the grid.
         */
        const val VERTICAL_ITEM_COUNT_2PLUS2 = 2
    }
}
