/*
 * Runs preorder cancellation after the confirmation popup returns, for either the content screen
 * or the fading content screen presenter, picked by constructor. Both branches need a
 * CONFIRM_PREORDER_CANCELLATION result whose selectedAnswer is not 1. They then call the
 * presenter's cancel-preorder interactor for the content captured at construction, map and observe
 * the result, and fire it under CancelPreorderState. The branches differ only in the presenter
 * type and in the mapping and side-effect functions they use.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.client.appcore.entity.AuthImplExternalSyntheticLambda28
import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.content.state.CancelPreorderState
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenterExternalSyntheticLambda4
import ru.valvonex.constants.PopupTypes
import ru.valvonex.mapi.IviHttpRequesterExternalSyntheticLambda11
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PopupConstructorInitData

// classId selects which of the merged lambda bodies runs
class PreorderCancellationResultCallback private constructor(val classId: Int,
                                                         val target: Any,
                                                         val content: IContent) : ScreenResultCallback {

    /**
     * The content is stored with the callback, so cancellation targets the item passed here rather
     * than whatever the presenter holds when the answer arrives.
     */
    constructor(presenter: ContentScreenPresenter, content: IContent) : this(0, presenter, content)

    constructor(presenter: FadingContentScreenPresenter, content: IContent) : this(1, presenter, content)

    override fun onResult(`object`: Any?) {
        when (classId) {
            0 -> {
                val presenter = target as ContentScreenPresenter
                // Answer 1 skips cancellation, while any other answer, such as 0 or -1, proceeds.
                // A null result or another popup type does nothing.
                if (`object` is PopupConstructorInitData && `object`.popupType == PopupTypes.CONFIRM_PREORDER_CANCELLATION && `object`.selectedAnswer != 1) {
                    // The interactor's result is mapped by AuthImplExternalSyntheticLambda28 and
                    // each item goes to ContentScreenPresenterExternalSyntheticLambda0 with id 6.
                    // The stream is then fired with CancelPreorderState as its state class.
                    presenter.fireUseCase(presenter.mCancelPreorderInteractor.doBusinessLogic(content).map(AuthImplExternalSyntheticLambda28)
                            .doOnNext(ContentScreenPresenterExternalSyntheticLambda0(presenter, 6)),
                            CancelPreorderState::class.java)
                }
            }
            else -> {
                val presenter = target as FadingContentScreenPresenter
                if (`object` is PopupConstructorInitData && `object`.popupType == PopupTypes.CONFIRM_PREORDER_CANCELLATION && `object`.selectedAnswer != 1) {
                    // This is the same flow for the fading screen, using
                    // IviHttpRequesterExternalSyntheticLambda11 as the mapper and
                    // FadingContentScreenPresenterExternalSyntheticLambda4 with id 4 for each
                    // item.
                    presenter.fireUseCase(presenter.mCancelPreorderInteractor.doBusinessLogic(content).map(IviHttpRequesterExternalSyntheticLambda11)
                            .doOnNext(FadingContentScreenPresenterExternalSyntheticLambda4(presenter, 4)),
                            CancelPreorderState::class.java)
                }
            }
        }
    }
}
