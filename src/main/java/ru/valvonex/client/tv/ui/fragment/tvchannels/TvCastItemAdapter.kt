/*
 * Adapts a nullable array of TV casts to list rows, each showing the title, category, start time
 * and an on-air icon. A null array counts as zero items. Whether a cast is on air comes from the
 * presenter, and each row changes its background when it gains or loses focus.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter
import ru.valvonex.models.tv.TvCast
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ViewUtils

/**
 * Адаптер для списка передач ТВ каналов.
 *
 * @property mTvCasts     Передачи ТВ каналов.
 */
class TvCastItemAdapter(
        private val mTvCasts: Array<TvCast>?,
        private val mTvChannelPresenter: TvChannelPresenter,
        private val mLayoutInflater: LayoutInflater
) : Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mTvCasts?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! holds because RecyclerView binds only positions below getItemCount, which is 0
        // when the array is null.
        val tvCast = mTvCasts!![position]
        val tvChannelCastItemHolder = holder as TvChannelCastItemHolder

        val title = tvCast.title
        val category = tvCast.category
        val startTime = tvCast.start

        // The presenter decides on-air status, so the icon matches whatever time rule it uses.
        val onAir = mTvChannelPresenter.isCastOnAir(tvCast)

        tvChannelCastItemHolder.mCastName.text = title
        tvChannelCastItemHolder.mCastGenre.text = category
        // The start is parsed as an ISO 8601 string and then formatted as hours and minutes.
        val date = DateUtils.parseIso8601Date(startTime)
        tvChannelCastItemHolder.mCastTime.text = DateUtils.formatHoursMinutesDate(date)
        ViewUtils.setViewVisible(tvChannelCastItemHolder.mIconOnAir, onAir)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return TvChannelCastItemHolder(mLayoutInflater.inflate(R.layout.cell_item_valvoro_3_0_cast, parent, false))
    }

    /**
     * Хранилище элемента передачи.
     *
     * @property mCastName  Название передачи.
     * @property mCastGenre Жанр.
     * @property mCastTime  Время.
     * @property mIconOnAir Иконка трансляции.
     */
    class TvChannelCastItemHolder(itemView: View) : ViewHolder(itemView) {

        val mCastName = itemView.findViewById<UiKitTextView>(R.id.cast_name)
        val mCastGenre = itemView.findViewById<UiKitTextView>(R.id.cast_genre)
        val mCastTime = itemView.findViewById<UiKitTextView>(R.id.cast_time)
        val mIconOnAir: ImageView = itemView.findViewById(R.id.cast_iconOnAir)

        init {
            // Set once per holder, so the focus highlight follows the view when it is rebound to
            // other casts.
            itemView.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.element_background)
                } else {
                    // Color.TRANSPARENT is 0, and a resource id of 0 clears the background.
                    view.setBackgroundResource(Color.TRANSPARENT)
                }
            }
        }
    }
}
