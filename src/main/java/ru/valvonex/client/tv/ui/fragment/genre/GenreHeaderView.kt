/*
 * Builds a genre screen header from an inflated layout that holds a title, a subtitle, a sort
 * button and a filter button. The binding is inflated and attached to this FrameLayout during
 * construction, so every setter and getter works right after construction. Nothing is cached, and
 * each call reads or writes the bound view directly.
 */
package ru.valvonex.client.tv.ui.fragment.genre

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.HeaderGenreBinding
import ru.valvonex.uikit.UiKitButton

class GenreHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's root becomes a child of this view.
     * As a JvmField, Java callers read the binding as a plain field instead of through a getter.
     */
    @JvmField
    val mBinding = DataBindingUtil.inflate<HeaderGenreBinding>(LayoutInflater.from(context), R.layout.header_genre, this, true, null)

    val title: TextView
        get() = mBinding.genreTitle

    val subtitle: TextView
        get() = mBinding.genreSubtitle

    fun setTitle(title: CharSequence?) {
        mBinding.genreTitle.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        mBinding.genreSubtitle.text = subtitle
    }

    fun setSortButtonText(text: CharSequence?) {
        mBinding.sortButton.setTitle(text)
    }

    fun setSortButtonClickListener(onClickListener: OnClickListener) {
        mBinding.sortButton.setOnClickListener(onClickListener)
    }

    fun getSortButton(): UiKitButton {
        return mBinding.sortButton
    }

    fun getFilterButton(): UiKitButton {
        return mBinding.filterButton
    }

    /**
     * Toggles only the bulb on the filter button. The button's title and listener are left as they
     * were.
     */
    fun setFilterButtonIndicatorVisible(filterButtonIndicatorVisible: Boolean) {
        mBinding.filterButton.isBulbVisible = filterButtonIndicatorVisible
    }

    fun setFiltersButtonClickListener(onClickListener: OnClickListener) {
        mBinding.filterButton.setOnClickListener(onClickListener)
    }
}
