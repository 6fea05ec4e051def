/*
 * Marks a carousel block as no longer shown by saving a per-block user property for the current
 * app version. Both methods remove the informer tagged INFORMER_TAG and fetch the version. They
 * map it through StopShowObservableMapper to the save request and add the subscription to
 * mAliveRunner.mAliveDisposable. stopShow ignores the outcome. stopShowWithErrorInformer returns a
 * PublishSubject stored under the block token, which StopShowWithErrorInformerResultConsumer
 * reads, emits on and removes.
 */
package ru.valvonex.client.activity

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.BlocksCarouselController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.pages.BlocksCarouselItemType
import ru.valvonex.tools.StringResourceWrapper

@Singleton
@StabilityInferred(parameters = 0)
class BlocksCarouselControllerImpl @Inject constructor(
    val mAliveRunner: AliveRunner,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mInformerController: UiKitInformerController,
    val mStringResourceWrapper: StringResourceWrapper
) : BlocksCarouselController {
    /**
     * Keyed by block token, so a second call for the same block replaces the earlier subject in
     * the map.
     */
    val mStopShowPublishSubjects = HashMap<String, PublishSubject<Boolean>>()

    override fun stopShow(blockType: BlocksCarouselItemType) {
        mInformerController.removeInformer(INFORMER_TAG)

        mAliveRunner.mAliveDisposable.add(
            mVersionInfoProvider.fromVersion()
                .flatMap(StopShowObservableMapper(blockType))
                .subscribe(
                    StopShowResultConsumer,
                    StopShowErrorConsumer
                )
        )
    }

    override fun stopShowWithErrorInformer(blockType: BlocksCarouselItemType): Observable<Boolean> {
        mInformerController.removeInformer(INFORMER_TAG)

        mAliveRunner.mAliveDisposable.add(
            mVersionInfoProvider.fromVersion()
                .flatMap(StopShowObservableMapper(blockType))
                .subscribe(
                    StopShowWithErrorInformerResultConsumer(this, blockType),
                    StopShowWithErrorInformerErrorConsumer
                )
        )

        // A PublishSubject delivers only to current subscribers, so callers must subscribe before
        // the result arrives to see the true or false value.
        return PublishSubject.create<Boolean>().also { mStopShowPublishSubjects[blockType.token] = it }
    }

    companion object {
        private const val INFORMER_TAG = "blocks_carousel_error_tag"
    }
}
