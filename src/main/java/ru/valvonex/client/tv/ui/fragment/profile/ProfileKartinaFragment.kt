/*
 * Shows the profile screen as two horizontal leanback rows, a menu row and a tiles row, built by
 * hand into the layout's menuGrid and tilesGrid containers. Dagger fills the presenter and user
 * controller, and the presenter is bound to this fragment as its ProfileView. The presenter then
 * pushes content back through setMenuRow, setItemsForRow and setFooter. Clicks from both rows
 * return to the presenter's onItemClicked. Start and stop drive the presenter's onStart and
 * dispose, and start also moves menu focus onto the profile entry.
 */
package ru.valvonex.client.tv.ui.fragment.profile

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentCartinaProfileBinding
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.uicomponent.presenter.MenuViewPresenter
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.profile.DaggerProfileComponent
import ru.valvonex.client.tv.presentation.model.profile.LocalBalanceModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileFooterModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileHeaderModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileSubscriptionModel
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter
import ru.valvonex.client.tv.presentation.view.profile.ProfileView
import ru.valvonex.client.tv.ui.base.ClassPresenterSelector
import ru.valvonex.client.tv.ui.components.presenter.profile.ProfileTileViewPresenter
import ru.valvonex.client.tv.ui.components.rows.common.row.MenuListRow
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.utils.ViewUtils

class ProfileKartinaFragment : BaseTvFragment<FragmentCartinaProfileBinding>(), ProfileView {

    @Inject
    lateinit var mProfilePresenter: ProfilePresenter

    @Inject
    lateinit var mUserController: UserController

    /**
     * Backs the menu row; it is filled only through setMenuRow and searched in onStartInner for
     * the PROFILE entry.
     */
    lateinit var mMenuAdapter: ArrayObjectAdapter
    /**
     * Grid of the menu row, taken from its view holder at the end of onCreateView; onStartInner
     * reads it, so view creation must come first or the lateinit read throws.
     */
    lateinit var mMenuList: HorizontalGridView
    /**
     * Backs the tiles row; setItemsForRow writes here whatever row index it is given.
     */
    lateinit var mTilesAdapter: ArrayObjectAdapter

    override fun getLayoutID(): Int {
        return R.layout.fragment_cartina_profile
    }

    override fun inflateHeader(inflater: LayoutInflater, container: FrameLayout?): View? = null

    override  fun initializeDaggerComponent() {
        val profileComponent = DaggerProfileComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
        profileComponent.inject(this)
    }

    /**
     * Binds the presenter to this view so that its callbacks land in the setters below.
     */
    override fun onAttachView() {
        mProfilePresenter.bind(this)
    }

    override fun onCreateView(layoutBinding: FragmentCartinaProfileBinding) {
        //init menu tile
        val menuPresenterSelector = ClassPresenterSelector()
        // One selector serves both adapters: LocalProfileMenuModel items are drawn as profile
        // tiles and LocalMenuModel items as menu entries, so either row can hold either kind.
        menuPresenterSelector.addClassPresenter(LocalProfileMenuModel::class.java,
                ProfileTileViewPresenter(activity, false))
        menuPresenterSelector.addClassPresenter(LocalMenuModel::class.java,
                MenuViewPresenter(requireContext(), 4, mUserController))
        mMenuAdapter = ArrayObjectAdapter(menuPresenterSelector)
        mTilesAdapter = ArrayObjectAdapter(menuPresenterSelector)
        // A single row presenter creates and binds both rows, and clearing its header presenter
        // keeps either row from drawing a header.
        val menuRowView = DefaultListRowPresenter()
        menuRowView.setHeaderPresenter(null)
        // The holder is created and bound by hand rather than through a rows adapter, so the click
        // listener is set on the holder itself.
        val menuViewHolder = menuRowView.onCreateViewHolder(mLayoutBinding.menuGrid) as ListRowPresenter.ViewHolder
        menuViewHolder.let {
            it.setOnItemViewClickedListener(BaseOnItemViewClickedListener<Any> { _, item, _, _ ->
                mProfilePresenter.onItemClicked(item)
            })
        }
        // Binding attaches mMenuAdapter to the holder's grid, so later setMenuRow updates appear
        // without rebinding.
        menuRowView.onBindViewHolder(menuViewHolder, MenuListRow(0, mMenuAdapter, 0))
        layoutBinding.menuGrid.addView(menuViewHolder.view)
        // Second holder from the same row presenter, for the tiles row; its clicks go to the same
        // onItemClicked as the menu row.
        val profileTilesViewHolder = menuRowView.onCreateViewHolder(mLayoutBinding.tilesGrid) as ListRowPresenter.ViewHolder
        profileTilesViewHolder.let {
            it.setOnItemViewClickedListener(BaseOnItemViewClickedListener<Any> { _, item, _, _ ->
                mProfilePresenter.onItemClicked(item)
            })
        }
        menuRowView.onBindViewHolder(profileTilesViewHolder, DefaultListRow(0, null, mTilesAdapter))
        layoutBinding.tilesGrid.addView(profileTilesViewHolder.view)
        mMenuList = menuViewHolder.gridView
    }

    override fun onDetachView() {
        // Only clears the presenter's bound flag; presenter work is disposed separately in
        // onStopInner.
        mProfilePresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mProfilePresenter.onStart()
        // A result of -1 means the menu holds no PROFILE entry, and then the current selection is
        // left unchanged.
        val pos = RowUtils.getMenuPosition(mMenuAdapter, MenuTypes.PROFILE)
        if (pos != -1) {
            mMenuList.setSelectedPosition(pos)
        }
    }

    override fun onStopInner() {
        // Disposes presenter work on every stop; the next start calls onStart again.
        mProfilePresenter.dispose()
    }

    override fun setBalance(balance: LocalBalanceModel) {
        //pass
    }

    /**
     * The phone icon and number show only when the phone text is non-empty, and TextUtils.isEmpty
     * treats null as empty too; the site icon and text are always shown, and email visibility is
     * not touched here.
     */
    override fun setFooter(footer: LocalProfileFooterModel) {
        val layoutBinding = mLayoutBinding
        layoutBinding.supportPhone.text = footer.mSupportPhone
        ViewUtils.setViewVisible(layoutBinding.supportPhoneIcon, !TextUtils.isEmpty(footer.mSupportPhone))
        ViewUtils.setViewVisible(layoutBinding.supportPhone, !TextUtils.isEmpty(footer.mSupportPhone))
        layoutBinding.supportEmail.text = footer.mSupportEmail
        layoutBinding.supportSite.text = footer.mSupportSite
        // Formats the uid through the uid_format resource; context!! throws if the fragment is not
        // attached.
        layoutBinding.uid.text = context!!.getString(R.string.uid_format, footer.mUid)
        ViewUtils.setViewVisible(layoutBinding.supportSiteIcon, true)
        ViewUtils.setViewVisible(layoutBinding.supportSite, true)
    }

    override fun setHeader(header: LocalProfileHeaderModel) {
        //pass
    }

    /**
     * rowIndex is not used: every call replaces the whole tiles row.
     */
    override fun setItemsForRow(rowIndex: Int, items: MutableList<*>?) {
        // With the diff callback, setItems dispatches changes only for positions that differ
        // instead of resetting the row.
        mTilesAdapter.setItems(items, RowUtils.DIFF_CALLBACK)
    }

    /**
     * Uses the same diff as the tiles row; the PROFILE lookup in onStartInner sees whatever list
     * was set here last.
     */
    override fun setMenuRow(items: MutableList<*>?) {
        mMenuAdapter.setItems(items, RowUtils.DIFF_CALLBACK)
    }

    override fun setRows(rows: ArrayList<Any>?, isButtonVisible: Boolean) {
        // pass
    }

    override fun setSubscription(subscription: LocalProfileSubscriptionModel) {
        // pass
    }

    companion object

}
