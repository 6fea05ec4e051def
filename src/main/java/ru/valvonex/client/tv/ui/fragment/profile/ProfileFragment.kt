/*
 * Shows the profile screen as Leanback rows and forwards clicks to an injected ProfilePresenter,
 * which is bound to this fragment as its ProfileView. The presenter gets lifecycle calls in order:
 * bind on attach, initialize at the end of onViewCreated, onStart and dispose with start and stop,
 * and a cleared mIsBinded flag on detach. Header and footer are each one reused row object whose
 * model is swapped and rebound by row id. The isLocalProfileItemClicked flag is shared between the
 * click paths and focusOnHeaderRow.
 */
package ru.valvonex.client.tv.ui.fragment.profile

import ru.valvonex.client.R

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import androidx.leanback.widget.SinglePresenterSelector
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.tv.di.profile.DaggerProfileComponent
import ru.valvonex.client.tv.presentation.model.profile.LocalBalanceModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileFooterModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileHeaderModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileMenuModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileSubscriptionModel
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter
import ru.valvonex.client.tv.presentation.view.profile.ProfileView
import ru.valvonex.client.tv.ui.components.presenter.myivi.MenuCurrentScreenTitleViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.profile.ProfileBalanceViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.profile.ProfileSubscriptionViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.profile.ProfileTileViewPresenter
import ru.valvonex.client.tv.ui.components.rows.common.presenter.MenuRowPresenter
import ru.valvonex.client.tv.ui.components.rows.common.row.MenuListRow
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileFooterRow
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileFooterRowPresenter
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileHeaderRow
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileHeaderRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.interfaces.BackPressHandler

class ProfileFragment : BaseRowsFragment(), ProfileView, BackPressHandler {

    /**
     * Filled by initializeDaggerComponent. addPresenterSelectors and onViewCreated read these
     * lateinit fields, which throw if read before injection.
     */
    @Inject lateinit var mStrings: StringResourceWrapper
    @Inject lateinit var mUserController: UserController
    @Inject lateinit var mProfileHeaderRowPresenter: ProfileHeaderRowPresenter
    @Inject lateinit var mProfileFooterRowPresenter: ProfileFooterRowPresenter
    @Inject lateinit var mProfilePresenter: ProfilePresenter

    private val mProfileHeaderRow = ProfileHeaderRow()
    private val mProfileFooterRow = ProfileFooterRow()
    /**
     * Set by grid item clicks and cleared by header and footer buttons. focusOnHeaderRow does
     * nothing while it is true.
     */
    private var isLocalProfileItemClicked = false

    /**
     * Builds the profile component on top of the app-wide main component and injects the fields
     * above into this fragment.
     */
    override fun initializeDaggerComponent() = DaggerProfileComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .build()
            .inject(this)

    override fun getPaddingBottomRows(): Int = 0

    override fun getVerticalSpacing() = resources.getDimensionPixelSize(R.dimen.menu_rows_spacing)

    override fun addPresenterSelectors() {
        addRowPresenterSelector(MenuListRow::class.java, MenuRowPresenter())
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addRowPresenterSelector(ProfileHeaderRow::class.java, mProfileHeaderRowPresenter)
        addRowPresenterSelector(ProfileFooterRow::class.java, mProfileFooterRowPresenter)

        // Card presenters are picked by each item's model class, so each model type registered
        // here gets its own view presenter.
        addCardPresenterSelector(LocalProfileSubscriptionModel::class.java, ProfileSubscriptionViewPresenter(activity))
        addCardPresenterSelector(LocalBalanceModel::class.java, ProfileBalanceViewPresenter(activity, mStrings))

        addCardPresenterSelector(LocalProfileMenuModel::class.java, ProfileTileViewPresenter(activity, true))
    }

    /**
     * Header and footer requests return the same row objects every time, with only the id updated.
     * Other row types yield null.
     */
    override fun createRow(rowType: RowType?, rowId: Int): Row? = when (rowType) {
        RowType.PROFILE_HEADER -> mProfileHeaderRow.apply {
            id = rowId.toLong()
        }
        RowType.PROFILE_FOOTER -> mProfileFooterRow.apply {
            id = rowId.toLong()
        }
        else -> null
    }

    override fun createListRow(rowType: RowType?, rowId: Int,
                               header: SimpleHeaderItem?, adapter: ArrayObjectAdapter?): ListRow {
        return when (rowType) {
            RowType.MENU -> {
                // A MENU row needs a non-null adapter, or the !! throws. MenuListRow gets the
                // index of the last item: four items give 3, and an empty adapter gives -1.
                val lastPosition = adapter!!.size()
                adapter.presenterSelector = SinglePresenterSelector(MenuCurrentScreenTitleViewPresenter(requireContext()))
                MenuListRow(rowId, adapter, lastPosition - 1)
            }
            else -> DefaultListRow(rowId, header, adapter)
        }
    }

    override fun onItemClicked(item: Any?) {
        // Set before forwarding, so header or footer updates caused by this click do not move
        // focus back to the header.
        isLocalProfileItemClicked = true
        mProfilePresenter.onItemClicked(item)
    }

    override fun onRocketAction(rowRocketEvent: RowRocketEvent) {

    }

    override fun onAttachView() {
        mProfilePresenter.bind(this)
    }

    override fun onDetachView() {
        // Only the presenter's flag is cleared. The presenter itself stays injected, and
        // onAttachView binds it again.
        mProfilePresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mProfilePresenter.onStart()
    }

    override fun onStopInner() {
        // Stopping calls dispose on the presenter, and the next start calls onStart again.
        mProfilePresenter.dispose()
    }

    override fun handleBackPressed(): Boolean {
        mProfilePresenter.onBackPressed()
        // The presenter decides what back does. Returning true marks every press as handled here.
        return true
    }

    /**
     * All four button listeners are assigned before initialize. Each one clears
     * isLocalProfileItemClicked, so the next update may refocus the header.
     */
    override fun onViewCreated() {
        mProfileHeaderRowPresenter.mProfileClickListener = object : ProfileClickListener {
            override fun profileClicked(view: View, profile: LocalProfileModel) {
                isLocalProfileItemClicked = false
                mProfilePresenter.onProfileClick(profile)
            }
        }
        mProfileHeaderRowPresenter.mOnLoginListener = View.OnClickListener {
            isLocalProfileItemClicked = false
            mProfilePresenter.onLoginButtonClick()
        }
        mProfileHeaderRowPresenter.mOnChangeProfileListener = View.OnClickListener {
            isLocalProfileItemClicked = false
            mProfilePresenter.onChangeProfileClick()
        }
        mProfileFooterRowPresenter.onLogoutListener = View.OnClickListener {
            isLocalProfileItemClicked = false
            mProfilePresenter.onLogoutButtonClick()
        }
        mProfilePresenter.initialize()
    }

    override fun setHeader(profileHeaderModel: LocalProfileHeaderModel?) {
        // If the header row is not in the adapter yet, the model is not stored. Otherwise it goes
        // onto the shared row, the row is rebound and the header is refocused.
        val headerRow = getRowById(ROW_HEADER_ID)
        if (headerRow != null) {
            mProfileHeaderRow.apply {
                this.profileHeaderModel = profileHeaderModel
            }
            notifyRowById(ROW_HEADER_ID)
            focusOnHeaderRow()
        }
    }

    override fun setFooter(profileFooterModel: LocalProfileFooterModel?) {
        val footerRow = getRowById(ROW_FOOTER_ID)
        if (footerRow != null) {
            mProfileFooterRow.apply {
                this.profileFooterModel = profileFooterModel
            }
            notifyRowById(ROW_FOOTER_ID)
            // A footer change also moves focus to the header row, subject to
            // isLocalProfileItemClicked.
            focusOnHeaderRow()
        }
    }

    override fun setRows(rows: ArrayList<*>, shouldSetItems: Boolean) {
        // When items are to be set, the reused header and footer rows lose their previous models
        // before the base class builds the rows.
        if (shouldSetItems) {
            mProfileHeaderRow.apply {
                this.profileHeaderModel = null
            }
            mProfileFooterRow.apply {
                this.profileFooterModel = null
            }
        }
        super.setRows(rows, shouldSetItems)
        focusOnHeaderRow()
    }

    override fun setMenuRow(items: MutableList<*>) {
        val menuRow = getRowById(ROW_MENU_ID)
        // Nothing happens unless the row with ROW_MENU_ID exists and is a ListRow.
        if (menuRow is ListRow) {
            with(menuRow.adapter as ArrayObjectAdapter) {
                // A different item count installs a fresh presenter selector: four shown items and
                // five new ones replace it, while four and four keep it.
                if (size() != items.size) {
                    presenterSelector = SinglePresenterSelector(MenuCurrentScreenTitleViewPresenter(requireContext()))
                }
            }
            setItemsForRow(ROW_MENU_ID, items, false)
        }
    }

    /**
     * Looks up the view with id row_header_icon inside the grid, makes it focusable when it is
     * not, and requests focus. It does nothing while isLocalProfileItemClicked is true or when
     * that view is absent.
     */
    private fun focusOnHeaderRow() {
        if (!isLocalProfileItemClicked) {
            val row: ViewGroup? = verticalGridView.findViewById(R.id.row_header_icon)
            if (row != null) {
                if (!row.isFocusable) {
                    row.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        // FOCUS_AFTER_DESCENDANTS lets the group itself take focus only when none
                        // of its children accepts it.
                        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    }
                }
                row.requestFocus()
            }
        }
    }

    companion object {
        /**
         * Row ids used with getRowById, notifyRowById and setItemsForRow.
         */
        private const val ROW_MENU_ID = 0
        private const val ROW_HEADER_ID = 1
        private const val ROW_FOOTER_ID = 5
    }

    /**
     * Takes a click on a profile avatar of the header (or on its new-profile entry).
     */
    interface ProfileClickListener {
        /**
         * The fragment's implementation ignores view and forwards only the profile to the
         * presenter.
         */
        fun profileClicked(view: View, profile: LocalProfileModel)
    }
}
