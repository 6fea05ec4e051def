/*
 * Shows the final screen of a TV purchase flow, for both success and error outcomes. The factory
 * methods pack the purchase option, payment option, content or collection, purchase record,
 * outcome flags and any error into the fragment arguments. initializeDaggerComponent reads them
 * back and hands them to FinishPurchaseModule before injection. The injected
 * FinishPurchasePresenter is bound in onAttachView and initialized in onCreateView. It then fills
 * titles, buttons, icons, backgrounds and the content card through the FinishPurchaseView setters.
 * Back presses and button clicks go to the presenter, and onStopInner disposes it.
 */
package ru.valvonex.client.tv.ui.fragment.billing

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentFinishPurchaseBinding
import ru.valvonex.client.tv.di.billing.DaggerFinishPurchaseComponent
import ru.valvonex.client.tv.di.billing.FinishPurchaseModule
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenter
import ru.valvonex.client.tv.presentation.view.billing.FinishPurchaseView
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.MovieCollectionViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.userlists.PurchasedContentCardPresenter
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ViewUtils

/**
 * Serves as the FinishPurchaseView the presenter writes into and as the BackPressHandler; its
 * injected fields are usable only after initializeDaggerComponent has run.
 */
class FinishPurchaseFragment : BaseTvFragment<FragmentFinishPurchaseBinding>(), FinishPurchaseView, BackPressHandler {

    @Inject
    lateinit var mStrings: StringResourceWrapper

    @Inject
    lateinit var mPresenter: FinishPurchasePresenter

    companion object {
        /**
         * These keys are shared by the factories and initializeDaggerComponent; if a key changes
         * on one side only, the reading side sees that value as absent.
         */
        private const val EXTRA_KEY_PURCHASE_OPTION = "EXTRA_KEY_PURCHASE_OPTION"
        private const val EXTRA_KEY_PAYMENT_OPTION = "EXTRA_KEY_PAYMENT_OPTION"
        private const val EXTRA_KEY_PURCHASE = "EXTRA_KEY_PURCHASE"
        private const val EXTRA_KEY_WAS_SUBSCRIPTION = "EXTRA_KEY_WAS_SUBSCRIPTION"
        private const val EXTRA_KEY_WAS_PURCHASED = "EXTRA_KEY_WAS_PURCHASED"
        private const val EXTRA_KEY_CONTENT = "EXTRA_KEY_CONTENT"
        private const val EXTRA_KEY_CONTENT_CLASS = "EXTRA_KEY_CONTENT_CLASS"
        private const val EXTRA_KEY_COLLECTION_INFO = "EXTRA_KEY_COLLECTION_INFO"
        private const val EXTRA_KEY_ERROR = "EXTRA_KEY_ERROR"
        private const val EXTRA_KEY_ERROR_MESSAGE = "EXTRA_KEY_ERROR_MESSAGE"

        /**
         * Content variant: it forwards to the five-argument factory with no collection, so
         * EXTRA_KEY_WAS_SUBSCRIPTION is never written and later reads as false.
         */
        @JvmStatic
        fun newInstance(purhaseOption: PurchaseOption?, paymentOption: PaymentOption?,
                        content: IContent?, wasPurchased: Boolean): FinishPurchaseFragment {
            return newInstance(purhaseOption, paymentOption, content, null, wasPurchased)
        }

        /**
         * Collection variant of the factory above; Kotlin picks between these overloads by the
         * static type of the third argument, so a bare null there is ambiguous.
         */
        @JvmStatic
        fun newInstance(purhaseOption: PurchaseOption?, paymentOption: PaymentOption?,
                        content: CollectionInfo?, wasPurchased: Boolean): FinishPurchaseFragment {
            return newInstance(purhaseOption, paymentOption, null, content, wasPurchased)
        }

        /**
         * Each null argument is skipped, which leaves its key absent, and
         * initializeDaggerComponent then yields null for it.
         */
        fun newInstance(purhaseOption: PurchaseOption?, paymentOption: PaymentOption?,
                        content: IContent?, collection: CollectionInfo?,
                        wasPurchased: Boolean): FinishPurchaseFragment {
            val args = Bundle()
            purhaseOption?.let { PersistCache.writeToArgs(it, args, PurchaseOption::class.java, EXTRA_KEY_PURCHASE_OPTION) }
            paymentOption?.let { PersistCache.writeToArgs(it, args, PaymentOption::class.java, EXTRA_KEY_PAYMENT_OPTION) }
            content?.let {
                // The concrete class name is stored beside the content so
                // PersistCacheUtils.getIContent can rebuild the right IContent implementation,
                // which the interface type alone can't tell.
                args.putString(EXTRA_KEY_CONTENT_CLASS, it.javaClass.name)
                ru.valvonex.storage.PersistCache.writeToArgs(args, it.javaClass, it, EXTRA_KEY_CONTENT)
            }
            // Passes the runtime class of the collection rather than CollectionInfo::class.java,
            // so a subclass is written as itself.
            collection?.let { PersistCache.writeToArgs(it, args, it.javaClass, EXTRA_KEY_COLLECTION_INFO) }
            args.putBoolean(EXTRA_KEY_WAS_PURCHASED, wasPurchased)
            return FinishPurchaseFragment().apply {
                arguments = args
            }
        }

        /**
         * Purchase-record variant; it is the only factory that writes EXTRA_KEY_WAS_SUBSCRIPTION,
         * always as false, and it carries no content, collection or error.
         */
        @JvmStatic
        fun newInstance(purhaseOption: PurchaseOption?, paymentOption: PaymentOption?,
                        purchase: IviPurchase?, wasPurchased: Boolean): FinishPurchaseFragment {
            val args = Bundle()
            purhaseOption?.let { PersistCache.writeToArgs(it, args, PurchaseOption::class.java, EXTRA_KEY_PURCHASE_OPTION) }
            paymentOption?.let { PersistCache.writeToArgs(it, args, PaymentOption::class.java, EXTRA_KEY_PAYMENT_OPTION) }
            purchase?.let { PersistCache.writeToArgs(it, args, IviPurchase::class.java, EXTRA_KEY_PURCHASE) }
            args.putBoolean(EXTRA_KEY_WAS_SUBSCRIPTION, false)
            args.putBoolean(EXTRA_KEY_WAS_PURCHASED, wasPurchased)
            return FinishPurchaseFragment().apply {
                arguments = args
            }
        }

        /**
         * Error variant: it writes no payment option and no wasPurchased flag. The error code is
         * always written, so even 0 reaches the presenter, whereas the other factories leave that
         * key absent and it reads as -1.
         */
        @JvmStatic
        fun newInstance(purhaseOption: PurchaseOption?, content: IContent?,
                        collection: CollectionInfo?, error: Int,
                        errorMessage: String?): FinishPurchaseFragment {
            val args = Bundle().apply {
                purhaseOption?.let { PersistCache.writeToArgs(it, this, PurchaseOption::class.java, EXTRA_KEY_PURCHASE_OPTION) }
                content?.let {
                    putString(EXTRA_KEY_CONTENT_CLASS, it.javaClass.name)
                    ru.valvonex.storage.PersistCache.writeToArgs(this, it.javaClass, it, EXTRA_KEY_CONTENT)
                }
                collection?.let { PersistCache.writeToArgs(it, this, it.javaClass, EXTRA_KEY_COLLECTION_INFO) }
                putInt(EXTRA_KEY_ERROR, error)
                putString(EXTRA_KEY_ERROR_MESSAGE, errorMessage)
            }
            return FinishPurchaseFragment().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_finish_purchase
    }

    /**
     * The presenter's answer decides whether this back press is consumed here.
     */
    override fun handleBackPressed(): Boolean {
        return mPresenter.handleBackPressed()
    }

    /**
     * This must run before any use of mPresenter or mStrings, since inject at the end fills both
     * lateinit fields; arguments!! throws if the fragment was made without arguments.
     */
    override fun initializeDaggerComponent() {
        val args = arguments!!
        // Each value is decoded only when its key exists; a missing key gives null without
        // touching PersistCache.
        val purchaseOption = if (args.containsKey(EXTRA_KEY_PURCHASE_OPTION)) {
            // Falls back to the base class when the stored class name can't be resolved
            val optionClass: Class<*> = try {
                Class.forName(args.getString(EXTRA_KEY_PURCHASE_OPTION))
            } catch (e: Exception) {
                PurchaseOption::class.java
            }
            PersistCache.readFromArgs(args, EXTRA_KEY_PURCHASE_OPTION, optionClass) as PurchaseOption?
        } else {
            null
        }
        // The payment option is read with a fixed class and no class lookup.
        val paymentOption: PaymentOption? = if (args.containsKey(EXTRA_KEY_PAYMENT_OPTION)) {
            PersistCache.readFromArgs(args, EXTRA_KEY_PAYMENT_OPTION,
                    PaymentOption::class.java) as PaymentOption?
        } else {
            null
        }
        val collectionInfo: CollectionInfo? = if (args.containsKey(EXTRA_KEY_COLLECTION_INFO)) {
            val collectionClass: Class<*> = try {
                Class.forName(args.getString(EXTRA_KEY_COLLECTION_INFO))
            } catch (e: Exception) {
                CollectionInfo::class.java
            }
            PersistCache.readFromArgs(args, EXTRA_KEY_COLLECTION_INFO, collectionClass) as CollectionInfo?
        } else {
            null
        }
        // The content is rebuilt from the two keys that the factories always write together.
        val content: IContent? = if (args.containsKey(EXTRA_KEY_CONTENT)) {
            PersistCacheUtils.getIContent(EXTRA_KEY_CONTENT, EXTRA_KEY_CONTENT_CLASS, args)
        } else {
            null
        }
        val purchase: IviPurchase? = if (args.containsKey(EXTRA_KEY_PURCHASE)) {
            val purchaseClass: Class<*> = try {
                Class.forName(args.getString(EXTRA_KEY_PURCHASE))
            } catch (e: Exception) {
                IviPurchase::class.java
            }
            PersistCache.readFromArgs(args, EXTRA_KEY_PURCHASE, purchaseClass) as IviPurchase?
        } else {
            null
        }
        // These defaults cover factories that skip a key. The error factory writes no flags, so
        // both Booleans are false. The success factories write no error, so errorCode is -1 and
        // errorMessage is null.
        val wasSubscription = args.getBoolean(EXTRA_KEY_WAS_SUBSCRIPTION, false)
        val wasPurchased = args.getBoolean(EXTRA_KEY_WAS_PURCHASED, false)
        val errorCode = args.getInt(EXTRA_KEY_ERROR, -1)
        val errorMessage: String? = args.getString(EXTRA_KEY_ERROR_MESSAGE)
        // Argument order must match FinishPurchaseModule; wasSubscription and wasPurchased are
        // both Boolean, so swapping them would still compile.
        DaggerFinishPurchaseComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .finishPurchaseModule(FinishPurchaseModule(purchaseOption, paymentOption, purchase,
                        wasSubscription, content, collectionInfo, wasPurchased, errorCode,
                        errorMessage))
                .build()
                .inject(this)
    }

    override fun onAttachView() {
        // Binding lets the presenter call the view setters below.
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentFinishPurchaseBinding) {
        val mBinding: FragmentFinishPurchaseBinding = binding as FragmentFinishPurchaseBinding
        // The listeners are attached before initialize, so the buttons are wired before the
        // presenter fills them.
        mBinding.mainButton.setOnClickListener { mPresenter.onMainButtonClick() }
        mBinding.secondButton.setOnClickListener { mPresenter.onSecondButtonClick() }
        mPresenter.initialize()
    }

    override fun onDestroyView() {
        // The background bitmap is cleared before the base class tears the view down, while
        // mLayoutBinding is still reachable.
        JustLoadCallback.clearBitmap(mLayoutBinding.background.getDrawable())
        super.onDestroyView()
    }

    override fun onDetachView() {
        // Only the presenter's bound flag is cleared here; no other presenter state is reset.
        mPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        // Focus goes to the first visible button, so the main button wins when both are shown.
        // When neither is shown, the root takes focus.
        if (ViewUtils.isVisible(mLayoutBinding.mainButton)) {
            mLayoutBinding.mainButton.requestFocus()
        } else if (ViewUtils.isVisible(mLayoutBinding.secondButton)) {
            mLayoutBinding.secondButton.requestFocus()
        } else {
            mLayoutBinding.root.requestFocus()
        }
        // The presenter is told about the start only after focus is placed.
        mPresenter.onStartInner()
    }

    override fun onStopInner() {
        // The presenter is disposed on every stop, not only when the view is destroyed.
        mPresenter.dispose()
    }

    override fun setBackground(background: Bitmap?) {
        mLayoutBinding.background.setImageBitmap(background)
    }

    override fun setBroadcastTeamLogos(logos: Bitmap?) {
        // Visibility is only ever turned on here; if this is never called, the logos keep their
        // layout visibility.
        mLayoutBinding.teamLogos.setImageBitmap(logos)
        ViewUtils.setViewVisible(mLayoutBinding.teamLogos, true)
    }

    override fun setCollectionInfoData(data: CollectionInfo?) {
        // A fresh card presenter builds one view, binds the collection into it and appends it to
        // the content container. A second call, or a call together with setContentData, adds
        // another card rather than replacing the first.
        val presenter = MovieCollectionViewPresenter(context)
        val viewHolder = presenter.onCreateViewHolder(mLayoutBinding.content)
        presenter.onBindViewHolder(viewHolder.view as ViewGroup, data)
        // The card can't take focus, so focus stays on the buttons.
        viewHolder.view.isFocusable = false
        mLayoutBinding.content.addView(viewHolder.view)
        ViewUtils.setViewVisible(mLayoutBinding.content, true)
    }

    override fun setComments(comments: Array<String?>?) {
        // A null or empty array hides the list. Otherwise each string becomes one row built from
        // the view_bullet layout.
        if (comments != null && comments.isNotEmpty()) {
            mLayoutBinding.comments.adapter = ArrayAdapter(requireContext(), R.layout.view_bullet, comments)
            // Focus is blocked in both focus modes, so the list never pulls focus away from the
            // buttons.
            mLayoutBinding.comments.isFocusable = false
            mLayoutBinding.comments.isFocusableInTouchMode = false
            ViewUtils.showView(mLayoutBinding.comments)
        } else {
            ViewUtils.hideView(mLayoutBinding.comments)
        }
    }

    override fun setContentData(content: IContent?) {
        // This is the same flow as setCollectionInfoData, but with a purchased-content card, and
        // it likewise appends without clearing earlier views.
        val presenter = PurchasedContentCardPresenter(context, mStrings, true)
        val viewHolder = presenter.onCreateViewHolder(mLayoutBinding.content)
        presenter.onBindViewHolder(viewHolder.view as ViewGroup, content)
        viewHolder.view.isFocusable = false
        mLayoutBinding.content.addView(viewHolder.view)
        ViewUtils.setViewVisible(mLayoutBinding.content, true)
    }

    override fun setIsSubscription(isSubscription: Boolean) {
        // The two modes are exclusive. true shows the subscription background and features and
        // hides the gradient and image background; false does the reverse.
        ViewUtils.setViewVisible(mLayoutBinding.gradient, !isSubscription)
        ViewUtils.setViewVisible(mLayoutBinding.subscriptionBackground, isSubscription)
        ViewUtils.setViewVisible(mLayoutBinding.background, !isSubscription)
        ViewUtils.setViewVisible(mLayoutBinding.subscriptionFeatures, isSubscription)
    }

    override fun setIsSuccess(isSuccess: Boolean) {
        // Exactly one of the two icons is shown.
        ViewUtils.setViewVisible(mLayoutBinding.errorIcon, !isSuccess)
        ViewUtils.setViewVisible(mLayoutBinding.successIcon, isSuccess)
    }

    override fun setMainButton(mainButton: String?) {
        mLayoutBinding.mainButton.setTitle(mainButton)
        // A null or empty title hides the button, which also changes which view onStartInner
        // focuses.
        ViewUtils.setViewVisible(mLayoutBinding.mainButton, !TextUtils.isEmpty(mainButton))
    }

    override fun setSecondButton(secondButotn: String?) {
        mLayoutBinding.secondButton.setTitle(secondButotn)
        // The same rule applies as for the main button, so hiding both buttons sends focus to the
        // root.
        ViewUtils.setViewVisible(mLayoutBinding.secondButton,
                !TextUtils.isEmpty(secondButotn))
    }

    override fun setSubtitle(subtitle: String?) {
        mLayoutBinding.subtitle.text = subtitle
        // A null or empty subtitle hides its view instead of showing a blank line.
        ViewUtils.setViewVisible(mLayoutBinding.subtitle,
                !TextUtils.isEmpty(subtitle))
    }

    override fun setTitle(title: String?) {
        mLayoutBinding.title.text = title
        // The title follows the same hide-when-empty rule as the subtitle.
        ViewUtils.setViewVisible(mLayoutBinding.title,
                !TextUtils.isEmpty(title))
    }
}
