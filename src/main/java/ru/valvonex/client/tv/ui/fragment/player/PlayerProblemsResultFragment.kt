/*
 * Shows the result of a player problem report, either as a full dialog or as a panel embedded in
 * the player, with an icon, title, message, action button and optional support contacts. Reading
 * the arguments and building the Dagger component has to come first, since that step sets the flag
 * that picks the layout. onCreateView then wires the widgets from whichever binding was inflated
 * and starts the presenter. The PlayerProblemsResultView setters fill those widgets, and the
 * presenter is bound on attach, marked unbound on detach and disposed on stop.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.widget.FrameLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding


import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsResultBinding
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsResultEmbedBinding
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsResultView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class PlayerProblemsResultFragment : BaseTvFragment<ViewDataBinding>(),
    PlayerProblemsResultView, BackPressHandler {

    private lateinit var mActionBtn: UiKitButton
    private lateinit var mEmail: UiKitTextView
    private lateinit var mIcon: ImageView
    /**
     * Stays false until initializeDaggerComponent copies isFromOnClosePlayer from the report data,
     * and it is the only input to the layout choice.
     */
    private var mIsPlayerClosing: Boolean = false
    private lateinit var mMessage: UiKitTextView
    private lateinit var mPhone: UiKitTextView

    lateinit var mPresenter: PlayerProblemsResultPresenter

    private lateinit var mSite: UiKitTextView
    private lateinit var mTitle: UiKitTextView

    override fun getLayoutID(): Int {
        // A report opened while the player is closing gets the full dialog layout. Otherwise the
        // embedded layout is used, which is also what this returns if it runs before
        // initializeDaggerComponent.
        return if (mIsPlayerClosing) {
            R.layout.fragment_player_problems_result
        } else {
            R.layout.fragment_player_problems_result_embed
        }
    }

    override fun initializeDaggerComponent() {
        // The report data under the "data" key and the "has_error" flag both go into
        // PlayerProblemsModule, so the injected presenter is built around them.
        val data = PersistCache.readFromArgs(arguments, "data", ReportProblemData::class.java)
        mIsPlayerClosing = data.isFromOnClosePlayer
        // Throws NullPointerException when the fragment has no arguments, and yields false when
        // the key is missing.
        val hasErrorWhileReport = arguments!!.getBoolean("has_error")
        val playerProblemsModule = PlayerProblemsModule(data, hasErrorWhileReport)
        DaggerPlayerProblemsComponent.builder()
            .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
            .playerProblemsModule(playerProblemsModule)
            .build()
            .inject(this)
    }

    override fun onCreateView(binding: ViewDataBinding) {
        // Both bindings expose the same widgets, so only the background differs between the
        // branches. Any other binding type leaves the lateinit fields unset, and the
        // click-listener line below then throws UninitializedPropertyAccessException.
        when (binding) {
            is FragmentPlayerProblemsResultBinding -> {
                parentView?.setBackgroundResource(R.drawable.dialog_default_bg)
                mActionBtn = binding.action
                mEmail = binding.email
                mPhone = binding.phone
                mSite = binding.site
                mTitle = binding.title
                mMessage = binding.message
                mIcon = binding.resultIcon
            }

            is FragmentPlayerProblemsResultEmbedBinding -> {
                parentView?.setBackgroundResource(R.drawable.tv_player_problems_embed_bg)
                mActionBtn = binding.action
                mEmail = binding.email
                mPhone = binding.phone
                mSite = binding.site
                mTitle = binding.title
                mMessage = binding.message
                mIcon = binding.resultIcon
            }
        }
        // Set after the branches so it applies to either layout, and initialize runs only once
        // every widget field has been assigned.
        mActionBtn.setOnClickListener { mPresenter.onActionButtonClick() }
        mPresenter.initialize(null)
    }

    /**
     * Only clears the presenter's bound flag, and the presenter is kept until onStopInner disposes
     * it.
     */
    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so each contact row is hidden when its value is
     * missing and shown otherwise, while its text is set either way.
     */
    override fun setSupportData(phone: String?, email: String?, site: String?) {
        ViewUtils.setViewVisible(mPhone, !TextUtils.isEmpty(phone))
        ViewUtils.setViewVisible(mEmail, !TextUtils.isEmpty(email))
        ViewUtils.setViewVisible(mSite, !TextUtils.isEmpty(site))
        mPhone.text = phone
        mEmail.text = email
        mSite.text = site
    }

    /**
     * Always returns true, so the back press is consumed here and the presenter decides what
     * happens next.
     */
    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        return true
    }

    /**
     * No header view is inflated for this screen.
     */
    override fun inflateHeader(inflater: LayoutInflater, parent: FrameLayout?): View? = null

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun setActionTitle(title: String?) {
        mActionBtn.setTitle(title)
    }

    override fun setIcon(resId: Int) {
        mIcon.setImageResource(resId)
    }

    override fun setMessage(message: String?) {
        mMessage.text = message
    }

    override fun setTitle(title: String?) {
        mTitle.text = title
    }
}
