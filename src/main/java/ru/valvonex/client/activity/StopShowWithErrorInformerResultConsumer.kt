/*
 * Handles the save result for stopShowWithErrorInformer by reporting success or failure on the
 * block's subject and, on failure, also showing an error informer. The subject is looked up in
 * mStopShowPublishSubjects by token and removed afterwards, so each stored subject gets at most
 * one value from this consumer.
 */
package ru.valvonex.client.activity

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

import ru.valvonex.client.appivi.R
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.pages.BlocksCarouselItemType
import ru.valvonex.uikit.informer.InformerModel

internal class StopShowWithErrorInformerResultConsumer(
    private val impl: BlocksCarouselControllerImpl,
    private val blockType: BlocksCarouselItemType
) : Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(result: Any?) {
        val subject: PublishSubject<Boolean>? = impl.mStopShowPublishSubjects.get(blockType.token)
        // Any result other than a SuccessResult, including null, counts as failure.
        if (result is SuccessResult<*>) {
            subject?.onNext(true)
        } else {
            subject?.onNext(false)
            // Uses the same tag string that the controller removes at the start of each request,
            // so the next attempt clears this informer.
            InformerModel
                .Builder(INFORMER_TAG)
                .also { builder ->
                    builder.mIsError = true
                    builder.mIsOngoing = true
                    impl.mStringResourceWrapper
                        .apply {
                            builder.mTitle = getString(R.string.informer_title_something_was_going_wrong)
                            builder.mSubtitle = getString(R.string.informer_subtitle_try_again_later)
                        }
                }
                .build()
                .also { impl.mInformerController.showInformer(it) }
        }
        impl.mStopShowPublishSubjects.remove(blockType.token)
    }

    private companion object {
        private const val INFORMER_TAG = "blocks_carousel_error_tag"
    }
}
