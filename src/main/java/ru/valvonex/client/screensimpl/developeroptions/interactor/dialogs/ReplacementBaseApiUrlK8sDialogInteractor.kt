/*
 * Builds the opened state of the dialog for replacing the base API URL. It suspends to load
 * replacement data (the list of options, the selected index and a custom URL), adds the option key
 * and the resolved title and subtitle strings, and fills a new state object with all of them.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.R
import ru.valvonex.client.screensimpl.developeroptions.interactor.ReplacementBaseApiUrlK8sInteractor
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ReplacementBaseApiUrlK8sDialogInteractor @Inject constructor(
    internal val strings: StringResourceWrapper,
    internal val replacementBaseApiUrlK8sInteractor: ReplacementBaseApiUrlK8sInteractor,
) {

    /**
     * Suspends only while fetching the data, so it must be called from a coroutine. Failures from
     * getData propagate to the caller, and no state is returned in that case.
     */
    suspend fun showDialogState(): ReplacementBaseApiUrlK8sDialogState {
        val replacementsData = replacementBaseApiUrlK8sInteractor.getData()
        val option = strings.getString(DeveloperOption.REPLACEMENT_BASE_API_URL_K8S.preferenceKey)
        val title = strings.getString(R.string.title_base_api_urls)
        val subtitle = strings.getString(R.string.subtitle_base_api_urls)
        val customUrl = replacementsData.customBaseUrl
        // The index is passed through unchecked, so it matches the positions in items only if
        // getData keeps them consistent.
        val selectedItemIndex = replacementsData.selectedOptionIndex
        // The options are copied into an array because the state stores items as an array.
        val items = replacementsData.options.toTypedArray()
        return ReplacementBaseApiUrlK8sDialogState().apply {
            optionKey = option
            isOpened = true
            // Writing this. is required here because the local variables share names with the
            // state's properties.
            this.title = title
            this.subtitle = subtitle
            this.customUrl = customUrl
            this.selectedItemIndex = selectedItemIndex
            this.items = items
        }
    }
}
