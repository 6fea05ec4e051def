/*
 * Fills the choose-avatar dialog from one page, picked by mIsChild. onStart requests the page, and
 * PagesObserver then builds the rows, sets block titles and starts one GetAvatarGroupUseCase per
 * avatar-group block. These use cases are cached by block id in the factory's mUseCases and
 * recorded in mAvatarGroupBlocks. Each AvatarGroupObserver fills its row, or removes the row when
 * the group is empty or fails. dispose releases the page use case and every recorded group use
 * case and drops them from the shared cache, and clicking an avatar closes the dialog with the
 * clicked object as its result.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.pages.GetAvatarGroupUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.client.tv.presentation.model.profilewatching.LocalProfileAvatarModel
import ru.valvonex.client.tv.presentation.presenter.pages.PagesRowsCreator
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseAvatarView
import ru.valvonex.models.Page
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 1)
class ChooseAvatarPresenterImpl @Inject constructor(
        private val mGetPagesUseCase: GetPagesUseCase,
        private val mPagesUseCaseFactory: PagesUseCaseFactory,
        private val mPagesRowsCreator: PagesRowsCreator,
        private val dialogNavigator: DialogNavigator,
        private val mRocket: Rocket,
        private val mIsChild: Boolean,
) : ChooseAvatarPresenter() {

    /**
     * Holds the blocks whose group use cases were started; dispose uses their ids to dispose the
     * cached use cases and evict them.
     */
    private val mAvatarGroupBlocks = mutableListOf<Block>()

    /**
     * Nothing is loaded here; loading starts in onStart.
     */
    override fun initialize() {}

    override fun onStart() {
        // page ids of the kids / adult avatar pages
        mGetPagesUseCase.execute(
                PagesObserver(),
                GetPagesUseCase.Params.create(if (mIsChild) 89 else 71, false)
        )

        mRocket.sectionImpression(
                RocketUiFactory.createProfileSection(ROCKET_TAG, ROCKET_TITLE),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mRocket.provideLastPageInitiator()
        )
    }

    /**
     * Releases the page use case and the avatar-group use cases this presenter started.
     */
    override fun dispose() {
        mGetPagesUseCase.dispose()
        // Each id is removed from the cache even when its entry is not a GetAvatarGroupUseCase.
        mAvatarGroupBlocks.forEach {
            (mPagesUseCaseFactory.mUseCases.get(it.id) as? GetAvatarGroupUseCase)?.dispose()
            mPagesUseCaseFactory.mUseCases.remove(it.id)
        }
        // Clearing the list means a second dispose leaves the cache alone.
        mAvatarGroupBlocks.clear()
    }

    override fun onItemClicked(permalinkObj: Any?) {
        // The clicked object is passed through unchanged as the dialog result under RESULT_KEY.
        dialogNavigator.dismissDialogWithResult(permalinkObj, RESULT_KEY)
    }

    override fun onRocketAction(rowPositionX: RowRocketEvent) {
        // Analytics gets the row position minus one, so row position 2 is logged as list 1.
        val element = RocketUiFactory.avatarList(rowPositionX.mRowPosition - 1, rowPositionX.mRowTitle)

        // Clicks report the avatar's horizontal position within the row; any other event is logged
        // as an impression of the row itself.
        if (rowPositionX.mIsClick) {
            mRocket.click(
                    RocketUiFactory.avatar(rowPositionX.mHorizontalPosition),
                    RocketBaseEvent.Details.EMPTY,
                    mRocket.provideLastPageInitiator(),
                    RocketUiFactory.createProfileSection(ROCKET_TAG, ROCKET_TITLE),
                    element
            )
        } else {
            mRocket.sectionImpression(
                    element,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    mRocket.provideLastPageInitiator(),
                    RocketUiFactory.createProfileSection(ROCKET_TAG, ROCKET_TITLE)
            )
        }
    }

    private inner class PagesObserver : DefaultObserver<Page>() {
        override fun onNext(page: Page) {
            val blocks = page.blocks

            // A page with null blocks leaves the view untouched.
            blocks?.let {
                view.setRows(mPagesRowsCreator.createRowsForPages(blocks))
                view.addFooter(mIsChild)

                blocks.forEach {
                    when (it.type) {
                        BlockType.TITLE -> view.setTitle(it.id, it.title)
                        BlockType.AVATAR_GROUP -> {
                            val useCases = mPagesUseCaseFactory.mUseCases
                            // Because use cases are cached by block id, a repeated onStart reuses
                            // the existing one instead of creating another. Whatever is stored
                            // under that id must be a GetAvatarGroupUseCase, since the cast below
                            // is unchecked.
                            var useCase = useCases.get(it.id)
                            if (useCase == null) {
                                useCase = GetAvatarGroupUseCase(
                                        mPagesUseCaseFactory.mRunner,
                                        mPagesUseCaseFactory.mUserRepository
                                )
                                useCases.put(it.id, useCase)
                            }

                            (useCase as GetAvatarGroupUseCase).execute(
                                    AvatarGroupObserver(it),
                                    PagesUseCaseParams(it.request_params)
                            )
                            // The block is recorded so that dispose can find its use case by id.
                            mAvatarGroupBlocks.add(it)
                        }
                        else -> Unit
                    }
                }
            }


        }

        override fun onError(error: Throwable) {
            // A page failure goes to the shared error handling, and no rows are set.
            showError(error)
        }
    }

    private inner class AvatarGroupObserver(private val mCurrentBlock: Block) :
            DefaultObserver<ProfileAvatarGroup>() {
        override fun onNext(group: ProfileAvatarGroup) {
            // An empty group removes its row instead of showing it blank, and onError below does
            // the same.
            if (group.avatars.isNotEmpty()) {
                view.setItemsForRow(mCurrentBlock.id, group.avatars.map { LocalProfileAvatarModel(it) })
            } else {
                view.removeRow(mCurrentBlock.id)
            }
        }

        override fun onError(error: Throwable) {
            view.removeRow(mCurrentBlock.id)
        }
    }

    companion object {
        /**
         * This tag is public, while the title and result key below are private.
         */
        const val ROCKET_TAG = "avatar"

        private const val ROCKET_TITLE = "Выбери аватар"

        /**
         * The key under which onItemClicked returns the chosen avatar from the dialog.
         */
        private const val RESULT_KEY = "choose_avatar"
    }
}
