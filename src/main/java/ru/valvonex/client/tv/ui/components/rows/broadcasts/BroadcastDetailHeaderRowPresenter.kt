/*
 * Renders the header of a broadcast detail screen from the row's LocalBroadcast. It shows the
 * name, description, stage and tournament, and the start time and date in the Moscow zone. It also
 * shows a status badge, place, referee, tournament logos, and an action button or stub with
 * informer text beneath. Binding stores the broadcast, and the selection flag decides when
 * onBroadcastSelected fires: on rebinding a selected row, or when the row becomes selected. Both
 * cases require the broadcast to have an action and a listener to be set. Logo image views are
 * rebuilt per bind, and recycleChannelsIcons clears their bitmaps before replacement and on
 * unbind.
 */
package ru.valvonex.client.tv.ui.components.rows.broadcasts

import android.content.Context
import javax.inject.Provider
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowBroadcastDetailHeadaerBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.model.sport.LocalBroadcast
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.Place
import ru.valvonex.models.content.Person
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitStub
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class BroadcastDetailHeaderRowPresenter : BaseRowPresenter<RowBroadcastDetailHeadaerBinding, BroadcastDetailHeaderRow>() {
    /**
     * This holds the broadcast from the last bind, so onRowViewSelected can check for an action
     * without access to the row.
     */
    var broadcast: LocalBroadcast? = null
    var onBroadcastSelectedListener: OnBroadcastSelectedListener? = null
    var onBroadcastActionClickListener: OnBroadcastActionClickListener? = null
    /**
     * Only onRowViewSelected updates this flag. onBindViewHolder reads it to repeat the selection
     * callback after a rebind.
     */
    var isRowSelected: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.row_broadcast_detail_headaer
    }

    /**
     * When the row has no broadcast, or its broadcast has null info, no view is touched.
     */
    override fun onBindViewHolder(binding: RowBroadcastDetailHeadaerBinding, row: BroadcastDetailHeaderRow) {
        this.broadcast = row.broadcastInfo
        val info: BroadcastInfo? = if (broadcast != null) broadcast!!.mBroadcastInfo else null
        if (info != null) {
            // The context is taken from the binding's root view, because the presenter itself
            // holds none.
            val context: Context = binding.root.getContext()

            val name: String? = info.name
            val stubRoot: UiKitGridLayout = binding.stubContainer

            val controlsRoot: RelativeLayout = binding.controlsContainer
            // Info with neither a name nor a status shows the stub grid instead of the controls,
            // and nothing else is bound.
            if ((name == null) && (info.status == null)) {
                ViewUtils.setViewVisible(controlsRoot, false)
                ViewUtils.setViewVisible(stubRoot, true)
            } else {
                ViewUtils.setViewVisible(controlsRoot, true)
                ViewUtils.setViewVisible(stubRoot, false)

                binding.name.setText(info.name)
                binding.description.setText(info.description)

                // Stage and Tournament
                run {
                    // Joins the non-empty stage and tournament names with a comma. A stage "Final"
                    // and a tournament "Cup" give "Final, Cup", a tournament alone gives "Cup",
                    // and neither leaves the text empty.
                    val stringBuilder: StringBuilder = StringBuilder()
                    if ((info.stage != null) && !TextUtils.isEmpty(info.stage.name)) {
                        stringBuilder.append(info.stage.name)
                    }
                    if ((info.tournament != null) && !TextUtils.isEmpty(info.tournament.name)) {
                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                            stringBuilder.append(", ")
                        }
                        stringBuilder.append(info.tournament.name)
                    }
                    binding.stage.setText(stringBuilder.toString())
                }
                // Time
                var time: String? = null
                if (info.game_start_time != null) {
                    // Joda parses the start time string, moves it to the Europe/Moscow zone and
                    // shows it as 24-hour HH:mm. Without a start time the field is cleared.
                    time = DateTime.parse(info.game_start_time).withZone(DateTimeZone.forID("Europe/Moscow")).toString("HH:mm", DateUtils.RU_LOCALE)
                }
                binding.time.setText(time)

                // Date
                var date: String? = null
                if (info.game_start_time != null) {
                    val dateTime: DateTime = DateTime.parse(info.game_start_time).withZone(DateTimeZone.forID("Europe/Moscow"))
                    if (dateTime != null) {
                        // Today is taken in the same Moscow zone as the start, so the today and
                        // tomorrow patterns switch at Moscow midnight. Any other day uses the EEEE
                        // weekday pattern. All three patterns end with the day number and the
                        // month name joined by a non-breaking space.
                        val mDateTime: String?
                        mDateTime = if (dateTime.toLocalDate() == LocalDate(dateTime.getZone())) {
                            "мск, сегодня, d\u00a0MMMM"
                        } else if (dateTime.toLocalDate() == LocalDate(dateTime.getZone()).plusDays(1)) {
                            "мск, завтра, d\u00a0MMMM"
                        } else {
                            "мск, EEEE, d\u00a0MMMM"
                        }
                        // Formatting uses the Russian locale from DateUtils, so weekday and month
                        // names are written in Russian.
                        date = dateTime.toString(mDateTime, DateUtils.RU_LOCALE)
                    }
                }
                binding.date.setText(date)

                // Status
                val resources = ResourcesWrapperImpl(Provider { context }, Provider { context.getResources() })
                // Approved broadcasts get no badge. Otherwise an active video stream takes the
                // first badge. Failing that, a COMPLETED broadcast gets one badge when it has
                // additional data and another when it has none. Any other status gets no badge.
                var statusBadge: TextBadge? = null
                if (info.status !== BroadcastStatus.APPROVED) {
                    val isVideoStream: Boolean = info.videostream_status
                    if (isVideoStream) {
                        statusBadge = TextBadge(resources.getString(R.string.broadcast_status_dor_title), R.style.broadcast_status_dor, "dor")
                    } else {
                        val hasAdditionalData: Boolean = (info.additional_data != null) && (info.additional_data.size != 0)
                        if ((info.status === BroadcastStatus.COMPLETED) && !isVideoStream && hasAdditionalData) {
                            statusBadge = TextBadge(resources.getString(R.string.broadcast_status_surin_title), R.style.broadcast_status_surin, "surin")
                        } else if ((info.status === BroadcastStatus.COMPLETED) && !isVideoStream) {
                            statusBadge = TextBadge(resources.getString(R.string.broadcast_status_resh_title), R.style.broadcast_status_resh, "resh")
                        }
                    }
                }
                val status: UiKitTextBadge = binding.status
                // The badge view is hidden when no case above applied, so a recycled row never
                // keeps an old badge.
                if (statusBadge != null) {
                    status.setText(statusBadge.text)
                    status.setBadgeStyle(statusBadge.style)
                    ViewUtils.setViewVisible(status, true)
                } else {
                    ViewUtils.setViewVisible(status, false)
                }

                // Place
                val place: Place? = info.place
                val placeContainer: LinearLayout = binding.placeContainer
                // The place row, like the referee row below, is shown only when its object exists.
                if (place != null) {
                    binding.place.setText(place.name)
                    ViewUtils.setViewVisible(placeContainer, true)
                } else {
                    ViewUtils.setViewVisible(placeContainer, false)
                }

                // Referee
                val referee: Person? = info.referee
                val refereeContainer: LinearLayout = binding.refereeContainer
                if (referee != null) {
                    binding.referee.setText(referee.name)
                    ViewUtils.setViewVisible(refereeContainer, true)
                } else {
                    ViewUtils.setViewVisible(refereeContainer, false)
                }

                // Tournament logos
                if (info.tournament != null) {
                    // Collects one URL per tournament logo image, in array order. A tournament
                    // without logo_images leaves this null, and the container is hidden.
                    var logoImageUrls: Array<String?>? = null
                    val androidResources: Resources = context.getResources()
                    val logoImageArray: Array<PromoImage>? = if (info.tournament != null) info.tournament.logo_images else null
                    if ((info.tournament != null) && (logoImageArray != null)) {
                        logoImageUrls = arrayOfNulls<String>(logoImageArray.size)
                        for (i in logoImageUrls.indices) {
                            logoImageUrls[i] = info.tournament.logo_images[i].url
                        }
                    }

                    val tvChannelContainer: ViewGroup = binding.tvChannelsContainer
                    if ((logoImageUrls != null) && (logoImageUrls.size != 0)) {
                        // Bitmaps of the old logo views are cleared before those views are
                        // removed, so repeated binds do not keep images for discarded views.
                        recycleChannelsIcons(binding)
                        tvChannelContainer.removeAllViews()

                        // Each logo gets a fixed height from resources, a width that follows the
                        // image, and top and right margins that space the logos inside the flexbox
                        // container.
                        val imageHeight: Int = androidResources.getDimensionPixelSize(R.dimen.broadcast_tv_channel_icon_height)
                        val paddingTop: Int = androidResources.getDimensionPixelSize(R.dimen.broadcast_tv_channel_container_margin_top)
                        val paddingRight: Int = androidResources.getDimensionPixelSize(R.dimen.broadcast_tv_channel_container_margin_right)

                        for (logoImageUrl: String? in logoImageUrls) {
                            val lp: ViewGroup.MarginLayoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageHeight)
                            lp.setMargins(0, paddingTop, paddingRight, 0)
                            val imageView = ImageView(context)
                            imageView.setLayoutParams(lp)
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                            imageView.setAdjustViewBounds(true)
                            tvChannelContainer.addView(imageView)
                            // The compression level is appended directly to the logo URL, and the
                            // image loads asynchronously into the view just added.
                            ImageFetcher.getInstance().loadImage((logoImageUrl + PosterUtils.getImageCompressionLevel(true)), ApplyImageToViewCallback(imageView))
                        }
                        ViewUtils.setViewVisible(tvChannelContainer, true)
                    } else {
                        ViewUtils.setViewVisible(tvChannelContainer, false)
                    }
                } else {
                    // A broadcast without a tournament hides the logo container outright.
                    ViewUtils.setViewVisible(binding.tvChannelsContainer, false)
                }

                // Action
                val action: BaseAction? = row.broadcastInfo?.mAction
                val stubView: UiKitStub = binding.stubAction
                val actionView: UiKitButton = binding.action
                if (action != null) {
                    val actionType: DetailActionType? = action.mType
                    if (actionType !== DetailActionType.ACTION_STUB) {
                        ViewUtils.setViewVisible(stubView, false)
                        ViewUtils.setViewVisible(actionView, true)

                        actionView.setTitle(action.mTitle)
                        // The three unavailable types leave the button visible but disabled. All
                        // other types enable it.
                        val actionEnabled: Boolean = (actionType !== DetailActionType.PURCHASE_UNAVAILABLE) && (actionType !== DetailActionType.BROADCAST_UNAVAILABLE) && (actionType !== DetailActionType.BROADCAST_VOD_UNAVAILABLE)
                        actionView.setEnabled(actionEnabled, true)
                    } else {
                        ViewUtils.setViewVisible(stubView, true)
                        ViewUtils.setViewVisible(actionView, false)
                    }
                } else {
                    ViewUtils.setViewVisible(stubView, true)
                    ViewUtils.setViewVisible(actionView, false)
                }
                // This is set on every bind, whether or not the button is visible. The listener
                // property is read at click time, so a listener assigned after binding still takes
                // effect.
                actionView.setOnClickListener { onBroadcastActionClickListener?.onBroadcastActionClick() }

                // Description, Informer
                val description: String? = row.broadcastInfo?.mInformerText
                val descriptionView: TextView = binding.actionDesciption
                descriptionView.setText(description)
                // Informer text is always drawn in greyLight, which replaces any colour left on a
                // reused view.
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.greyLight))

                // Repeats the selection callback when an already-selected row is bound again, so
                // the screen learns about the newly bound broadcast's action.
                if (this.isRowSelected && (this.broadcast != null) && (this.broadcast!!.mAction != null) && (onBroadcastSelectedListener != null)) {
                    onBroadcastSelectedListener!!.onBroadcastSelected()
                }
            }
        }
    }

    /**
     * Fires onBroadcastSelected each time the row gains selection while the bound broadcast has an
     * action and a listener is set. Losing selection only clears the flag.
     */
    override fun onRowViewSelected(binding: RowBroadcastDetailHeadaerBinding, selected: Boolean) {
        this.isRowSelected = selected
        if (this.isRowSelected && (this.broadcast != null) && (this.broadcast!!.mAction != null) && (onBroadcastSelectedListener != null)) {
            onBroadcastSelectedListener!!.onBroadcastSelected()
        }
    }

    override fun onUnbindRowViewHolder(binding: RowBroadcastDetailHeadaerBinding) {
        // Clears the logo bitmaps when the row is unbound. The ImageViews stay in the container
        // until a later bind with logos removes them.
        recycleChannelsIcons(binding)
    }

    /**
     * The screen implements this. It is called when the row is selected, or when a selected row is
     * rebound, and only if the broadcast has an action.
     */
    fun interface OnBroadcastSelectedListener {
        fun onBroadcastSelected()
    }

    /**
     * The screen implements this. It is invoked when the action button is clicked.
     */
    fun interface OnBroadcastActionClickListener {
        fun onBroadcastActionClick()
    }

    companion object {
        /**
         * Passes every ImageView child of the logo container to
         * ApplyImageToViewCallback.clearBitmapAndRecycle and skips other child types. The views
         * themselves are not removed.
         */
        fun recycleChannelsIcons(binding: RowBroadcastDetailHeadaerBinding) {
            for (i in 0 until binding.tvChannelsContainer.getChildCount()) {
                val view: View = binding.tvChannelsContainer.getChildAt(i)
                if (view is ImageView) {
                    ApplyImageToViewCallback.clearBitmapAndRecycle(view)
                }
            }
        }
    }
}
