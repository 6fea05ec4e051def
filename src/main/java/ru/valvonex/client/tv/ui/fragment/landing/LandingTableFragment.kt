/*
 * Shows a subscription landing laid out as a feature table on TV and serves as the view of its
 * injected presenter. newInstance packs the subscription id, a start-popup flag and the auth
 * context into arguments, which initializeDaggerComponent reads to build the landing component and
 * inject the presenter. onCreateView wires the features adapter and routes every click to the
 * presenter, which then pushes content back through the view methods below. The presenter is bound
 * on attach, marked unbound on detach, started on start and disposed on stop.
 */
package ru.valvonex.client.tv.ui.fragment.landing

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentLandingTableBinding
import ru.valvonex.client.tv.di.landing.DaggerLandingComponent
import ru.valvonex.client.tv.di.landing.LandingModule
import ru.valvonex.client.tv.presentation.presenter.landing.LandingTablePresenter
import ru.valvonex.client.tv.presentation.view.landing.LandingTableView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.tv.ui.fragment.landing.table.LandingTableAdapter
import ru.valvonex.client.utils.SubscriptionUtils
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.state.TabularLandingAdvantageState
import ru.valvonex.models.screen.state.landing.TabularLandingSubBenefitState
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.utils.UiKitIconsLoader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

class LandingTableFragment : BaseTvFragment<ViewDataBinding>(), LandingTableView, BackPressHandler {

    /**
     * Set only by the inject call in initializeDaggerComponent, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mLandingTablePresenter: LandingTablePresenter

    /**
     * Created in onCreateView, so setFeaturesData or showLimitations called before the view exists
     * would throw on this lateinit field.
     */
    private lateinit var mFeaturesAdapter: LandingTableAdapter

    override fun initializeDaggerComponent() {
        // Throws a NullPointerException if the fragment was created without an arguments bundle,
        // as newInstance always supplies.
        val arguments = arguments!!
        // Falls back to 6 when the key is missing from the bundle.
        val subscriptionId = arguments.getInt(EXTRA_KEY_SUBSCRIPTION_ID, 6)
        val isStartPopup = arguments.getBoolean(EXTRA_KEY_IS_START_POPUP, false)
        // Must use the same key and class that newInstance passes to PersistCache.writeToArgs, or
        // the auth context is not found.
        val authContext = PersistCache.readFromArgs(arguments, KEY_AUTH_CONTEXT, AuthContext::class.java)
        DaggerLandingComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .landingModule(LandingModule(subscriptionId, isStartPopup, authContext))
                .build()
                .inject(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_landing_table
    }

    override fun onCreateView(binding: ViewDataBinding) {
        // The cast relies on getLayoutID returning fragment_landing_table, whose generated binding
        // is FragmentLandingTableBinding.
        val tableBinding = binding as FragmentLandingTableBinding
        mFeaturesAdapter = LandingTableAdapter()
        tableBinding.featuresList.adapter = mFeaturesAdapter
        tableBinding.featuresList.layoutManager = LinearLayoutManager(context)
        // Keeps the list itself from taking focus, so focus stays on the focusable buttons and
        // links.
        tableBinding.featuresList.isFocusable = false

        // Both action buttons call the same presenter callback; setBaseLanding shows actionButton,
        // while setManySubscriptionsLanding hides it and shows actionButtonManySubs instead.
        tableBinding.actionButton.setOnClickListener { mLandingTablePresenter.onActionButtonClick() }
        tableBinding.actionButtonManySubs.setOnClickListener { mLandingTablePresenter.onActionButtonClick() }
        tableBinding.activateCertificateLink.setOnClickListener({ mLandingTablePresenter.onActivateCertificateClick() })
        tableBinding.hasSubscriptionLink.setOnClickListener { mLandingTablePresenter.onHasSubscriptionClick() }
    }

    override fun onAttachView() {
        mLandingTablePresenter.bind(this)
    }

    override fun onDetachView() {
        // Only clears the presenter's bound flag rather than calling an unbind method.
        mLandingTablePresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mLandingTablePresenter.onStart()
    }

    override fun onStopInner() {
        // Disposes presenter work on every stop; onStartInner restarts it through onStart when the
        // fragment starts again.
        mLandingTablePresenter.dispose()
    }

    override fun handleBackPressed(): Boolean {
        mLandingTablePresenter.onBackPressed()
        // The presenter is notified of the press, but false is always returned to the caller.
        return false
    }

    override fun setBaseLanding(title: String?, subtitle: String?, actionBText: String?, footerDescription: String?) {
        val mLayoutBinding = mLayoutBinding as FragmentLandingTableBinding
        setTitle(title)
        setSubtitle(subtitle)
        // A null text leaves the action button as it was, so it is neither retitled nor hidden
        // here.
        if (actionBText != null) {
            mLayoutBinding.actionButton.setTitle(actionBText)
            ViewUtils.setViewVisible(mLayoutBinding.actionButton, true)
        }
        // A null footer leaves the view untouched, while an empty string sets the text and then
        // hides the view.
        if (footerDescription != null) {
            mLayoutBinding.landingFooterDescription.text = footerDescription
            ViewUtils.setViewVisible(mLayoutBinding.landingFooterDescription, !TextUtils.isEmpty(footerDescription))
        }
    }

    override fun setFeaturesData(featuresData: List<TabularLandingAdvantageState>) {
        // Replaces the whole list and rebinds every row, with no diffing.
        mFeaturesAdapter.mFeaturesData = featuresData
        mFeaturesAdapter.notifyDataSetChanged()
    }

    override fun showLimitations(show: Boolean) {
        val mLayoutBinding = mLayoutBinding as FragmentLandingTableBinding
        // When hidden, the headers become INVISIBLE rather than GONE, so they keep their space in
        // the layout.
        ViewUtils.setViewVisible(mLayoutBinding.headersContainer, show, View.INVISIBLE)
        mFeaturesAdapter.mShowLimitations = show
    }

    override fun showCertificateLink(show: Boolean, text: CharSequence?) {
        val mLayoutBinding = mLayoutBinding as FragmentLandingTableBinding
        ViewUtils.setViewVisible(mLayoutBinding.activateCertificateLink, show)
        // A null or empty text keeps the current label, but visibility still follows show.
        if (!TextUtils.isEmpty(text)) {
            mLayoutBinding.activateCertificateLink.setText(text.toString())
        }
    }

    override fun showHasSubscriptionLink(show: Boolean, text: CharSequence?) {
        val mLayoutBinding = mLayoutBinding as FragmentLandingTableBinding
        ViewUtils.setViewVisible(mLayoutBinding.hasSubscriptionLink, show)
        if (!TextUtils.isEmpty(text)) {
            mLayoutBinding.hasSubscriptionLink.setText(text.toString())
        }
    }

    override fun setManySubscriptionsLanding(subBenefitState: TabularLandingSubBenefitState?,
                                             warning: LandingWidget?, backgroundImage: String?, title: String?, subtitle: String?, actionButtonText: String?) {

        val mLayoutBinding = mLayoutBinding as FragmentLandingTableBinding
        val resources = requireContext().resources

        // Both offsets are read in pixels from dimension resources; the same horizontal padding is
        // applied to the main container and to the footer.
        val horizontalOffset = resources.getDimensionPixelSize(R.dimen.landing_many_subs_offset)
        val topMargin = resources.getDimensionPixelSize(R.dimen.element_spacing_20)

        mLayoutBinding.mainFragment.setPadding(horizontalOffset, 0, horizontalOffset, 0)
        val newLayoutParams = mLayoutBinding.featuresList.layoutParams as RelativeLayout.LayoutParams
        // Changes the margins on the list's existing RelativeLayout params object in place.
        newLayoutParams.setMargins(0, topMargin, 0, 0)
        mLayoutBinding.mainFragment.gravity = Gravity.CENTER
        mLayoutBinding.footerContainer.setPadding(horizontalOffset, 0, horizontalOffset, 0)

        // Swaps the base layout for the many-subscriptions variant by hiding the regular button
        // and both column titles.
        ViewUtils.setViewVisible(mLayoutBinding.actionButton, false)
        ViewUtils.setViewVisible(mLayoutBinding.withSubscriptionTitle, false)
        ViewUtils.setViewVisible(mLayoutBinding.withoutSubscriptionTitle, false)

        ViewUtils.setViewVisible(mLayoutBinding.fragmentTitle, true)
        mLayoutBinding.fragmentTitle.text = title
        ViewUtils.setViewVisible(mLayoutBinding.fragmentSubtitle, true)
        mLayoutBinding.fragmentSubtitle.text = subtitle

        ViewUtils.setViewVisible(mLayoutBinding.bgImage, true)
        ViewUtils.setViewVisible(mLayoutBinding.gradientView, true)
        // The background colour goes on parentView; the safe call skips it when that view is null.
        ContextCompat.getColor(requireContext(), R.color.ibiza)
                .let {
                    parentView?.setBackgroundColor(it)
                }
        // Loads the image asynchronously, and the callback applies it to bgImage when it arrives.
        ImageFetcher.getInstance().loadImage(backgroundImage, ApplyImageToViewCallback(mLayoutBinding.bgImage))

        mLayoutBinding.actionButtonManySubs.setTitle(actionButtonText)
        ViewUtils.setViewVisible(mLayoutBinding.actionButtonManySubs, true)

        warning?.let { landingWarning ->
            val iconName = landingWarning.icon
            val warningText = landingWarning.text
            val colorString = landingWarning.color

            // The warning block is shown only when both colour and icon are present; otherwise it
            // keeps its current visibility.
            if (colorString != null && iconName != null) {
                val context = context
                Assert.assertNotNull(context)
                Assert.assertFalse(TextUtils.isEmpty(colorString))
                // The warning colour comes as a colour resource name
                val identifier =
                        if (context != null) context.resources.getIdentifier(colorString, "color", context.packageName) else 0

                // With no resource found, textColor stays 0, which as an ARGB int is fully
                // transparent.
                val textColor = if (identifier > 0) context!!.resources.getColor(identifier) else 0

                // The icon size is read from a string resource and passed to the loader as a
                // string.
                val iconSizePx = requireContext().resources.getString(R.string.tabular_landing_warning_icon_size)
                // The icon name is lowercased with the default locale before lookup; the raw
                // colour string goes to the loader as given, and the drawable is set in the
                // callback.
                UiKitIconsLoader.loadDrawableByName(context, iconName.lowercase(Locale.getDefault()), iconSizePx, colorString, UiKitIconsLoader.Type.ICON) { drawable ->
                    mLayoutBinding.landingWarningIcon.setImageDrawable(drawable)
                }
                mLayoutBinding.landingWarningText.text = warningText
                mLayoutBinding.landingWarningText.setTextColor(textColor)
                ViewUtils.setViewVisible(mLayoutBinding.landingWarningBlock, true)
            }
        }
        // With a null benefit state, the benefit view is not touched and keeps its current
        // visibility.
        subBenefitState?.let {
            val view = mLayoutBinding.subscriptionBenefit
            val context = requireContext()
            // Each badge's brand and style are resolved separately from the state's icon and style
            // values, using the current context.
            val firstBrand = SubscriptionUtils.getBadgeBrand(context, it.firstSubscriptionIcon)
            val firstStyle = SubscriptionUtils.getBadgeStyle(context, it.firstSubscriptionIconStyle)
            view.mFirstItemBadge.apply {
                setStyle(firstStyle)
                setBrand(firstBrand)
            }
            val secondBrand = SubscriptionUtils.getBadgeBrand(context, it.secondSubscriptionIcon)
            val secondStyle = SubscriptionUtils.getBadgeStyle(context, it.secondSubscriptionIconStyle)
            view.mSecondItemBadge.apply {
                setStyle(secondStyle)
                setBrand(secondBrand)
            }

            // Gives a leading space, so a price of "299" with symbol "₽" renders as "299 ₽"; every
            // price line below uses it.
            val currencySymbol = " ${it.currencySymbol}"
            view.setFirstItemPrimaryText(it.firstSubscriptionPrice + currencySymbol)
            view.setFirstItemSecondaryText(it.firstSubscriptionSubtitle)
            view.setSecondItemPrimaryText(it.secondSubscriptionPrice + currencySymbol)
            view.setSecondItemSecondaryText(it.secondSubscriptionSubtitle)
            view.setResultItemPrimaryText(it.bundlePrice + currencySymbol)
            // The old price uses the same suffix and is shown as strikeout text next to the bundle
            // price.
            view.setResultItemStrikeoutText(it.oldPrice + currencySymbol)
            view.setResultItemSecondaryText(it.subtitle)
            ViewUtils.setViewVisible(view, true)
        }
    }

    companion object {
        private const val EXTRA_KEY_SUBSCRIPTION_ID = "EXTRA_KEY_SUBSCRIPTION_ID"
        private const val EXTRA_KEY_IS_START_POPUP = "EXTRA_KEY_IS_START_POPUP"
        private const val KEY_AUTH_CONTEXT = "key_auth_context"

        @JvmStatic
        fun newInstance(subscriptionId: Int, isStartPopup: Boolean, authContext: AuthContext?): Fragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_KEY_SUBSCRIPTION_ID, subscriptionId)
            bundle.putBoolean(EXTRA_KEY_IS_START_POPUP, isStartPopup)
            PersistCache.writeToArgs(authContext, bundle, AuthContext::class.java, KEY_AUTH_CONTEXT)
            val landingFragment = LandingTableFragment()
            landingFragment.arguments = bundle
            return landingFragment
        }
    }
}
