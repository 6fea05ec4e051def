/*
 * A TV fragment that shows a QR code image and a styled user id hint for reporting player
 * problems. Its Dagger component is built from ReportProblemData read out of the fragment
 * arguments. The presenter is bound on attach and initialized when the view is created. On detach
 * only its bound flag is cleared, and it is disposed on stop. Back presses go to the presenter,
 * which fills the view through setQrCodeUrl and setUserId.
 */
package ru.valvonex.client.player

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsQrCodeBinding
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsQrCodeView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler

class PlayerProblemsQrCodeFragment : BaseTvFragment<FragmentPlayerProblemsQrCodeBinding>(),
    PlayerProblemsQrCodeView, BackPressHandler {

    @Inject
    lateinit var mPresenter: PlayerProblemsQrCodePresenter

    override fun initializeDaggerComponent() {
        // With no stored data under KEY_DATA, a default ReportProblemData is used, so the module
        // always gets an argument.
        val data = PersistCache.readFromArgs(KEY_DATA, ReportProblemData::class.java, arguments) as ReportProblemData? ?: ReportProblemData()
        DaggerPlayerProblemsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .playerProblemsModule(PlayerProblemsModule(data))
            .build()
            .inject(this)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentPlayerProblemsQrCodeBinding) {
        mPresenter.initialize()
        // Clears the parent's background; nothing happens when parentView is null.
        parentView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDetachView() {
        // The presenter is not unbound here; it only stops counting itself as bound, and its
        // disposal waits for onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_player_problems_qr_code
    }


    override fun inflateHeader(inflater: LayoutInflater, layout: FrameLayout?): View? {
        // This screen has no header.
        return null
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // The press is forwarded but not reported as consumed, so the caller's own back handling
        // still runs.
        return false
    }

    override fun setQrCodeUrl(url: String?) {
        ImageViewBindings.setImageUrl(url, mLayoutBinding.qrCodeImage)
    }

    override fun setUserId(userId: String) {
        val text = getString(R.string.player_problems_qr_code_user_hint, userId)
        val styledText = SpannableString(text)
        // This is the first occurrence of userId in the formatted hint.
        val userIdIndex = text.indexOf(userId)
        val hintTextStyle = TextAppearanceSpan(context, R.style.TextAppearance_Strong_SecondaryLite)
        val textColor = resources.getColor(R.color.fewer_white, null)

        // Both spans run from the id to the end of the text, so any text after the id is styled
        // too. EXCLUSIVE_INCLUSIVE lets text appended at the end join the span.
        styledText.setSpan(hintTextStyle, userIdIndex, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        styledText.setSpan(ForegroundColorSpan(textColor), userIdIndex, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        mLayoutBinding.userIdHint.text = styledText
    }

    companion object {
        /**
         * The argument key that initializeDaggerComponent reads the problem data from.
         */
        private const val KEY_DATA = "key_data"
    }
}
