/*
 * Builds the content card's buttons block state and provides the caption formatting used to fill
 * it. States come from BaseStateBlockInteractor through createVisibleState, with stateFactory
 * giving the blank state. The companion formatters turn Homer ButtonCaptionsV2 into title,
 * subtitle and condition strings. NewButtonsStateInteractorLambda calls them with a short flag
 * that decides whether the condition goes into the title or the subtitle.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons

import android.content.Context

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.homerv2.ButtonCaptionsV2
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState

@BasePresenterScope
class NewButtonsStateInteractor @Inject constructor(
        contentParamsHolder: ContentParamsHolder,
        val appBuildConfiguration: AppBuildConfiguration,
        val context: Context,
        val resources: ResourcesWrapper,
        val abTestsManager: AbTestsManager,
) : BaseStateBlockInteractor<NewButtonsBlockState>(contentParamsHolder) {


    /**
     * Returns a new, empty block state on each call.
     */
    override fun stateFactory() = NewButtonsBlockState()

    /**
     * Buttons are unavailable only for content closed by DRM: the first button says so.
     */
    fun createUnavailableState(): NewButtonsBlockState = createVisibleState {
        firstButton = ButtonItemStateFactory.createUnavailableForDrmButton(resources)
    }

    companion object {

        /**
         * A caption with a condition uses the shortest main text, and one without a condition uses
         * the longest. When not short, the formatted condition is appended after a space, for
         * example "Buy" plus "for 99" gives "Buy for 99". Null captions give "".
         */
        fun formatTitle(captions: ButtonCaptionsV2?, short: Boolean): String {
            val text: String? = if (captions?.condition.isNullOrEmpty()) {
                captions?.main?.longest
            } else {
                captions?.main?.shortest
            }
            return text.orEmpty() + if (short) "" else captions?.let { caption -> formatCondition(caption).takeIf { it.isNotEmpty() }?.let { value -> " $value" } } ?: ""
        }

        fun formatCondition(captions: ButtonCaptionsV2?): String {
            val condition = captions?.condition
            if (condition.isNullOrEmpty()) return ""

            // Only a condition containing "{" is treated as a template. Any other condition is
            // returned unchanged.
            if (condition.indexOf("{") >= 0) {
                val params = captions?.params
                // A non-null subscription wins, and only its placeholder is filled. Otherwise the
                // first {price} and {user_price} are each replaced, a missing one by "", so "from
                // {price}" with only user_price set becomes "from ". With no params at all the
                // condition becomes "".
                return (if (params?.subscription != null) {
                    condition.replaceFirst("{subscription}", params.subscription ?: "")
                } else if (params?.price != null || params?.user_price != null) {
                    condition.replaceFirst("{price}", captions?.params?.price ?: "")
                            .replaceFirst("{user_price}", captions?.params?.user_price ?: "")
                } else {
                    ""
                })

            } else {
                return condition
            }
        }

        fun formatSubtitle(captions: ButtonCaptionsV2?, short: Boolean): String? {
            // Not short: a non-empty target, else "". Short: the target when there is no
            // condition, else the formatted condition. Null captions give "".
            return if (!short && captions?.target?.isNotEmpty() == true) {
                captions.target
            } else if (short && captions != null) {
                if (captions.condition.isNullOrEmpty()) {
                    captions.target
                } else {
                    formatCondition(captions)
                }
            } else {
                ""
            }
        }
    }
}
