/*
 * Binds a list of TabularLandingAdvantageState entries to rows inflated from
 * item_table_landing_feature. Each row shows an icon, a title and an optional subtitle, and
 * tabular entries also get an advantages column and, if enabled, a limitations column. Callers
 * assign mFeaturesData and mShowLimitations directly, and onBindViewHolder reads both on every
 * bind. Icons arrive through a UiKitIconsLoader callback, and onViewRecycled clears the icon when
 * a row leaves the screen.
 */
package ru.valvonex.client.tv.ui.fragment.landing.table

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.R
import ru.valvonex.models.screen.state.TabularLandingAdvantageState
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.utils.UiKitIconsLoader
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class LandingTableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the adapter; getItemCount and onBindViewHolder read it
     * directly, so callers must notify after changing it.
     */
    var mFeaturesData: List<TabularLandingAdvantageState> = ArrayList()
    /**
     * Consulted only for entries whose isTabularLanding is true; non-tabular rows hide the
     * limitations column whatever this holds.
     */
    var mShowLimitations: Boolean = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every view is typed nullable, so each use below goes through a safe call and a missing
         * view is skipped rather than crashing.
         */
        val mTitle: TextView? = ViewUtils.findView<View>(itemView, R.id.title) as TextView?
        val mSubtitle: TextView? = ViewUtils.findView<View>(itemView, R.id.subtitle) as TextView?
        val mAdvantagesTitle: TextView? = ViewUtils.findView<View>(itemView, R.id.advantagesTitle) as TextView?
        val mAdvantagesIcon: ImageView? = ViewUtils.findView<View>(itemView, R.id.advantagesIcon) as ImageView?
        val mAdvantagesContainer: View? = ViewUtils.findView(itemView, R.id.advantagesContainer)
        val mLimitationsContainer: View? = ViewUtils.findView(itemView, R.id.limitationsContainer)
        val mLimitationsTitle: TextView? = ViewUtils.findView<View>(itemView, R.id.limitationsTitle) as TextView?
        val mLimitationsIcon: ImageView? = ViewUtils.findView<View>(itemView, R.id.limitationsIcon) as ImageView?
        val mIcon: ImageView? = ViewUtils.findView<View>(itemView, R.id.icon) as ImageView?

    }

    override fun getItemCount(): Int {
        return mFeaturesData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_table_landing_feature, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns this ViewHolder type, so the cast holds.
        val viewHolder = holder as ViewHolder
        val data = mFeaturesData[position]

        val context = viewHolder.itemView.context
        val size = context.resources.getString(R.string.landing_feature_icon_size)
        // Falls back to the icon name "certificate" when the entry has none, and the colour falls
        // back to "axum" when iconColor is empty.
        val iconName = data.icon ?: "certificate"
        val color = if (StringUtils.isEmpty(data.iconColor)) "axum" else data.iconColor
        // Tabular entries always pass "red", overriding both iconColor and the "axum" fallback;
        // e.g. an entry with iconColor "blue" and isTabularLanding true is tinted "red".
        UiKitIconsLoader.loadDrawableByName(
            context, iconName, size, if (data.isTabularLanding) "red" else color,
            UiKitIconsLoader.Type.ICON
        ) { viewHolder.mIcon?.setImageDrawable(it) }

        viewHolder.mTitle?.text = data.title

        // Visibility is set in both branches because holders are reused, so a row without a
        // subtitle must hide one left over from an earlier bind.
        if (!TextUtils.isEmpty(data.subtitle)) {
            viewHolder.mSubtitle?.text = data.subtitle
            ViewUtils.showView(viewHolder.mSubtitle)
        } else {
            ViewUtils.hideView(viewHolder.mSubtitle)
        }

        if (data.isTabularLanding) {
            ViewUtils.showView(viewHolder.mAdvantagesContainer)

            // Only the exact string "true" shows the green check icon; any other value, including
            // null, is written as text into the advantages title instead.
            if ("true".equals(data.withSubscription)) {
                viewHolder.mAdvantagesIcon?.apply {
                    setImageResource(R.drawable.ui_kit_success_20_green)
                }
                ViewUtils.hideView(viewHolder.mAdvantagesTitle)
                ViewUtils.showView(viewHolder.mAdvantagesIcon)
            } else {
                viewHolder.mAdvantagesTitle?.text = data.withSubscription
                ViewUtils.hideView(viewHolder.mAdvantagesIcon)
                ViewUtils.showView(viewHolder.mAdvantagesTitle)
            }

            if (mShowLimitations) {
                ViewUtils.showView(viewHolder.mLimitationsContainer)
                // Mirrors the advantages rule: only the exact string "false" shows the cross icon,
                // and any other value is shown as text.
                if ("false".equals(data.withoutSubscription)) {
                    viewHolder.mLimitationsIcon?.apply {
                        setImageResource(R.drawable.ui_kit_no_20_axum)
                    }
                    ViewUtils.hideView(viewHolder.mLimitationsTitle)
                    ViewUtils.showView(viewHolder.mLimitationsIcon)
                } else {
                    viewHolder.mLimitationsTitle?.text = data.withoutSubscription
                    ViewUtils.hideView(viewHolder.mLimitationsIcon)
                    ViewUtils.showView(viewHolder.mLimitationsTitle)
                }
            } else {
                ViewUtils.hideView(viewHolder.mLimitationsContainer)
            }

        } else {
            // Both columns are hidden for non-tabular entries so that a reused holder does not
            // keep columns from a tabular row.
            viewHolder.mLimitationsContainer?.visibility = View.GONE
            viewHolder.mAdvantagesContainer?.visibility = View.GONE
        }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder as ViewHolder
        // Clears the icon so a recycled holder does not keep showing the previous row's image.
        ApplyImageToViewCallback.clearBitmapAndRecycle(viewHolder.mIcon)
    }

}
