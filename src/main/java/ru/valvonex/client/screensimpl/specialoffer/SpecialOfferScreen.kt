/*
 * Shows a special offer on a TV screen in one of two nested layouts, one with an image and one
 * without. The base screen gets the presenter class and layout resource from the constructor.
 * onViewCreated wires the buttons in both layouts to click events. subscribeToScreenStates builds
 * two flows that update the shared layout binding: one renders offer content and one renders the
 * loader. onStop clears the images held by both layouts.
 */
package ru.valvonex.client.screensimpl.specialoffer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.specialoffer.event.SpecialOfferOtherButtonClickEvent
import ru.valvonex.client.screensimpl.specialoffer.event.SpecialOfferPrimaryButtonClickEvent
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.SpecialOfferState
import ru.valvonex.screenspecialoffer.R
import ru.valvonex.screenspecialoffer.databinding.SpecialOfferLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * The screen holds no state of its own; everything it renders comes from the states it receives.
 */
class SpecialOfferScreen @Inject constructor() :
    BaseTvCoroutineScreen<SpecialOfferLayoutBinding>(
        SpecialOfferScreenPresenter::class.java,
        R.layout.special_offer_layout
    ) {


    override fun onStart() {
    }

    override fun onStop(fromLongTime: Boolean) {
        // Both image views are cleared, whichever layout was last shown.
        useLayoutBinding { it.clearImages() }
    }

    override fun onViewCreated(
        layoutBinding: SpecialOfferLayoutBinding,
        rootBinding: SpecialOfferLayoutBinding?
    ) {
        // Both layouts fire identical events for their matching buttons, so the handler of an
        // event cannot tell which layout was clicked.
        layoutBinding.withImage.apply {
            primaryButton.setOnClickListener {
                fireEvent(SpecialOfferPrimaryButtonClickEvent())
            }
            otherButton.setOnClickListener {
                fireEvent(SpecialOfferOtherButtonClickEvent())
            }
        }
        layoutBinding.withoutImage.apply {
            primaryButton.setOnClickListener {
                fireEvent(SpecialOfferPrimaryButtonClickEvent())
            }
            otherButton.setOnClickListener {
                fireEvent(SpecialOfferOtherButtonClickEvent())
            }
        }
    }

    override fun onViewDestroy(layoutBinding: SpecialOfferLayoutBinding) {
    }

    override fun subscribeToScreenStates(
        observer: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> {
        // Only the two listed display types change anything. A state with any other displayType
        // leaves both layouts and their visibility exactly as the previous state left them.
        val showFlow = observer.ofType(SpecialOfferState::class.java)
            .onEach {
                useLayoutBinding { layoutBinding ->
                    if (it.displayType == DisplayType.SPECIAL_OFFER_WITH_IMAGE) {
                        val withImage = layoutBinding.withImage
                        // One layout is set VISIBLE and the other GONE, so only one layout is on
                        // screen at a time.
                        layoutBinding.withImage.root.visibility = View.VISIBLE
                        layoutBinding.withoutImage.root.visibility = View.GONE
                        withImage.apply {
                            title.text = it.title
                            description.text = it.description
                            setButtonText(primaryButton, it.primaryButtonCaption)
                            setButtonText(otherButton, it.otherButtonCaption)
                            // A null or empty imageUrl starts no load, so the image view keeps
                            // whatever it held before.
                            setImage(image, it.imageUrl)
                            // The caption is applied to the button even when empty. For example, a
                            // caption of "" is set as the title and the button is then hidden.
                            setButtonVisible(
                                primaryButton,
                                !it.primaryButtonCaption.isNullOrEmpty()
                            )
                            setButtonVisible(
                                otherButton,
                                !it.otherButtonCaption.isNullOrEmpty()
                            )
                        }
                    } else if (it.displayType == DisplayType.SPECIAL_OFFER_WITHOUT_IMAGE) {
                        val withoutImage = layoutBinding.withoutImage
                        layoutBinding.withoutImage.root.visibility = View.VISIBLE
                        layoutBinding.withImage.root.visibility = View.GONE
                        withoutImage.apply {
                            title.text = it.title
                            // The subtitle text is always assigned, even null. Whether it shows is
                            // decided later by setTextVisible.
                            setText(subtitle, it.subtitle)
                            description.text = it.description
                            setButtonText(primaryButton, it.primaryButtonCaption)
                            setButtonText(otherButton, it.otherButtonCaption)
                            // This resolves to the Int? overload, so a null icon leaves the
                            // previous drawable in place.
                            setImage(icon, it.icon)
                            setButtonVisible(
                                primaryButton,
                                !it.primaryButtonCaption.isNullOrEmpty()
                            )
                            setButtonVisible(
                                otherButton,
                                !it.otherButtonCaption.isNullOrEmpty()
                            )
                            setTextVisible(subtitle, !it.subtitle.isNullOrEmpty())
                        }
                    }
                }
            }

        // Loading updates are applied separately from offer updates, so the loader can change
        // while either offer layout is shown.
        val loadingFlow = observer.ofType(LoadingState::class.java)
            .onEach { loadingState ->
                useLayoutBinding { layoutBinding ->
                    layoutBinding.loaderMessage.setText(loadingState.message)
                    // The message text is set first, and its visibility then follows
                    // StringUtils.nonBlank on the same message.
                    setTextVisible(layoutBinding.loaderMessage, StringUtils.nonBlank(loadingState.message))
                    setViewVisible(layoutBinding.loader, loadingState.isLoading)
                }
            }

        // onEach is lazy, so neither flow updates the views until the caller collects it.
        return arrayOf(showFlow, loadingFlow)
    }

    private fun setButtonText(button: UiKitButton, text: String?) {
        button.setTitle(text)
    }

    private fun setText(textView: TextView, text: String?) {
        textView.text = text
    }

    private fun setButtonVisible(button: UiKitButton, visible: Boolean) {
        setViewVisible(button, visible)
    }

    private fun setTextVisible(textView: TextView, visible: Boolean) {
        setViewVisible(textView, visible)
    }

    // Hidden views are set to GONE
    private fun setViewVisible(view: View, visible: Boolean) {
        // View.GONE is passed as the hidden state, so hidden views also give up their layout
        // space.
        ViewUtils.setViewVisible(view, View.GONE, visible)
    }

    /**
     * Kotlin picks between the two setImage overloads by argument type: Int? means a drawable
     * resource and String? means a URL.
     */
    private fun setImage(imageView: ImageView, iconRes: Int?) {
        iconRes?.let {
            imageView.setImageResource(iconRes)
        }
    }

    private fun setImage(imageView: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) {
            ImageFetcher.getInstance().loadImage(
                url,
                ApplyImageToViewCallback(imageView)
            )
        }
    }

    /**
     * Written as an extension on the binding so it can reach the image views inside both nested
     * layouts directly.
     */
    private fun SpecialOfferLayoutBinding.clearImages() {
        with(withImage) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(image)
        }
        with(withoutImage) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(icon)
        }
    }
}
