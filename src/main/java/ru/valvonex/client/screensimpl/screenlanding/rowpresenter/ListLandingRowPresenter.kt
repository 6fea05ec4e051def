/*
 * Binds the full-screen landing row. Each bind sizes the row to the display and passes the row
 * state to the data binding. It then picks a wide or narrow background, draws an optional warning
 * line and fills the two-subscription bundle teaser. The accent button is shown only when it has a
 * title. Click listeners are copied onto the views once per view holder, and the advantages
 * adapter is built lazily on bind and handed back as null on unbind.
 */
package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import ru.valvonex.client.utils.SubscriptionUtils
import android.view.View
import android.widget.ImageView
import java.util.Locale
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.screenlanding.adapter.ListLandingAdvantageAdapter
import ru.valvonex.client.screensimpl.screenlanding.row.ListLandingRow
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.ListLandingRowLayoutBinding
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class ListLandingRowPresenter : BaseRowPresenter<ListLandingRowLayoutBinding, ListLandingRow>() {

    /**
     * Read only in onCreateViewHolder, so changing these fields later does not reach view holders
     * that already exist.
     */
    var mBuySubscriptionOnClickListener: View.OnClickListener? = null
    var mLoginOnClickListener: View.OnClickListener? = null
    var mCertificateOnClickListener: View.OnClickListener? = null

    /**
     * Needed to build the advantages adapter; while it is null, a bind attaches no new adapter to
     * the advantages list.
     */
    var autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider? = null

    override fun getLayoutId(): Int {
        return R.layout.list_landing_row_layout
    }

    override fun onBindViewHolder(binding: ListLandingRowLayoutBinding, item: ListLandingRow) {
        val context = binding.root.context
        val resources = context.resources
        val rowContainer = binding.rowContainer
        val layoutParams = rowContainer.layoutParams
        // Sets both width and height from the display metrics, so this row fills one whole screen;
        // the segmented rows set only the width.
        layoutParams.width = resources.displayMetrics.widthPixels
        layoutParams.height = resources.displayMetrics.heightPixels
        rowContainer.layoutParams = layoutParams

        autoSubscriptionProvider?.let { autoSubscriptionProvider ->
            if (binding.advantages.adapter == null) {
                binding.advantages.adapter = ListLandingAdvantageAdapter(autoSubscriptionProvider)
            }
        }

        val state = item.state

        binding.setState(state)

        binding.login.setText(state.authLinkTitle)
        binding.certificate.setText(state.certLinkTitle)

        val bgImage = binding.bgImage
        val backgroundImage = state.backgroundImage
        // The wide image with CENTER_CROP is used only when isWindowWidth600dp is true and
        // backgroundImage exists; otherwise the narrow image is drawn with FIT_START. If no narrow
        // image exists either, neither the background nor the bundle size style is changed here.
        if (!ScreenUtils.isWindowWidth600dp(context.resources.configuration) ||  backgroundImage == null) {
            val backgroundImageNarrow = state.backgroundImageNarrow
            if (backgroundImageNarrow != null) {
                ImageViewBindings.setImageUrl(backgroundImageNarrow.url, bgImage)
                bgImage.setScaleType(ImageView.ScaleType.FIT_START)
                binding.subscriptionBundleBenefit.setSize(R.style.style_7f150b6b)
            }
        } else {
            ImageViewBindings.setImageUrl(backgroundImage.url, bgImage)
            bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            binding.subscriptionBundleBenefit.setSize(R.style.style_7f150b6a)
        }

        // A null warningState leaves every warning view as it was.
        val warning = state.warningState
        if (warning != null) {
            // This resource color is used only when warning.color is blank; a non-blank name is
            // resolved through ResourceUtils instead.
            val colorByName = resources.getColor(2131102642)
            val color = if (!warning.color.isNullOrBlank()) {
                ResourceUtils.getColorByName(context, warning.color)
            } else {
                colorByName
            }

            // A blank icon falls back to "warning"; otherwise it is lowercased with the device
            // locale, e.g. "Info" becomes "info", then joined with "_" and "16" by
            // StringUtils.concat.
            val iconName = if (!warning.icon.isNullOrBlank()) {
                warning.icon.lowercase(Locale.getDefault())
            } else {
                "warning"
            }
            val text = warning.text
            binding.warningText.text = text
            binding.warningText.setTextColor(color)
            // The icon tint reads the same warning.color, but through soleaColorOf, with
            // SoleaColors.hanoi as the blank default.
            binding.warningIcon.applySoleaItem(
                SoleaItem.iconOf(
                    StringUtils.concat("_", iconName, "16"),
                    if (!warning.color.isNullOrBlank()) {
                        soleaColorOf(warning.color)
                    } else SoleaColors.hanoi
                ),
                true
            )
        }
        val advantages = state.advantageState
        // an incomplete bundle state leaves the teaser visibility as it is
        val isBundleRowBound = if (advantages != null) {
            // All four icon fields and the subtitle must be non-blank; the prices and item
            // subtitles are not checked.
            if (advantages.firstSubscriptionIcon.isNullOrBlank().not()
                && advantages.firstSubscriptionIconStyle.isNullOrBlank().not()
                && advantages.secondSubscriptionIcon.isNullOrBlank().not()
                && advantages.secondSubscriptionIconStyle.isNullOrBlank().not()
                && advantages.subtitle.isNullOrBlank().not()
            ) {
                val subscriptionBundleBenefit = binding.subscriptionBundleBenefit
                val firstItemBadgeBrand = SubscriptionUtils.getBadgeBrand(context, advantages.firstSubscriptionIcon)
                val firstItemBadgeStyle = SubscriptionUtils.getBadgeStyle(context, advantages.firstSubscriptionIconStyle)
                subscriptionBundleBenefit.mFirstItemBadge.setStyle(firstItemBadgeStyle)
                subscriptionBundleBenefit.mFirstItemBadge.setBrand(firstItemBadgeBrand)
                val secondItemBadgeBrand = SubscriptionUtils.getBadgeBrand(context, advantages.secondSubscriptionIcon)
                val secondItemBadgeStyle = SubscriptionUtils.getBadgeStyle(context, advantages.secondSubscriptionIconStyle)
                subscriptionBundleBenefit.mSecondItemBadge.setStyle(secondItemBadgeStyle)
                subscriptionBundleBenefit.mSecondItemBadge.setBrand(secondItemBadgeBrand)
                // A non-blank symbol is appended after a space to every price, e.g. "299" with "$"
                // gives "299 $"; a blank symbol leaves "299".
                val currencySymbol = if (advantages.currencySymbol.isNullOrBlank().not()) " " + advantages.currencySymbol else ""
                subscriptionBundleBenefit.setFirstItemPrimaryText(advantages.firstSubscriptionPrice + currencySymbol)
                subscriptionBundleBenefit.setFirstItemSecondaryText(advantages.firstSubscriptionSubtitle)
                subscriptionBundleBenefit.setSecondItemPrimaryText(advantages.secondSubscriptionPrice + currencySymbol)
                subscriptionBundleBenefit.setSecondItemSecondaryText(advantages.secondSubscriptionSubtitle)
                subscriptionBundleBenefit.setResultItemPrimaryText(advantages.bundlePrice + currencySymbol)
                subscriptionBundleBenefit.setResultItemStrikeoutText(advantages.oldPrice + currencySymbol)
                subscriptionBundleBenefit.setResultItemSecondaryText(advantages.subtitle)
                ViewUtils.setViewVisible(subscriptionBundleBenefit, true)
            }
            true
        } else {
            false
        }
        // Only a null advantageState hides the teaser.
        if (!isBundleRowBound) {
            ViewUtils.setViewVisible(binding.subscriptionBundleBenefit, false)
        }
        val showButton = StringUtils.nonBlank(state.buttonTitle)
        ViewUtils.setViewVisible(binding.accentButton, showButton)
        // Focus is requested on every bind, even when the line above just hid the button.
        binding.accentButton.requestFocus()
    }

    /**
     * Runs once per view holder, so the listeners captured are whatever the fields held at that
     * moment.
     */
    override fun onCreateViewHolder(binding: ListLandingRowLayoutBinding) {
        binding.accentButton.setOnClickListener(mBuySubscriptionOnClickListener)
        binding.login.setOnClickListener(mLoginOnClickListener)
        binding.login.setStyleCriterion(DsLink.Style.Chaf)
        binding.login.setTextTypo(DsTypo.amete)
        binding.login.setTextColor("#dbd9e0")
        binding.certificate.setOnClickListener(mCertificateOnClickListener)
        binding.certificate.setStyleCriterion(DsLink.Style.Chaf)
        binding.certificate.setTextTypo(DsTypo.amete)
        binding.certificate.setTextColor("#dbd9e0")
    }

    /**
     * Hands null to ViewUtils.applyAdapter for the advantages list; bind builds a new adapter
     * whenever it finds none.
     */
    override fun onUnbindRowViewHolder(binding: ListLandingRowLayoutBinding) {
        ViewUtils.applyAdapter(binding.advantages, null)
    }

}
