/*
 * Shows a subscription landing in one of several layouts (table, list, segmented, upsale) from one
 * binding. Taps become screen events, and screen states become view changes. onViewCreated builds
 * the three advantage adapters and wires the clicks. subscribeToScreenStates binds each
 * LandingState and then adjusts the layout chosen by its displayType, while a player-state flow
 * sets the segmented adapter's error flag. onStart and onStop are paired: adapters, scroll
 * positions and segmented-list listeners are attached and restored in one, then detached and saved
 * in the other, and image bitmaps are released on stop. While the segmented list scrolls, its
 * bottom controls fade and slide and its toolbar background darkens.
 */
package ru.valvonex.client.screensimpl.screenlanding

import ru.valvonex.uikit.recycler.OnVisibleItemsListener

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.LandingUtils
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.screenlanding.adapter.ListLandingAdvantageAdapter
import ru.valvonex.client.screensimpl.screenlanding.adapter.SegmentedLandingAdapter
import ru.valvonex.client.screensimpl.screenlanding.adapter.TableLandingAdvantageAdapter
import ru.valvonex.client.screensimpl.screenlanding.event.LandingAccentButtonClickEvent
import ru.valvonex.client.screensimpl.screenlanding.event.UpdatePlayerModelEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.state.landing.LandingAdvantageState
import ru.valvonex.models.screen.state.landing.LandingState
import ru.valvonex.models.screen.state.landing.SegmentedLandingPlayerState
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.LandingScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class LandingScreen : BaseCoroutineScreen<LandingScreenLayoutBinding>(
    LandingScreenPresenter::class.java,
    R.layout.landing_screen_layout,
    false,
    R.color.black
) {

    /**
     * New adapters are created in every onViewCreated. onStop detaches them from their recyclers
     * but keeps these fields. They are nullable because they don't exist before the first view is
     * created.
     */
    private var mTableAdapter: TableLandingAdvantageAdapter? = null
    private var mListAdapter: ListLandingAdvantageAdapter? = null
    private var mSegmentedAdapter: SegmentedLandingAdapter? = null

    /**
     * One Bundle per recycler holds its scroll position from onStop, which saves into it, to
     * onStart, which restores from it. The Bundles live as long as the screen object, not the
     * view.
     */
    private val mTableScrollState = Bundle()
    private val mListScrollState = Bundle()
    private val mSegmentedScrollState = Bundle()

    /**
     * Drives the segmented layout's scroll effects from the list's vertical offset. The info block
     * fades over its own height. After that, the subscribe and certificate blocks slide down and
     * the certificate block fades over the next subscribe-block height, while the toolbar
     * background darkens.
     */
    private val mSegmentedOnScrollChangedListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also reports onScrolled with zero deltas after a layout pass; those
            // calls are ignored, so the effects are only recomputed on real vertical movement.
            if (dy == 0) {
                return
            }
            useLayoutBinding { binding ->
                val segmentedLanding = binding.segmentedLanding

                val infoContainerHeight = segmentedLanding.buttonInfoContainer.height
                val subscribeContainerHeight = segmentedLanding.subscribeContainer.height

                val res = segmentedLanding.root.resources
                val baseMargin = res.getDimensionPixelSize(R.dimen.segmented_landing_scroll_down_margin_bottom_default)

                // The cast assumes the segmented recycler uses a LinearLayoutManager; any other
                // manager would throw here.
                val firstVisibleItem = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                val infoContainer = segmentedLanding.buttonInfoContainer
                val certificateContainer = segmentedLanding.certificateContainer

                // Once the first item has scrolled away, both blocks are simply hidden. Margins,
                // focusability and the toolbar keep whatever the last first-item pass set.
                if (firstVisibleItem > 0) {
                    infoContainer.alpha = 0f
                    certificateContainer.alpha = 0f
                } else {
                    val scrolledHeight = view.computeVerticalScrollOffset()
                    // Example: info height 200 and offset 50 give alpha 150 / 200 = 0.75; any
                    // offset of 200 or more gives 0.
                    val alpha: Float = max(infoContainerHeight - scrolledHeight, 0).toFloat() / (infoContainerHeight.toFloat())
                    infoContainer.alpha = alpha
                    // Below 10% opacity the scroll-down button stops taking focus and clicks, so a
                    // nearly invisible control cannot be triggered.
                    val isFocusable = alpha > 0.1f
                    segmentedLanding.scrollDown.isFocusable = isFocusable
                    segmentedLanding.scrollDown.isClickable = isFocusable

                    val subscribeContainer = segmentedLanding.subscribeContainer
                    val subscribeParams = subscribeContainer.layoutParams as CoordinatorLayout.LayoutParams
                    // The margin only starts shrinking once the offset passes the info height,
                    // then falls one pixel per pixel and never goes below the default margin.
                    // Example: info 200 and offset 300 give 200 - 100 = 100, then the larger of
                    // that and baseMargin.
                    subscribeParams.bottomMargin = max(
                        infoContainerHeight - max(scrolledHeight - infoContainerHeight, 0),
                        baseMargin
                    )
                    // Reassigning the params makes the view request a new layout with the changed
                    // margin.
                    subscribeContainer.layoutParams = subscribeParams
                    val certificateParams = certificateContainer.layoutParams as CoordinatorLayout.LayoutParams
                    // The certificate block rests above the info and subscribe heights and slides
                    // down by the same overshoot, stopping at the info height. Example: info 200,
                    // subscribe 120, offset 300 give 320 - 100 = 220.
                    certificateParams.bottomMargin = max(
                        (infoContainerHeight + subscribeContainerHeight) - max(scrolledHeight - infoContainerHeight, 0),
                        infoContainerHeight
                    )
                    certificateContainer.layoutParams = certificateParams

                    // Fades over the overshoot past the info height, relative to the subscribe
                    // height. With the same numbers: (120 - 100) / 120 ≈ 0.17, so the certificate
                    // stays clickable just above the 0.1 cut.
                    val certificateAlpha = max(subscribeContainerHeight - max(scrolledHeight - infoContainerHeight, 0), 0).toFloat() / subscribeContainerHeight
                    certificateContainer.alpha = certificateAlpha
                    val certificateFocusable = certificateAlpha > 0.1f
                    segmentedLanding.certificate.isFocusable = certificateFocusable
                    segmentedLanding.certificate.isClickable = certificateFocusable

                    // The base color is set again on every scroll before its alpha is changed, so
                    // the alpha below always applies to a fresh background.
                    val color = res.getColor(R.color.black_five_30_alpha)
                    val toolbarContainer = segmentedLanding.toolbarContainer
                    toolbarContainer.setBackgroundColor(color)

                    // Example for the toolbar fade: container height 1000 and offset 500 give 0.5
                    // * 255 * 0.72 ≈ 91.
                    val height = segmentedLanding.container.height.toFloat()
                    // the toolbar background fades in up to 72% opacity while the content scrolls
                    val bgAlpha = (min(max(scrolledHeight, 0).toFloat(), height) / height * 255f * 0.72f).toInt()
                    val background = toolbarContainer.background
                    if (background != null) {
                        // mutate() gives this view its own drawable state, so changing its alpha
                        // doesn't affect other users of the same drawable.
                        val mutate = background.mutate()
                        mutate.alpha = bgAlpha.coerceIn(0, 255)
                        toolbarContainer.background = mutate
                    }
                }
            }
        }
    }

    /**
     * Forwards the first and last visible positions of the segmented list as an
     * ItemsVisibleScreenEvent; the third argument is ignored.
     */
    private val mSegmentedOnVisibleItemsListener = OnVisibleItemsListener { firstVisible, lastVisible, _ ->
        fireEvent(ItemsVisibleScreenEvent(firstVisible, lastVisible))
    }

    /**
     * All layouts map their buttons to the same few events (back, login, certificate, accent), so
     * each fires the same event type from its own views.
     */
    override fun onViewCreated(
        viewBinding: LandingScreenLayoutBinding,
        previousLayoutViewBinding: LandingScreenLayoutBinding?
    ) {
        // Each call makes fresh adapters, all fed by the screen's auto-subscription provider.
        mTableAdapter = TableLandingAdvantageAdapter(getAutoSubscriptionProvider())
        mListAdapter = ListLandingAdvantageAdapter(getAutoSubscriptionProvider())
        mSegmentedAdapter = SegmentedLandingAdapter(getAutoSubscriptionProvider())

        // The table and list layouts are wired identically; sign-in and certificate links also get
        // the same link style, typography and white text.
        with(viewBinding.tableLanding){
            closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
            signIn.setOnClickListener { fireEvent(LoginClickEvent()) }
            with(signIn){
                setStyleCriterion(DsLink.Style.Chaf)
                setTextTypo(DsTypo.amphiris)
                setTextColor("#ffffff")
            }
            activateCertificate.setOnClickListener { fireEvent(ActivateCertificateClickEvent()) }
            with(activateCertificate) {
                setStyleCriterion(DsLink.Style.Chaf)
                setTextTypo(DsTypo.amphiris)
                setTextColor("#ffffff")
            }
            accentButton.setOnClickListener { fireEvent(LandingAccentButtonClickEvent()) }
        }

        with(viewBinding.listLanding){
            closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
            signIn.setOnClickListener { fireEvent(LoginClickEvent()) }
            with(signIn){
                setStyleCriterion(DsLink.Style.Chaf)
                setTextTypo(DsTypo.amphiris)
                setTextColor("#ffffff")
            }
            activateCertificate.setOnClickListener { fireEvent(ActivateCertificateClickEvent()) }
            with(activateCertificate) {
                setStyleCriterion(DsLink.Style.Chaf)
                setTextTypo(DsTypo.amphiris)
                setTextColor("#ffffff")
            }
            accentButton.setOnClickListener { fireEvent(LandingAccentButtonClickEvent()) }
        }

        with(viewBinding.segmentedLanding){
            // The segmented layout uses its toolbar's left button for back and its own
            // authorization, certificate and subscribe views, but fires the same events as the
            // other layouts.
            toolbar.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }
            authorization.setOnClickListener { fireEvent(LoginClickEvent()) }
            certificate.setOnClickListener { fireEvent(ActivateCertificateClickEvent()) }
            subscribe.setOnClickListener { fireEvent(LandingAccentButtonClickEvent()) }
            // Scrolls the list down to its last item.
            scrollDown.setOnClickListener {
                val recycler = viewBinding.segmentedLanding.recycler
                // Target is itemCount - 1. A missing adapter or an empty list gives -1, so nothing
                // scrolls.
                val lastPosition = (recycler.adapter?.itemCount ?: 0) - 1
                if (lastPosition >= 0) {
                    recycler.smoothScrollToPosition(lastPosition)
                }
            }
        }

        with(viewBinding.upsaleLanding){
            closeButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
            upsaleButton.setOnClickListener { fireEvent(LandingAccentButtonClickEvent()) }
        }

        val itemTable = viewBinding.tableLanding.advantages
        val itemList = viewBinding.listLanding.advantages
        val itemSegmented = viewBinding.segmentedLanding.recycler
        // On the first binding the fresh adapters are attached directly. Otherwise
        // ViewUtils.switchAdapter moves adapters from the old binding's recyclers to the new ones,
        // and an UpdatePlayerModelEvent is fired.
        if (previousLayoutViewBinding == null) {
            itemTable.adapter = mTableAdapter
            itemList.adapter = mListAdapter
            itemSegmented.adapter = mSegmentedAdapter
        } else {
            ViewUtils.switchAdapter(previousLayoutViewBinding.tableLanding.advantages, itemTable)
            ViewUtils.switchAdapter(previousLayoutViewBinding.listLanding.advantages, itemList)
            ViewUtils.switchAdapter(previousLayoutViewBinding.segmentedLanding.recycler, itemSegmented)
            fireEvent(UpdatePlayerModelEvent())
        }
    }

    /**
     * Returns two flows for the session to collect. LandingState drives the layouts;
     * SegmentedLandingPlayerState only passes its error flag to the segmented adapter.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(LandingState::class.java).onEach { state ->
                useLayoutBinding {
                    // The whole state goes to the binding first. The next onEach then runs for the
                    // same emission and adjusts only the layout chosen by displayType; other types
                    // get just this binding update.
                    it.setState(state)
                }
            }.onEach { state ->
                when (state.displayType) {
                    DisplayType.LIST_LANDING -> {
                        useLayoutBinding { binding ->
                            with(binding.listLanding) {
                                val context = root.context
                                val resources = context.resources
                                val listState = state.listLandingState
                                if (listState != null) {
                                    // On windows at least 600dp wide, the wide background is
                                    // cropped to fill and the teaser uses XXL size. Otherwise, or
                                    // when the wide image is null, the narrow image is top-aligned
                                    // at XL size. With neither image, the background and size keep
                                    // their earlier values.
                                    val isTablet = ScreenUtils.isWindowWidth600dp(context.resources.configuration)

                                    val bundle = subscriptionBundleBenefit
                                    val bg = bgImage

                                    val backgroundImage = listState.backgroundImage
                                    if (isTablet && backgroundImage != null) {
                                        ImageViewBindings.setImageUrl(backgroundImage.url, bg)
                                        bg.scaleType = ImageView.ScaleType.CENTER_CROP
                                        bundle.setSize(SUBSCRIPTION_BADGE_SIZE_XXL)
                                    } else {
                                        val backgroundImageNarrow = listState.backgroundImageNarrow
                                        if (backgroundImageNarrow != null) {
                                            ImageViewBindings.setImageUrl(backgroundImageNarrow.url, bg)
                                            bg.scaleType = ImageView.ScaleType.FIT_START
                                            bundle.setSize(SUBSCRIPTION_BADGE_SIZE_XL)
                                        }
                                    }

                                    val warningState = listState.warningState
                                    if (warningState != null) {
                                        // Text color defaults to iviGray and is replaced by the
                                        // color resource named in the state when one is given.
                                        var warningColorRes = resources.getColor(R.color.iviGray)
                                        if (!warningState.color.isNullOrBlank()) {
                                            warningColorRes = ResourceUtils.getColorByName(context, warningState.color)
                                        }
                                        val soleaName = resources.getString(R.string.landing_solea_name)
                                        // The icon name is the state's icon lowercased, or
                                        // "warning" by default, and is joined with the landing
                                        // solea name through StringUtils.concat with "_". The icon
                                        // color is the state's color name, or "hanoi" by default.
                                        var iconName = "warning"
                                        if (!warningState.icon.isNullOrBlank()) {
                                            iconName = warningState.icon.lowercase(Locale.getDefault())
                                        }
                                        var color = "hanoi"
                                        if (!warningState.color.isNullOrBlank()) {
                                            color = warningState.color
                                        }
                                        val item = SoleaItem.iconOf(StringUtils.concat("_", iconName, soleaName), soleaColorOf(color))
                                        applySoleaItem(warningIcon, item, true)
                                        warningText.text = warningState.text
                                        warningText.setTextColor(warningColorRes)
                                    }
                                    val table = listState.advantageState
                                    // Fills the teaser with badges and prices, or hides it when
                                    // the list state has no advantage data.
                                    applyAdvantageState(table, bundle, context)
                                }
                            }
                        }
                    }
                    DisplayType.SEGMENTED_LANDING -> {
                        useLayoutBinding { binding ->
                            binding.segmentedLanding.recycler.smoothScrollToPosition(0)
                        }
                    }
                    DisplayType.UPSALE_LANDING -> {
                        useLayoutBinding { binding ->
                            with(binding.upsaleLanding) {
                                val context = root.context
                                val resources = context.resources
                                val upsaleState = state.upsaleLandingState
                                if (upsaleState != null) {
                                    with(upsaleTitleInclude) {
                                        // Paints the second title part with a gradient from the
                                        // primary color to pandora. It runs from the top-left to
                                        // the measured width of titlePart2 at text-size height,
                                        // and CLAMP keeps the end colors beyond those bounds.
                                        upsaleTitlePart2.paint.setShader(
                                            LinearGradient(
                                                0f, 0f,
                                                upsaleTitlePart2.paint.measureText(upsaleState.titlePart2),
                                                upsaleTitlePart2.paint.textSize,
                                                intArrayOf(
                                                    resources.getColor(R.color.hi_tech_primary_default),
                                                    resources.getColor(R.color.pandora)
                                                ), null, Shader.TileMode.CLAMP
                                            )
                                        )
                                    }
                                    val group1 = upsaleState.iconGroup1
                                    with(upsaleIconsInclude) {
                                        // The old icons are cleared only when a non-empty group
                                        // arrives; a null or empty group leaves the previous icons
                                        // in place.
                                        if (group1 != null && !group1.isEmpty()) {
                                            upsaleIconsLeftBlock.removeAllViews()
                                            for (widget in upsaleState.iconGroup1) {
                                                LandingUtils.handleIconWidget(
                                                    context, widget, upsaleState.profileAvatar, upsaleState.profileName,
                                                    upsaleIconsLeftBlock
                                                )
                                            }
                                        }
                                        val group2 = upsaleState.iconGroup2
                                        if (group2 != null && !group2.isEmpty()) {
                                            val group = upsaleIconsRightBlock
                                            // The right block is a nullable binding field, present
                                            // only in some layout variants, so it is checked
                                            // before use.
                                            if (group != null) {
                                                group.removeAllViews()
                                                for (widget in group2) {
                                                    LandingUtils.handleIconWidget(
                                                        context, widget, upsaleState.profileAvatar,
                                                        upsaleState.profileName, upsaleIconsRightBlock
                                                    )
                                                }
                                            }
                                        }

                                        // At 600dp or less the teaser uses XL, above that XXL. The
                                        // size is set before the advantage data is applied.
                                        val horizontal = resources.configuration.screenWidthDp <= 600
                                        val landingBadgeSize = if (horizontal) SUBSCRIPTION_BADGE_SIZE_XL else SUBSCRIPTION_BADGE_SIZE_XXL
                                        upsaleAdvantage.setSize(landingBadgeSize)
                                        applyAdvantageState(
                                            upsaleState.advantageState,
                                            upsaleAdvantage, context
                                        )
                                    }

                                    // Below 1160dp width, the image resize waits until the button
                                    // container is laid out, because LandingScreenUpsaleRunnable
                                    // reads measured heights. Wider screens keep the sizes from
                                    // the layout.
                                    if (resources.configuration.screenWidthDp < 1160) {
                                        val upsaleRunnable = LandingScreenUpsaleRunnable(binding.upsaleLanding, resources)
                                        ru.valvonex.client.utils.ViewUtils.onLaidOut(upsaleButtonContainer, upsaleRunnable)
                                    }
                                    ImageViewBindings.setImageUrl(upsaleState.imageUrl, upsaleImage)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            },
            session.ofType(SegmentedLandingPlayerState::class.java).onEach { state ->
                mSegmentedAdapter?.mHasError = state.hasError
            }
        )
    }

    /**
     * Adapters are reattached first, then the saved scroll positions are restored into the filled
     * lists. The listeners added here are removed in onStop, so repeated start/stop cycles don't
     * stack them.
     */
    override fun onStart() {
        useLayoutBinding { binding ->
            ViewUtils.applyAdapter(binding.tableLanding.advantages, mTableAdapter)
            ViewUtils.applyAdapter(binding.listLanding.advantages, mListAdapter)
            ViewUtils.applyAdapter(binding.segmentedLanding.recycler, mSegmentedAdapter)
            ViewUtils.restoreScrollPosition(binding.tableLanding.advantages, mTableScrollState)
            ViewUtils.restoreScrollPosition(binding.listLanding.advantages, mListScrollState)
            ViewUtils.restoreScrollPosition(binding.segmentedLanding.recycler, mSegmentedScrollState)
            binding.segmentedLanding.recycler.addOnScrollListener(
                mSegmentedOnScrollChangedListener
            )
            binding.segmentedLanding.recycler.addOnVisibleItemsListener(
                mSegmentedOnVisibleItemsListener
            )
        }
    }

    /**
     * Runs in the reverse order of onStart. Listeners are removed, and positions are saved while
     * the adapters still hold items. Then the adapters are dropped and the bitmaps of the list
     * background, upsale image and avatar are released.
     */
    override fun onStop(isFinish: Boolean) {
        useLayoutBinding { binding ->
            binding.segmentedLanding.recycler.removeOnScrollListener(mSegmentedOnScrollChangedListener)
            binding.segmentedLanding.recycler.removeOnVisibleItemsListener(mSegmentedOnVisibleItemsListener)
            ViewUtils.saveScrollPosition(binding.tableLanding.advantages, mTableScrollState)
            ViewUtils.saveScrollPosition(binding.listLanding.advantages, mListScrollState)
            ViewUtils.saveScrollPosition(binding.segmentedLanding.recycler, mSegmentedScrollState)
            ViewUtils.applyAdapter(binding.tableLanding.advantages, null)
            ViewUtils.applyAdapter(binding.listLanding.advantages, null)
            ViewUtils.applyAdapter(binding.segmentedLanding.recycler, null)
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.listLanding.bgImage)
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.upsaleLanding.upsaleImage)
            // findViewWithTag returns the first match, so only one tagged avatar in the left icon
            // block has its image released.
            val avatarView = binding.upsaleLanding.upsaleIconsInclude.upsaleIconsLeftBlock.findViewWithTag<UiKitAvatar?>(
                "IconWidgetAvatar"
            )
            if (avatarView != null) {
                ApplyImageToViewCallback.clearBitmapAndRecycle(avatarView.getProfileImageView())
            }
        }
    }

    override fun onViewDestroy(currentBinding: LandingScreenLayoutBinding) {
    }

    /**
     * A null state hides the teaser. If any of the five required strings is null or blank, the
     * method returns without touching the teaser, which keeps its previous content and visibility.
     * Otherwise, badge styles and brands are looked up by name, prices get the currency suffix,
     * and the teaser is shown.
     */
    private fun applyAdvantageState(
        table: LandingAdvantageState?,
        bundle: UiKitSubscriptionBundleTeaser, context: Context
    ) {
        if (table == null) {
            ViewUtils.setViewVisible(bundle, false)
            return
        }
        val firstItemBadge = table.firstSubscriptionIcon
        if (firstItemBadge.isNullOrBlank()) {
            return
        }
        val firstItemBadgeStyle = table.firstSubscriptionIconStyle
        if (firstItemBadgeStyle.isNullOrBlank()) {
            return
        }
        val secondItemBadge = table.secondSubscriptionIcon
        if (secondItemBadge.isNullOrBlank()) {
            return
        }
        val secondItemBadgeStyle = table.secondSubscriptionIconStyle
        if (secondItemBadgeStyle.isNullOrBlank()) {
            return
        }
        val footnoteText = table.subtitle
        if (footnoteText.isNullOrBlank()) {
            return
        }
        // Style resources are found by name: the prefix "subscriptionBadgeBrand" or
        // "subscriptionBadgeStyle" plus the value passed through StringUtils.capitalizeFirst. The
        // first badge is resolved the same way as the second.
        val brand1 = ResourceUtils.getStyleId(
            context, "subscriptionBadgeBrand" + StringUtils.capitalizeFirst(
                firstItemBadge
            )
        )
        val style1 = ResourceUtils.getStyleId(
            context, "subscriptionBadgeStyle" + StringUtils.capitalizeFirst(
                table.firstSubscriptionIconStyle
            )
        )

        bundle.mFirstItemBadge.setStyle(style1)
        bundle.mFirstItemBadge.setBrand(brand1)

        val brand2 = ResourceUtils.getStyleId(
            context, "subscriptionBadgeBrand" + StringUtils.capitalizeFirst(
                table.secondSubscriptionIcon
            )
        )
        val style2 = ResourceUtils.getStyleId(
            context, "subscriptionBadgeStyle" + StringUtils.capitalizeFirst(
                table.secondSubscriptionIconStyle
            )
        )
        bundle.mSecondItemBadge.setStyle(style2)
        bundle.mSecondItemBadge.setBrand(brand2)

        // A blank symbol adds nothing; otherwise a space precedes it, so price "299" with symbol
        // "₽" becomes "299 ₽". The same suffix goes on every price, including the struck-out old
        // price.
        val currencySymbol = if (table.currencySymbol.isNullOrBlank()) "" else " " + table.currencySymbol
        bundle.setFirstItemPrimaryText(table.firstSubscriptionPrice + currencySymbol)
        bundle.setFirstItemSecondaryText(table.firstSubscriptionSubtitle)
        bundle.setSecondItemPrimaryText(table.secondSubscriptionPrice + currencySymbol)
        bundle.setSecondItemSecondaryText(table.secondSubscriptionSubtitle)
        bundle.setResultItemPrimaryText(table.bundlePrice + currencySymbol)
        bundle.setResultItemStrikeoutText(table.oldPrice + currencySymbol)
        bundle.setResultItemSecondaryText(footnoteText)
        ViewUtils.setViewVisible(bundle, true)
    }

    companion object {
        // size styles of the subscription bundle teaser
        private const val SUBSCRIPTION_BADGE_SIZE_XXL = 2132020166
        private const val SUBSCRIPTION_BADGE_SIZE_XL = 2132020167
    }
}
