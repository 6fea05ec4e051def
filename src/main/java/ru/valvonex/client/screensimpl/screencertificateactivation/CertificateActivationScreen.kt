/*
 * Runs the certificate activation TV screen. It turns input edits, action-key presses and
 * rules-button clicks into events for the presenter, and draws each CertificateActivationState it
 * receives. The text and action-key listeners are attached in onStart and cleared in onStop, so
 * input reaches the presenter only between those calls. State updates set the binding's state, and
 * both listeners read that state back to decide how to act.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation

import android.text.Editable
import android.text.InputType
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screencertificateactivation.event.CertificateActivationAfterTextChangedEvent
import ru.valvonex.client.screensimpl.screencertificateactivation.event.CertificateActivationRulesButtonClickEvent
import ru.valvonex.models.screen.state.certificate.CertificateActivationState
import ru.valvonex.screencertificateactivation.R
import ru.valvonex.screencertificateactivation.databinding.CertificateActivationScreenLayoutBinding
import ru.valvonex.tools.SimpleTextWatcher

class CertificateActivationScreen @Inject constructor() :
    BaseTvCoroutineScreen<CertificateActivationScreenLayoutBinding>(
        CertificateActivationScreenPresenter::class.java,
        R.layout.certificate_activation_screen_layout,
    ) {
    /**
     * Fires an event for every text change. Outside auto-activation, it also turns the action key
     * on or off based on the length of the text.
     */
    private val mTextChangeListener = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            fireEvent(CertificateActivationAfterTextChangedEvent(text))
            useLayoutBinding { binding ->
                binding.mState?.let {
                    // While auto-activating, the key's enabled flag is not changed here.
                    if (!it.isAutoActivate) {
                        val length = text.length
                        // For example, 0 characters disables the key, 1 to 25 enables it, and 26
                        // disables it again.
                        val enableActionKey = length in 1..25
                        binding.certificateActivationKeyboard.setActionKeyEnabled(enableActionKey)
                    }
                }
            }
        }
    }

    /**
     * The same instance is kept so that it can be registered in onStart.
     */
    private val mActionKeyListener = CertificateActivationKeyListener(this)

    override fun onStart() {
        useLayoutBinding {
            it.certificateActivationInput.addTextChangedListener(mTextChangeListener)
            it.certificateActivationKeyboard.setActionKeyListener(mActionKeyListener)
        }
    }

    /**
     * Clearing the keyboard listener stops action-key presses from firing events while the screen
     * is stopped.
     */
    override fun onStop(fromLongTime: Boolean) {
        useLayoutBinding {
            it.certificateActivationInput.input.removeTextChangedListener(mTextChangeListener)
            it.certificateActivationKeyboard.setActionKeyListener(null)
        }
    }

    override fun onViewCreated(
        binding: CertificateActivationScreenLayoutBinding,
        oldBinding: CertificateActivationScreenLayoutBinding?,
    ) {
        binding.certificateActivationRulesButton.setOnClickListener {
            fireEvent(CertificateActivationRulesButtonClickEvent())
        }
    }

    override fun onViewDestroy(binding: CertificateActivationScreenLayoutBinding) {
        //NOP
    }

    /**
     * Collects only CertificateActivationState values, and redraws the view on each one.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(CertificateActivationState::class.java).onEach { state ->
                useLayoutBinding { binding ->
                    binding.setState(state)

                    // The action key's caption is updated on every state, even when there is no
                    // certificate.
                    val buttonCaption = state.buttonCaption
                    binding.certificateActivationKeyboard.setActionKeyTitle(buttonCaption)

                    val certificate: String? = state.certificate
                    // A null or blank certificate leaves the input's text and type as they were.
                    if (certificate.isNullOrBlank().not()) {
                        // The input is masked as a password for auto-activated or hidden
                        // certificates. This code never switches the mask back off.
                        if (state.isAutoActivate || state.isHidden) {
                            binding.certificateActivationInput.setInputType(
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            )
                        }
                        // The formatted form is shown, and the key listener compares against it to
                        // decide whether to send the raw certificate.
                        binding.certificateActivationInput.text = state.formattedCertificate
                    }

                    // Focus goes back to the keyboard after every state, so key navigation starts
                    // there.
                    binding.certificateActivationKeyboard.requestFocus()
                }
            },
        )
    }
}
