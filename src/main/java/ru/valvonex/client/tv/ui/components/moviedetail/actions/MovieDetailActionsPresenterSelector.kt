/*
 * Chooses and implements the leanback presenters that draw the action buttons of a movie detail
 * screen. getPresenter maps each BaseAction to one of eight presenters held in a fixed array. It
 * decides by action type first, then by subclass, then by whether a title exists and by the
 * two-line flag. Most presenters share ActionPresenter, which inflates the layout named by
 * layoutId into a holder, binds icon, title, subtitle and an informer line, and sizes the item to
 * its button. The icon, discount and stub presenters substitute their own holders and binding, and
 * the future-date presenter extends Presenter directly.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.actions

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.client.R
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DisabledAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DiscountAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.StubAction
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitDiscountBlock
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Class to bind action presenters by action types.
 */
open class MovieDetailActionsPresenterSelector() : PresenterSelector() {

    /**
     * Positions are fixed, because getPresenter picks by index; reordering or inserting entries
     * changes which presenter each action gets.
     */
    @JvmField
    val mPresenters: Array<Presenter>
    /**
     * Read on each getPresenter call, and only for actions that fall through to the title check.
     */
    @JvmField
    var mIsTwoLines = false

    init {
        mPresenters = arrayOf(
            OneLineActionPresenter(),
            OneLineIconActionPresenter(),
            TwoLinesActionPresenter(),
            TwoLinesIconActionPresenter(),
            DiscountActionPresenter(),
            StubActionPresenter(),
            OneLineDisabledActionPresenter(),
            FutureDatePresenter()
        )
    }

    /**
     * Casts every item to BaseAction, so any other item type throws ClassCastException. The first
     * match wins: a future-text type beats every subclass, then DiscountAction, StubAction and
     * DisabledAction are tested, and only then the title. For example, an action with an empty
     * title and mIsTwoLines true gets index 3, TwoLinesIconActionPresenter.
     */
    override fun getPresenter(item: Any?): Presenter {
        val action = item as BaseAction

        return when {
            action.mType === DetailActionType.ACTION_FUTURE_TEXT -> mPresenters[7]
            item is DiscountAction -> mPresenters[4]
            item is StubAction -> mPresenters[5]
            item is DisabledAction -> mPresenters[6]
            TextUtils.isEmpty(action.mTitle) -> {
                if (mIsTwoLines) mPresenters[3]
                else mPresenters[1]
            }
            else -> {
                if (mIsTwoLines) mPresenters[2]
                else mPresenters[0]
            }
        }
    }

    /**
     * Returns the same array that getPresenter indexes into, so leanback can learn every presenter
     * this selector may hand out.
     */
    override fun getPresenters(): Array<Presenter> {
        return mPresenters
    }

    /**
     * Abstract class for action presenters.
     */
    abstract class ActionPresenter : Presenter() {

        /**
         * The layout inflated by onCreateViewHolder. When the default ActionViewHolder is used, it
         * must contain uikit_action_button.
         */
        abstract val layoutId: Int

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            // Passing parent with attachToRoot false gives the view layout params generated by the
            // parent, which onBindViewHolder later edits to set the width.
            return ActionViewHolder(inflater.inflate(layoutId, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
            val boundHolder = holder as ActionViewHolder
            val action = item as BaseAction

            action.let {
                boundHolder.mUiKitButton.contentDescription = it.mType.toString()
                val iconRes = it.mIconRes
                boundHolder.mUiKitButton.apply {
                    // Icon resource 0 means no icon and clears any icon left from a previous
                    // binding. Otherwise the lambda passed with the icon re-measures the item and
                    // sets its width to the button's width whenever setIcon invokes it.
                    if (iconRes == 0) {
                        setIcon(null)
                    } else {
                        setIcon(iconRes) {
                            boundHolder.view.measure(
                                View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            boundHolder.view.layoutParams.width = boundHolder.mUiKitButton.measuredWidth
                        }
                    }
                    setTitle(it.mTitle)
                    setSubtitle(it.mSubtitle)
                }

                boundHolder.mInformerTxt?.apply {
                    text = it.mInformerText

                    // Only a positive mInformerColor is applied, and it is resolved as a color
                    // resource id; 0 or a negative value keeps the text view's current color.
                    it.mInformerColor.takeIf {
                            color -> color > 0
                    }?.let { color ->
                        setTextColor(resources.getColor(color))
                    }

                    ViewUtils.setViewVisible(this, !TextUtils.isEmpty(it.mInformerText))
                }
            }

            // Measures the item with no constraints and fixes its width to the button's measured
            // width, so each action is as wide as its own content.
            with(boundHolder) {
                val uiKitButton = mUiKitButton
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val layoutParams = view.layoutParams
                layoutParams.width = uiKitButton.measuredWidth
            }
        }

        /**
         * Presenter requires this override; nothing bound here needs releasing.
         */
        override fun onUnbindViewHolder(holder: ViewHolder) {
            // Do nothing.
        }
    }

    /**
     * Class implementation for one-line action presenter.
     */
    class OneLineActionPresenter : ActionPresenter() {

        override val layoutId: Int
            get() = R.layout.action_one_line
    }

    /**
     * Class implementation for two-lines action presenter.
     */
    class TwoLinesActionPresenter : ActionPresenter() {

        override val layoutId: Int
            get() = R.layout.action_two_lines
    }

    /**
     * Inflates into IconActionViewHolder and binds only the content description and icon, without
     * calling the base binding. No title, subtitle, informer or width change is applied, and an
     * icon id of 0 leaves the button's current icon unchanged.
     */
    abstract class IconActionPresenter : ActionPresenter() {

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return IconActionViewHolder(inflater.inflate(layoutId, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
            val boundHolder = holder as IconActionViewHolder
            val action = item as BaseAction

            action.let {
                boundHolder.mButton.contentDescription = it.mType.toString()

                it.mIconRes.takeIf { res -> res != 0 }?.let { res ->
                    boundHolder.mButton.setIcon(res)
                }
            }
        }
    }

    /**
     * Class implementation for one-line icon action presenter.
     */
    class OneLineIconActionPresenter : IconActionPresenter() {

        override val layoutId: Int
            get() = R.layout.action_one_line_icon
    }

    /**
     * Class implementation for two-lines icon action presenter.
     */
    class TwoLinesIconActionPresenter : IconActionPresenter() {

        override val layoutId: Int
            get() = R.layout.action_two_lines_icon
    }

    /**
     * Class implementation for discount action presenter.
     */
    class DiscountActionPresenter : ActionPresenter() {

        override val layoutId: Int
            get() = R.layout.action_discount

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            return DiscountActionViewHolder(inflater.inflate(layoutId, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
            val boundHolder = holder as DiscountActionViewHolder
            // The cast holds because getPresenter sends only DiscountAction items here. This
            // binding sets just the percentage and caption and does not resize the item.
            val action = item as DiscountAction

            action.let {
                boundHolder.mDiscountBlock.apply {
                    setDiscount(it.mPercentage)
                    setCaption(it.mTitle)
                }
            }
        }
    }

    /**
     * Class implementation for stub action presenter.
     */
    class StubActionPresenter : ActionPresenter() {

        override val layoutId: Int
            get() = R.layout.action_stub

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            return StubViewHolder(inflater.inflate(layoutId, parent, false))
        }

        /**
         * Binds only the informer line; if the layout lacks informer_view, nothing is set.
         */
        override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
            val boundHolder = holder as StubViewHolder

            val action = item as BaseAction

            boundHolder.mInformerTxt?.apply {
                text = action.mInformerText
                ViewUtils.setViewVisible(this, !TextUtils.isEmpty(action.mInformerText))
            }
        }
    }

    /**
     * Class implementation for disabled action presenter.
     */
    class OneLineDisabledActionPresenter : ActionPresenter() {

        /**
         * Only the layout differs from the base, so disabled actions get icon, title, informer and
         * width binding just like one-line actions.
         */
        override val layoutId: Int
            get() = R.layout.action_one_line_disabled
    }

    /**
     * Class implementation for future date presenter.
     */
    class FutureDatePresenter : Presenter() {

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(R.layout.action_future_date, parent, false)
            return FutureDateViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
            val boundHolder = holder as FutureDateViewHolder
            val action = item as BaseAction
            action.let {
                boundHolder.mTitle.text = it.mTitle
            }
        }

        /**
         * Clears the title so a recycled holder shows no stale text before its next binding.
         */
        override fun onUnbindViewHolder(holder: ViewHolder) {
            val boundHolder = holder as FutureDateViewHolder
            boundHolder.mTitle.text = null
        }

    }

    /**
     * Class implementation for view holder for action presenters.
     */
    class ActionViewHolder(view: View) : Presenter.ViewHolder(view) {

        /**
         * Required in every layout used with this holder: the property is non-null, so a missing
         * view makes construction fail with a null check.
         */
        val mUiKitButton: UiKitButton = view.findViewById(R.id.uikit_action_button)
        /**
         * Nullable because an action layout may omit informer_view; findViewById then returns null
         * and binding skips the informer.
         */
        val mInformerTxt: UiKitTextView? = view.findViewById(R.id.informer_view)

    }

    /**
     * Class implementation for view holder for discount presenter.
     */
    class DiscountActionViewHolder(view: View) : Presenter.ViewHolder(view) {

        val mDiscountBlock: UiKitDiscountBlock =
            view.findViewById(R.id.uikit_discount)
    }

    /**
     * Class implementation for view holder for icon action presenter.
     */
    class IconActionViewHolder(view: View) : Presenter.ViewHolder(view) {

        val mButton: UiKitButton = view.findViewById(R.id.uikit_action_button)
    }

    /**
     * Class implementation for view holder for stub action presenter.
     */
    class StubViewHolder(view: View) : Presenter.ViewHolder(view) {

        val mInformerTxt: UiKitTextView? = view.findViewById(R.id.informer_view)
    }

    class FutureDateViewHolder(view: View) : Presenter.ViewHolder(view) {

        /**
         * Must exist in action_future_date, because the property is non-null.
         */
        val mTitle: UiKitTextView = view.findViewById(R.id.uikit_future_date_title)
    }
}
