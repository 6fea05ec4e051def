/*
 * Adapts an array of dropdown items to a list with two row kinds. Content rows (type 0) are
 * inflated or reused and fully rebound on every getView. Stub rows (type 1) are made once per
 * position, kept in mStubsCache and reused from there, whatever view is passed in. The icon and
 * stripe flags, mSelectedPosition, and each item's isSelected and isTitle choose the background,
 * icon tint, text colour and stripe. setItems clears the old stubs and sizes the cache to the new
 * array.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import java.util.Arrays

import ru.valvonex.uikit.databinding.UikitDropdownItemStubBinding
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

open class UiKitDropDownAdapter(context: Context) : BaseAdapter() {

    @JvmField
    val mResources: Resources = context.resources
    @JvmField
    val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * An icon is shown only when this is true and the item's iconResId is greater than 0.
     */
    @JvmField
    var mHasIcons = false
    /**
     * When true the icon keeps its own colours. When false it is tinted by selection and title
     * state.
     */
    @JvmField
    var mIsSaveIconColor = false
    @JvmField
    var mHasStripe = false
    /**
     * The default of −1 matches no row, since list positions start at 0.
     */
    @JvmField
    var mSelectedPosition = -1
    /**
     * Null until items are given. getCount then returns 0, while the other lookups use !! and
     * throw.
     */
    @JvmField
    var mItems: Array<UiKitDropDownItem>? = null
    /**
     * Stub views are cached by item position. getView makes the array when it is missing; it must
     * cover every stub position before a stub row is shown, or the write in getView throws.
     */
    @JvmField
    var mStubsCache: Array<View>? = null

    /**
     * Sets the items without making a stub cache; getView makes one the first time it shows a stub
     * row.
     */
    constructor(context: Context, items: Array<UiKitDropDownItem>) : this(context) {
        mItems = items
    }

    /**
     * getType returns 0 for content and 1 for stubs; getView switches on it, and getViewTypeCount
     * allows just these two values.
     */
    interface UiKitDropDownItem {
        fun getId(): String?

        fun getType(): Int
    }

    /**
     * width is written straight into the stub view's layout-params width, so it takes pixels or a
     * LayoutParams size constant.
     */
    open class UiKitDropDownStubItem(@JvmField val width: Int) : UiKitDropDownItem {
        final override fun getId(): String? = null

        final override fun getType(): Int = 1
    }

    open class UiKitDropDownContentItem : UiKitDropDownItem {
        @JvmField
        var id: String? = null
        @JvmField
        var iconResId: Int = 0
        /**
         * −1 means the row shows text; any other value is a string resource looked up in getView.
         */
        @JvmField
        val textRes: Int
        @JvmField
        val text: String?
        @JvmField
        var isSelected = false
        /** A title row (e.g. the first entry of a sort list) is drawn in the reset colours. */
        @JvmField
        var isTitle = false

        constructor(id: String?, text: String?, iconResId: Int) {
            this.id = id
            this.text = text
            this.textRes = -1
            this.iconResId = iconResId
        }

        /**
         * Leaves id null and iconResId 0, so this row never shows an icon.
         */
        constructor(text: String?) {
            this.text = text
            this.textRes = -1
        }

        constructor(@StringRes textRes: Int) {
            this.textRes = textRes
            text = null
        }

        constructor(@StringRes textRes: Int, iconResId: Int) {
            this.textRes = textRes
            text = null
            this.iconResId = iconResId
        }

        final override fun getId(): String? = id

        final override fun getType(): Int = 0
    }

    /**
     * Detaches the children of every cached stub and drops the cache. The cache is made again when
     * a stub row is next shown.
     */
    fun clearStubs() {
        // Each slot is also nulled before the array itself is dropped.
        if (mStubsCache != null) {
            for (item in mStubsCache!!) {
                if (item is ViewGroup) {
                    item.removeAllViews()
                }
            }
            Arrays.fill(mStubsCache!!, null)
        }
        mStubsCache = null
    }

    /**
     * Replaces the rows and redraws the list. The stub cache is dropped and made again, one slot a
     * row, so stub rows of the new list have their place in it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: Array<out UiKitDropDownItem>) {
        clearStubs()
        mItems = items as Array<UiKitDropDownItem>
        mStubsCache = arrayOfNulls<View>(items.size) as Array<View>
        notifyDataSetChanged()
    }

    /**
     * Both overloads take an array on the JVM, so this one gets its own JVM name and passes its
     * items to the array form.
     */
    @JvmName("setItemsVararg")
    fun setItems(vararg items: UiKitDropDownItem) = setItems(items)

    final override fun getCount(): Int = mItems?.size ?: 0

    final override fun getItem(position: Int): Any = mItems!![position]

    /**
     * A row's id is its position, so ids change when items move.
     */
    final override fun getItemId(position: Int): Long = position.toLong()

    final override fun getItemViewType(position: Int): Int {
        return mItems!![position].getType()
    }

    final override fun getViewTypeCount(): Int = 2

    final override fun isEnabled(position: Int): Boolean {
        mItems!![position]
        return true
    }

    final override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var v: View? = convertView
        // Content rows reuse convertView, which the list supplies for the same view type. Every
        // field is then rebound so the recycled view keeps nothing from its last row.
        if (mItems!![position].getType() == 0) {
            if (v == null)
                v = mInflater.inflate(R.layout.ui_kit_drop_down_item, parent, false)

            val item = mItems!![position] as UiKitDropDownContentItem

            // Title rows take the reset colours for background, icon and text.
            val isPosAReset = position == -1 || item.isTitle
            // A row counts as selected if it matches mSelectedPosition or its own flag is set.
            val isSelected = (position == mSelectedPosition) || item.isSelected

            val backgroundColorResId = if (isPosAReset)
                2131101106
            else
                2131101105

            val backgroundColor = mResources.getColor(backgroundColorResId, null)

            v?.setBackgroundColor(backgroundColor)

            if (mHasStripe) {
                ViewUtils.setViewVisible(v?.findViewById(R.id.dropdown_item_stripe), View.INVISIBLE, isSelected)
            }

            val iconResId = item.iconResId
            if (mHasIcons && iconResId > 0) {
                val image: ImageView? = v?.findViewById(R.id.dropdown_item_image)
                image?.setImageDrawable(mResources.getDrawable(iconResId, null))
                // Tint priority is selected first, then title, then a normal row.
                if (!mIsSaveIconColor) {
                    val iconColorResId = if (isSelected)
                        2131101111
                    else if (isPosAReset)
                        2131101107
                    else
                        2131101109

                    val iconColor = mResources.getColor(iconColorResId, null)
                    image?.setColorFilter(iconColor)
                    image?.alpha = 1f
                }

                ViewUtils.setViewVisible(image, true)
            } else {
                // Clears the image so a recycled row doesn't keep the previous row's icon.
                v?.findViewById<ImageView>(R.id.dropdown_item_image)?.setImageDrawable(null)
            }

            val textRes = item.textRes
            // A textRes of −1 uses item.text as given, which may be null.
            val text = if (textRes == -1) item.text else mResources.getString(textRes)

            val textView: UiKitTextView? = v?.findViewById(R.id.dropdown_item_text)
            textView?.text = text
            textView?.setStyle(2132019113)

            // Text colour follows the same priority as the icon tint: selected, then title, then
            // normal.
            val textColorResId = if (isSelected)
                2131101113
            else if (isPosAReset)
                2131101108
            else
                2131101110

            textView?.setTextColor(mResources.getColor(textColorResId, null))
            textView?.alpha = 1f

            // Margins are reset on each bind. goneLeftMargin uses marginEnd, which
            // ConstraintLayout applies when the view that the text's left side is constrained to
            // is GONE.
            val textMargins = textView?.layoutParams as ConstraintLayout.LayoutParams
            val marginEnd = mResources.getDimensionPixelSize(R.dimen.ui_kit_drop_down_adapter_margin_end)
            textMargins.topMargin = mResources.getDimensionPixelSize(R.dimen.ui_kit_drop_down_adapter_top_margin)
            textMargins.bottomMargin = textMargins.topMargin
            textMargins.leftMargin = mResources.getDimensionPixelSize(R.dimen.ui_kit_drop_down_adapter_left_margin)
            textMargins.rightMargin = marginEnd
            textMargins.goneLeftMargin = marginEnd
            textView!!.layoutParams = textMargins
        } else if (mItems!![position].getType() == 1) {
            // Stub rows ignore convertView and take their view from the cache by position,
            // inflating a new one only when the slot is empty.
            v = ArrayUtils.get(position, mStubsCache) as View?
            if (v == null) {
                val binding = DataBindingUtil.inflate<UikitDropdownItemStubBinding>(
                        mInflater, R.layout.uikit_dropdown_item_stub, parent, false, null
                )
                v = binding.root
                val itemStub = mItems!![position] as UiKitDropDownStubItem
                val stubLogic = binding.stub
                // The stub's width comes from its item and is set only at inflation. Later width
                // changes on the item don't reach a cached stub.
                val lp = stubLogic.layoutParams
                lp.width = itemStub.width
                stubLogic.layoutParams = lp
                @Suppress("UNCHECKED_CAST")
                if (mStubsCache == null) mStubsCache = arrayOfNulls<View>(mItems!!.size) as Array<View>
                mStubsCache!![position] = v
            }
        } else {
            v = null
        }

        return v
    }
}
