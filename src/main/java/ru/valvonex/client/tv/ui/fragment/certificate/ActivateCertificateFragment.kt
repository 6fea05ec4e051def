/*
 * A TV screen where the user enters a certificate key on an on-screen keyboard and asks the
 * presenter to activate it. The arguments drive setup: KEY_CAMPAIGN_ID goes into the DI module,
 * KEY_HIDE_CERTIFICATE masks the field, KEY_CERTIFICATE prefills it, and KEY_AUTO starts
 * activation at once. Each text change goes to the presenter, which switches the keyboard's action
 * key through enableButton and disableButton. The presenter also calls back to show the bank-card
 * and rules dialogs. The presenter is bound on attach, started on start and disposed on stop.
 */
package ru.valvonex.client.tv.ui.fragment.certificate

import android.widget.FrameLayout
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentActivateCertificateBinding
import ru.valvonex.client.tv.di.profile.certificate.CertificateModule
import ru.valvonex.client.tv.di.profile.certificate.DaggerCertificateComponent
import ru.valvonex.client.tv.presentation.presenter.certificate.activate.ActivateCertificatePresenter
import ru.valvonex.client.tv.presentation.view.certificate.ActivateCertificateView
import ru.valvonex.client.tv.ui.components.dialog.AgreementDialog
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class ActivateCertificateFragment : BaseTvFragment<ViewDataBinding>(), ActivateCertificateView {
    @Inject
    lateinit var mPresenter: ActivateCertificatePresenter

    override fun inflateHeader(inflater: LayoutInflater, parent: FrameLayout?): View {
        // With a non-null parent and attachToRoot set to true, inflate returns the parent itself.
        // The rules button is therefore looked up inside the whole header container.
        val headerView = inflater.inflate(R.layout.fragment_activate_certificate_header, parent, true)
        headerView.findViewById<View>(R.id.rulesBtn).setOnClickListener {
            // The button's own title is reported, so the presenter learns which control was
            // pressed.
            mPresenter.otherButtonClicked(UiKitUtils.getTitle(it))
        }
        return headerView
    }

    override fun initializeDaggerComponent() {
        val arguments = arguments
        // A missing bundle or a missing key both give -1, and -1 is passed to CertificateModule.
        val campaignId = arguments?.getInt("KEY_CAMPAIGN_ID", -1) ?: -1
        DaggerCertificateComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .certificateModule(CertificateModule(campaignId))
                .build()
                .inject(this)
    }

    override fun onCreateView(base: ViewDataBinding) {
        val binding = base as FragmentActivateCertificateBinding
        mHeaderTitle?.run {
            setText(R.string.certificate_activate_fragment_title)
            // The title is shown only while its text is non-null after the string resource is
            // applied.
            ViewUtils.setViewVisible(this, text != null)
        }
        binding.field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // The full current text is passed on each change, so the presenter can judge whole
                // keys and enable or disable the action key.
                mPresenter.onCertificateKeyChange(editable.toString())
            }
        })
        binding.keyboard.setActionKeyListener {
            // The action key's label is reported first, then activation runs on the field's text;
            // orEmpty turns a null text into "".
            mPresenter.rocketActivateButtonClicked(it.getText().toString())
            mPresenter.activate(binding.field.text.orEmpty())
        }
        (mLayoutBinding as FragmentActivateCertificateBinding).keyboard.setActionKeyEnabled(false)
        val args = arguments
        if (args != null) {
            // A masked field means a key passed in by the caller is not shown in clear text.
            val hideCertificate = args.getBoolean("KEY_HIDE_CERTIFICATE", false)
            if (hideCertificate) {
                (mLayoutBinding as FragmentActivateCertificateBinding).field.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            val certificate = args.getString("KEY_CERTIFICATE")
            if (certificate != null) {
                (mLayoutBinding as FragmentActivateCertificateBinding).field.text = certificate
                // KEY_AUTO matters only when KEY_CERTIFICATE is present, and activation uses the
                // text just put in the field.
                if (args.getBoolean("KEY_AUTO", false)) {
                    mPresenter.activate((mLayoutBinding as FragmentActivateCertificateBinding).field.text.orEmpty())
                }
            }
        }
        (mLayoutBinding as FragmentActivateCertificateBinding).keyboard.requestFocus()
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun showBankCardDialog(message: String?) {
        // The impression is labelled with the dialog's title string before the dialog is shown.
        mPresenter.rocketPopupImpression(getString(R.string.certificate_activate_need_to_bind_card))
        val builder = FullscreenDialog.Builder<FullscreenDialog>(requireContext())
                .setTitle(R.string.certificate_activate_need_to_bind_card)
                .setMessage(message)
                .setLeftButton(R.string.cancel, null)
        // Only the right button has an action: it asks the presenter to bind a card. The left
        // "cancel" button has a null listener.
        builder.setRightButton(R.string.certificate_activate_bind_card) {
                    mPresenter.bindCard()
                }
        // Focus starts on the right button rather than on the cancel button.
        builder.isNeedFocusOnLeftButton = false
        builder.show()
    }

    override fun showRulesDialog(textRes: Int) {
        // This throws if the fragment is not attached to a context.
        val context = context!!
        val builder = AgreementDialog.Builder(context)
        // The string resource's text is handed to the dialog as mTextUrl.
        builder.mTextUrl = context.resources.getString(textRes)
        builder.show()
    }

    override fun disableButton() {
        (mLayoutBinding as FragmentActivateCertificateBinding).keyboard.setActionKeyEnabled(false)
    }

    override fun enableButton() {
        (mLayoutBinding as FragmentActivateCertificateBinding).keyboard.setActionKeyEnabled(true)
    }

    override fun getLayoutID(): Int = R.layout.fragment_activate_certificate

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        // Disposing on stop pairs with onStart above, so presenter work is confined to the started
        // period.
        mPresenter.dispose()
    }
}
