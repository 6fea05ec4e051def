/*
 * Binds a full-screen upsale landing row from UpsaleLandingRow state, and this binding is also
 * given to the data binding. On each bind it loads the image and paints the second title part with
 * a two-colour gradient. It then rebuilds the left and right icon containers from the two icon
 * groups. It either fills the advantage block with two subscription badges and a bundle price or
 * hides that block. Finally the upsale button gets a gradient focus background and takes focus.
 * The buy listener is read only when a holder is created, and unbinding releases nothing.
 */
package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import ru.valvonex.client.utils.SubscriptionUtils
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.LandingUtils
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.screenlanding.row.UpsaleLandingRow
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.UpsaleLandingRowLayoutBinding
import ru.valvonex.utils.ViewUtils

class UpsaleLandingRowPresenter : BaseRowPresenter<UpsaleLandingRowLayoutBinding, UpsaleLandingRow>()  {

    /**
     * This listener is read only in onCreateViewHolder, so it has to be set before holders are
     * created.
     */
    var mBuySubscriptionOnClickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.upsale_landing_row_layout

    override fun onBindViewHolder(binding: UpsaleLandingRowLayoutBinding, row: UpsaleLandingRow) {
        binding!!.apply {
            val context = root.context
            val resources = context.resources
            rowContainer.apply {
                // The container always spans the full display, so each row fills the screen.
                layoutParams = layoutParams.apply {
                    width = resources.displayMetrics.widthPixels
                    height = resources.displayMetrics.heightPixels
                }
            }

            setState(row!!.state)
            val rowState = row.state

            ImageViewBindings.setImageUrl(rowState.imageUrl, upsaleImage)

            //colorize part2 of title making a gradient
            upsaleTitlePart2.paint.shader = LinearGradient(
                0f,
                0f,
                upsaleTitlePart2.paint.measureText(rowState.titlePart2),
                upsaleTitlePart2.paint.textSize,
                intArrayOf(
                    resources.getColor(R.color.upsaleGradientStart),
                    resources.getColor(R.color.upsaleGradientEnd)
                ),
                null,
                Shader.TileMode.CLAMP
            )

            with(rowState) {
                // First icon group
                upsaleIconsLeftBlock.removeAllViews()
                iconGroup1?.let { iconGroup1 ->
                    if (iconGroup1.isNotEmpty()) {
                        upsaleIconsLeftBlock.run {
                            removeAllViews()
                            // Each icon widget is passed to LandingUtils.handleIconWidget together
                            // with the profile avatar and name, with this container as the target.
                            iconGroup1.forEach { iconWidget ->
                                LandingUtils.handleIconWidget(context,
                                    iconWidget,
                                    profileAvatar,
                                    profileName,
                                    this)
                            }
                        }
                    }
                }

                // Second icon group
                upsaleIconsRightBlock.removeAllViews()
                iconGroup2?.let { iconGroup2 ->
                    if (iconGroup2.isNotEmpty()) {
                        upsaleIconsRightBlock.run {
                            removeAllViews()
                            iconGroup2.forEach { iconWidget ->
                                LandingUtils.handleIconWidget(context,
                                    iconWidget,
                                    profileAvatar,
                                    profileName,
                                    this)
                            }
                        }
                    }
                }

                upsaleAdvantage.run {
                    setSize(R.style.style_7f150b6a)

                    advantageState?.let {
                        // The block is shown only when both icons, both icon styles and the
                        // subtitle are all non-blank. The prices and subtitles placed into the
                        // items are not checked here.
                        if (!it.firstSubscriptionIcon.isNullOrBlank() &&
                            !it.firstSubscriptionIconStyle.isNullOrBlank() &&
                            !it.secondSubscriptionIcon.isNullOrBlank() &&
                            !it.secondSubscriptionIconStyle.isNullOrBlank() &&
                            !it.subtitle.isNullOrBlank()) {

                            // Each badge's brand and style are resolved from the state strings
                            // through SubscriptionUtils and applied to the matching item badge.
                            val firstBadgeBrand = SubscriptionUtils.getBadgeBrand(
                                context,
                                it.firstSubscriptionIcon)
                            val firstBadgeStyle = SubscriptionUtils.getBadgeStyle(
                                context,
                                it.firstSubscriptionIconStyle)
                            mFirstItemBadge.apply {
                                setStyle(firstBadgeStyle)
                                setBrand(firstBadgeBrand)
                            }

                            val secondBadgeBrand = SubscriptionUtils.getBadgeBrand(
                                context,
                                it.secondSubscriptionIcon)
                            val secondBadgeStyle = SubscriptionUtils.getBadgeStyle(
                                context,
                                it.secondSubscriptionIconStyle)
                            mSecondItemBadge.apply {
                                setStyle(secondBadgeStyle)
                                setBrand(secondBadgeBrand)
                            }

                            // A non-blank symbol becomes a suffix with a leading space, so a price
                            // of 299 with symbol R reads "299 R". A null or blank symbol leaves
                            // just "299".
                            val currencyPrefix =
                                it.currencySymbol?.takeIf { symbol -> symbol.isNotBlank() }
                                    ?.let { symbol -> " $symbol" } ?: ""

                            setFirstItemPrimaryText("${it.firstSubscriptionPrice}${currencyPrefix}")
                            setFirstItemSecondaryText(it.firstSubscriptionSubtitle)
                            setSecondItemPrimaryText("${it.secondSubscriptionPrice}${currencyPrefix}")
                            setSecondItemSecondaryText(it.secondSubscriptionSubtitle)
                            setResultItemPrimaryText("${it.bundlePrice}${currencyPrefix}")
                            // The old price uses the same currency suffix as the other prices and
                            // is shown as struck-out text.
                            setResultItemStrikeoutText("${it.oldPrice}${currencyPrefix}")
                            setResultItemSecondaryText(it.subtitle)

                            ViewUtils.setViewVisible(upsaleAdvantage, true)
                        } else {
                            ViewUtils.setViewVisible(upsaleAdvantage, false)
                        }
                    } ?: run {
                        ViewUtils.setViewVisible(upsaleAdvantage, false)
                    }
                }
            }

            upsaleButton.run {
                // Each bind turns on the focused gradient background and moves focus to the upsale
                // button.
                setIsFocusedBackgroundGradient(true)
                requestFocus()
            }
        }
    }

    override fun onCreateViewHolder(binding: UpsaleLandingRowLayoutBinding) {
        binding!!.apply {
            upsaleButton.setOnClickListener(mBuySubscriptionOnClickListener)
        }
    }

    /**
     * Nothing is detached on unbind, so the image and icon views stay as they are until the next
     * bind replaces them.
     */
    override fun onUnbindRowViewHolder(binding: UpsaleLandingRowLayoutBinding) {
    }
}
