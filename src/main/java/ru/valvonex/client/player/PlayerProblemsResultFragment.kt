/*
 * Shows the result screen after a player problem report, in one of two layouts chosen by whether
 * the report came from closing the player. Arguments built by newInstance carry the report data
 * and an error flag; initializeDaggerComponent reads them, picks the layout and builds the
 * injector that supplies the presenter. onCreateView then collects the shared views from whichever
 * binding was inflated, wires the action button and starts the presenter. The presenter drives the
 * screen through the setters, and the fragment passes back presses, detach and stop on to it.
 */
package ru.valvonex.client.player

import ru.valvonex.client.appcore.AppComponentHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsResultBinding
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsResultEmbedBinding
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsResultView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class PlayerProblemsResultFragment : BaseTvFragment<ViewDataBinding>(), PlayerProblemsResultView,
    BackPressHandler {
    @Inject
    lateinit var mPresenter: PlayerProblemsResultPresenter
    /**
     * Set only in initializeDaggerComponent; getLayoutID reads it, so the layout choice is only
     * correct after injection has run.
     */
    private var mIsPlayerClosing = false

    /**
     * These are filled by onCreateView from either binding; if the binding is neither type, they
     * stay unset and the first access throws.
     */
    private lateinit var mActionBtn: UiKitButton
    private lateinit var mEmail: UiKitTextView
    private lateinit var mPhone: UiKitTextView
    private lateinit var mSite: UiKitTextView
    private lateinit var mTitle: UiKitTextView
    private lateinit var mMessage: UiKitTextView
    private lateinit var mIcon: ImageView

    override fun getLayoutID(): Int {
        return if (mIsPlayerClosing) R.layout.fragment_player_problems_result else R.layout.fragment_player_problems_result_embed
    }

    override fun inflateHeader(inflater: LayoutInflater, layout: FrameLayout?): View? {
        return null
    }

    override fun initializeDaggerComponent() {
        // Both keys must match those written in newInstance. A missing "data" entry makes the !!
        // below throw before injection.
        val data =
            PersistCache.readFromArgs("data", ReportProblemData::class.java, arguments) as ReportProblemData?
        mIsPlayerClosing = data!!.isFromOnClosePlayer
        val hasError = arguments!!.getBoolean("has_error")
        // The report data and error flag go into the module, so the injected presenter gets them
        // rather than reading the arguments itself.
        DaggerPlayerProblemsComponent.builder().playerProblemsModule(
            PlayerProblemsModule(
                data, hasError
            )
        ).mainComponent(AppComponentHolder.getInstance().mainComponent).build().inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: ViewDataBinding) {
        if (binding is FragmentPlayerProblemsResultBinding) {
            // Both layouts expose the same view ids, so the branches differ only in the background
            // and binding type.
            parentView?.setBackgroundResource(R.drawable.fon_128_20)
            mActionBtn = binding.action
            mEmail = binding.email
            mPhone = binding.phone
            mSite = binding.site
            mTitle = binding.title
            mMessage = binding.message
            mIcon = binding.resultIcon
        } else if (binding is FragmentPlayerProblemsResultEmbedBinding) {
            parentView?.setBackgroundResource(R.drawable.fon_m_96_96_96)
            mActionBtn = binding.action
            mEmail = binding.email
            mPhone = binding.phone
            mSite = binding.site
            mTitle = binding.title
            mMessage = binding.message
            mIcon = binding.resultIcon
        }
        mActionBtn.setOnClickListener(View.OnClickListener { v: View ->
            mPresenter.onActionButtonClick()
        })
        // Called last so every view field is assigned before the presenter pushes text and icons
        // through the setters.
        mPresenter.initialize()
    }

    override fun onDetachView() {
        // Only the presenter's bound flag is cleared here; it is not disposed until onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // Always returns true after delegating, whatever the presenter does with the press.
        return true
    }

    override fun setActionTitle(title: String) {
        mActionBtn.setTitle(title)
    }

    override fun setIcon(iconRes: Int) {
        mIcon.setImageResource(iconRes)
    }

    override fun setMessage(message: String) {
        mMessage.text = message
    }

    override fun setSupportData(phone: String, email: String?, site: String?) {
        // TextUtils.isEmpty treats null and "" alike, so a null email hides its view while its
        // text is still set to null below.
        ViewUtils.setViewVisible(mPhone, !TextUtils.isEmpty(phone))
        ViewUtils.setViewVisible(mEmail, !TextUtils.isEmpty(email))
        ViewUtils.setViewVisible(mSite, !TextUtils.isEmpty(site))
        mPhone.text = phone
        mEmail.text = email
        mSite.text = site
    }

    override fun setTitle(title: String) {
        mTitle.text = title
    }

    companion object {
        @JvmStatic
        fun newInstance(
            data: ReportProblemData,
            hasError: Boolean
        ): PlayerProblemsResultFragment {
            // The "data" and "has_error" keys are the ones initializeDaggerComponent reads back.
            val args = Bundle()
            PersistCache.writeToArgs(args, ReportProblemData::class.java, data, "data")
            args.putBoolean("has_error", hasError)
            val fragment = PlayerProblemsResultFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
