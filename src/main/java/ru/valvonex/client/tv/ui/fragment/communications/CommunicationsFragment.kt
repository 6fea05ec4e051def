/*
 * Shows a TV screen for one PopupNotification with a title, a message, an icon and two buttons,
 * each button hidden when its title is empty. newInstance stores the notification in the fragment
 * arguments. initializeDaggerComponent reads it back and passes it to CommunicationsModule, which
 * builds the presenter that gets injected. Once bound, the presenter fills the view through the
 * setters, and each button click is sent back to it.
 */
package ru.valvonex.client.tv.ui.fragment.communications

import ru.valvonex.client.appcore.AppComponentHolder
import android.os.Bundle
import android.text.TextUtils
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentCommunicationsBinding
import ru.valvonex.client.tv.di.communications.CommunicationsModule
import ru.valvonex.client.tv.di.communications.DaggerCommunicationsComponent
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenter
import ru.valvonex.client.tv.presentation.view.communications.CommunicationsView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.popupnotification.PopupNotification
import ru.valvonex.db.PersistCache
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

class CommunicationsFragment : BaseTvFragment<FragmentCommunicationsBinding>(), CommunicationsView {

    /**
     * Set by inject(this) in initializeDaggerComponent; because it is lateinit, any access before
     * that throws.
     */
    @Inject
    lateinit var mPresenter: CommunicationsPresenter

    override fun getLayoutID(): Int = R.layout.fragment_communications

    override fun initializeDaggerComponent() {
        // Reads the notification that newInstance wrote under ARG_POPUP, so both sides must use
        // the same key and class.
        val notification = PersistCache.readFromArgs(
            arguments,
            ARG_POPUP,
            PopupNotification::class.java
        )

        // The component hangs off the app-wide main component, and injecting it here lets the
        // presenter be built from this notification.
        DaggerCommunicationsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .communicationsModule(CommunicationsModule(notification))
            .build()
            .inject(this)
    }

    public override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentCommunicationsBinding) {
        // The safe call skips the background when there is no parent view; initialize then runs
        // with the binding already in place.
        parentView?.setBackgroundResource(R.drawable.bg_plash)
        mPresenter.initialize()
    }

    override fun onDetachView() {
        mPresenter.unbind()
    }

    override fun setFirstButtonTitle(title_res: String?) {
        // Visibility follows the title: null or "" hides the button and any other text shows it,
        // while the click listener is attached either way.
        ViewUtils.setViewVisible(mLayoutBinding.firstButton, !TextUtils.isEmpty(title_res))
        with(mLayoutBinding) {
            firstButton.setTitle(title_res)
            firstButton.setOnClickListener {
                mPresenter.onFistButtonClick()
            }
        }
    }

    override fun setIcon(icon: SoleaItem?) {
        mLayoutBinding.resultIcon.applySoleaItem(icon, true)
    }

    override fun setMessage(text: String?) {
        mLayoutBinding.message.text = text
    }

    override fun setSecondButtonTitle(title_res: String?) {
        // Same rule as the first button: an empty title hides it, and clicks go to
        // onSecondButtonClick.
        ViewUtils.setViewVisible(mLayoutBinding.secondButton, !TextUtils.isEmpty(title_res))
        with(mLayoutBinding) {
            secondButton.setTitle(title_res)
            secondButton.setOnClickListener {
                mPresenter.onSecondButtonClick()
            }
        }
    }

    override fun setTitle(title: String?) {
        mLayoutBinding.title.text = title
    }

    companion object {
        /**
         * The one key used both to write the notification into the arguments Bundle and to read it
         * back.
         */
        private const val ARG_POPUP = "key_popup"

        @JvmStatic
        fun newInstance(notification: PopupNotification) =
            CommunicationsFragment().apply {
                // Keeping the notification in the arguments makes it readable again in
                // initializeDaggerComponent, including when the system recreates the fragment from
                // its arguments.
                arguments = Bundle().apply {
                    PersistCache.writeToArgs(
                        notification,
                        this,
                        PopupNotification::class.java,
                        ARG_POPUP
                    )
                }
            }
    }
}
