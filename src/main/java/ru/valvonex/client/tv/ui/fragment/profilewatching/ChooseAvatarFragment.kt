/*
 * Builds a leanback rows screen where the user picks a profile avatar: a title row, list rows of
 * avatar cards and a footer row. Dagger injects the presenter and helpers, using the isChild flag
 * from the arguments. The presenter then calls setTitle and addFooter, adds the card rows, and
 * receives start, stop, rocket and click events. A click either goes to the presenter or, when the
 * arguments ask for it, is handed back to the previous screen as a screen result before this
 * fragment closes.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.tv.di.profilewatching.ChooseAvatarModule
import ru.valvonex.client.tv.di.profilewatching.DaggerChooseAvatarComponent
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalProfileAvatarModel
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseAvatarView
import ru.valvonex.client.tv.ui.components.presenter.profilewatching.ChooseAvatarViewPresenter
import ru.valvonex.client.tv.ui.components.rows.profilewatching.AvatarsFooterRow
import ru.valvonex.client.tv.ui.components.rows.profilewatching.AvatarsFooterRowPresenter
import ru.valvonex.client.tv.ui.components.rows.title.TitleRow
import ru.valvonex.client.tv.ui.components.rows.title.TitleRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.constants.ScreenResultKeys

class ChooseAvatarFragment : BaseRowsFragment(), ChooseAvatarView {

    @JvmField var mChooseAvatarPresenter: ChooseAvatarPresenter? = null
    @JvmField var mResultProvider: ScreenResultProvider? = null
    @JvmField var mLoadingPresenterSelector: LoadingPresenterSelector? = null
    @JvmField var mNavigator: Navigator? = null

    /**
     * A single title row and a single footer row are reused for the fragment's lifetime. setTitle
     * and addFooter mutate these instances instead of creating new rows.
     */
    @JvmField val mTitleRow = TitleRow()
    @JvmField val mTitleRowPresenter = TitleRowPresenter()
    @JvmField val mFooterRow = AvatarsFooterRow()
    @JvmField val mFooterRowPresenter = AvatarsFooterRowPresenter()

    /**
     * Set from the arguments on every attach. onItemClicked reads it to choose between returning a
     * result and delegating to the presenter.
     */
    @JvmField var mCloseScreenWhenAvatarIsSelected = false

    override fun initializeDaggerComponent() {
        // If there are no arguments, or the key is missing, the avatars are loaded as not for a
        // child.
        val isChild = arguments?.getBoolean(KEY_IS_CHILD, false) ?: false
        DaggerChooseAvatarComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .chooseAvatarModule(ChooseAvatarModule(isChild))
            .build()
            .inject(this)
    }

    override fun getPaddingTopRows() = 0

    override fun getPaddingBottomRows() = resources.getDimensionPixelSize(R.dimen.row_padding_bottom)

    /**
     * Every list row becomes a DefaultListRow, whatever rowType is passed in.
     */
    override fun createListRow(rowType: RowType?, rowId: Int, header: SimpleHeaderItem?, adapter: ArrayObjectAdapter?): ListRow? {
        return DefaultListRow(rowId, header, adapter)
    }

    /**
     * Only TITLE rows are built here. They return the shared mTitleRow with a new id and
     * background colour. Any other type yields null.
     */
    override fun createRow(rowType: RowType?, rowId: Int): Row? {
        return when (rowType) {
            RowType.TITLE -> {
                return mTitleRow.apply {
                    id = rowId.toLong()
                    backgroundColor = ContextCompat.getColor(context!!, R.color.bg_rhythm)
                }
            }
            else -> null
        }
    }

    /**
     * Row classes and card model classes are mapped to their presenters. Loading placeholders use
     * the injected selector, which must already be set by injection.
     */
    override fun addPresenterSelectors() {
        addRowPresenterSelector(TitleRow::class.java, mTitleRowPresenter)
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addRowPresenterSelector(AvatarsFooterRow::class.java, mFooterRowPresenter)

        addCardPresenterSelector(LocalProfileAvatarModel::class.java, ChooseAvatarViewPresenter(context))
        addCardPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector!!)
    }

    override fun onViewCreated() {
        view?.setBackgroundResource(R.drawable.profile_modern_background)
        mChooseAvatarPresenter!!.initialize()
    }

    /**
     * The existing-row check means repeated calls add the footer only once. Its position is the
     * current adapter size, so it goes after all rows present at that moment.
     */
    override fun addFooter(isChild: Boolean) {
        val footerRow = getRowById(FOOTER_ROW_ID)
        if (footerRow == null) {
            mFooterRow.isChild = isChild
            addRow(FOOTER_ROW_ID, (adapter as ArrayObjectAdapter?)!!.size(), mFooterRow)
        }
    }

    /**
     * The presenter is bound only after the close flag is read, so clicks that arrive once the
     * view is bound already see the right mode.
     */
    public override fun onAttachView() {
        mCloseScreenWhenAvatarIsSelected = if(arguments != null) {
            arguments!!.getBoolean(KEY_CLOSE_SCREEN_WHEN_AVATAR_IS_SELECTED, false)
        } else {
            false
        }

        mChooseAvatarPresenter!!.bind(this)
    }

    public override fun onDetachView() {
        mChooseAvatarPresenter!!.mIsBinded = false
    }

    public override fun onStartInner() {
        mChooseAvatarPresenter!!.onStart()
    }

    /**
     * Disposing on stop pairs with onStart in onStartInner, so the presenter's work runs only
     * while the fragment is started.
     */
    override fun onStopInner() {
        mChooseAvatarPresenter!!.dispose()
    }

    /**
     * The first call inserts mTitleRow under rowId. Later calls change the text and rebind the row
     * only when the text actually differs, which avoids a redundant notify.
     */
    public override fun setTitle(rowId: Int, text: String) {
        val row = getRowById(rowId)
        if (row == null) {
            mTitleRow.apply {
                id = rowId.toLong()
                title = text
            }
            addRow(rowId, -1, mTitleRow)
        } else if (!TextUtils.equals(mTitleRow.title, text)) {
            mTitleRow.title = text
            notifyRowById(rowId)
        }
    }

    /**
     * In close mode, the clicked item is stored under SET_AVATAR for the previous screen and this
     * fragment is closed. The presenter never sees that click.
     */
    override fun onItemClicked(item: Any?) {
        if (mCloseScreenWhenAvatarIsSelected) {
            mResultProvider!!.setScreenResult(ScreenResultKeys.SET_AVATAR, item)
            mNavigator!!.closeCurrentFragment()
        } else {
            mChooseAvatarPresenter!!.onItemClicked(item)
        }
    }

    override fun onRocketAction(event: RowRocketEvent) {
        mChooseAvatarPresenter!!.onRocketAction(event)
    }

    companion object {
        private const val KEY_IS_CHILD = "key_is_child"
        private const val KEY_CLOSE_SCREEN_WHEN_AVATAR_IS_SELECTED = "key_close_screen_when_avatar_is_selected"
        /**
         * A fixed id for the footer, which addFooter uses to find an existing footer row.
         */
        private const val FOOTER_ROW_ID = 999999

        /**
         * Both flags go into the arguments. initializeDaggerComponent reads isChild, and
         * onAttachView reads the close flag.
         */
        @JvmStatic
        fun newInstance(isChild: Boolean, closeScreenWhenAvatarIsSelected: Boolean): ChooseAvatarFragment {
            val args = Bundle()
            args.putBoolean(KEY_IS_CHILD, isChild)
            args.putBoolean(KEY_CLOSE_SCREEN_WHEN_AVATAR_IS_SELECTED, closeScreenWhenAvatarIsSelected)
            val fragment = ChooseAvatarFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
