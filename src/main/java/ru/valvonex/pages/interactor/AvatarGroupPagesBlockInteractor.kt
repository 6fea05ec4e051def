/*
 * Builds the avatar-picker block of a page by wiring a state builder, a content holder keyed by
 * avatar id, a repository, a navigation part built from onDataReceiver, a rocket part and a
 * prefetcher into BasePagesBlockInteractor. The repository loads the avatar group for the current
 * version and unwraps it to a ProfileAvatar array. setItems then marks each avatar as current,
 * taken by another profile, or free to pick. The rocket and prefetch helpers read the same
 * ProfileAvatar data per position and return null when the item is absent.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.models.pages.Block
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.version.VersionData
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.DataReceiverNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

class AvatarGroupPagesBlockInteractor(
        block: Block,
        rocketParents: RocketParents,
        rocket: Rocket,
        cacheManager: ICacheManager,
        versionProvider: VersionInfoProvider.Runner,
        userController: UserController,
        prefetcher: Prefetcher,
        perfSettingsController: PerfSettingsController,
        onDataReceiver: Function1<Any?, Unit>,
        initData: ScreenInitData?
) : BasePagesBlockInteractor<ProfileAvatar>(
        block,
        StateInteractor(
                block,
                userController,
                initData
        ),
        SimpleContentHolder(
                block,
                perfSettingsController,
                { profileAvatar:ProfileAvatar -> profileAvatar.id },
                needFilterIfOneElement = true
        ),
        Repository(versionProvider, cacheManager),
        DataReceiverNavigationPagesInteractor(onDataReceiver),
        RocketInteractor(block, rocket, rocketParents),
        PrefetchInteractor(prefetcher)
) {

    // Keeps the user controller and init data so that setItems can compare every avatar against
    // the user's profiles.
    class StateInteractor(
            block: Block,
            val mUserController: UserController,
            val initData: ScreenInitData?
    ) : BaseStatePagesInteractor<ProfileAvatar>(
            block,
            RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_BLOCK,
            RecyclerViewTypeImpl.PAGES_AVATAR_GROUP_LOADING_BLOCK,
            RecyclerViewTypeImpl.STUB_AVATAR
    ) {

        override fun setItems(items: Array<ProfileAvatar>, state: BlockState) {
            // Maps each avatar to a ProfileAvatarItemState and replaces state.items with the
            // result, so an empty input leaves state.items empty. The user and the profile are
            // read again for every avatar inside the loop.
            val array = items.map { item ->
                val mProfiles = mUserController.getCurrentUser().mProfiles
                // The profile being edited comes from ChooseAvatarInitData when initData is of
                // that type, and otherwise is the current user's active profile.
                val profile = (initData as? ChooseAvatarInitData)?.profile ?: mUserController.getCurrentUser().getActiveProfile()
                val itemState = ProfileAvatarItemState()

                itemState.id = item.id
                itemState.viewType = RecyclerViewTypeImpl.AVATAR_ITEM.getViewType()
                itemState.avatar = item

                // проверяем, выбран ли этот аватар у текущего профиля
                itemState.isCurrent = profile.avatar_info != null && itemState.id == profile.avatar_info.id
                itemState.currentProfileName = profile.nick?.lowercase(Locale.getDefault())

                // пытаемся найти профиль-владелец этого аватара
                val takerProfile: Profile? = mProfiles.find {
                    !itemState.isCurrent && it.avatar_info != null && item.id == it.avatar_info.id
                }

                itemState.isAlreadyTaken = takerProfile != null
                itemState.takerProfileName = takerProfile?.nick?.lowercase(Locale.getDefault())

                // Only avatars that are neither current nor taken can be clicked. With the edited
                // profile on avatar 5 and another profile on 7, items 5 and 7 are not clickable,
                // while item 9 is.
                itemState.isClickable = !itemState.isCurrent && !itemState.isAlreadyTaken
                itemState
            }
            state.items = array.toTypedArray()
        }
    }

    class Repository(
            val mVersionProvider: VersionInfoProvider.Runner,
            val mCache: ICacheManager
    ) : BasePagesBlockRepository<ProfileAvatar> {

        override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> {
            // The version is resolved first, and its first component is passed to the avatar group
            // request.
            return mVersionProvider.fromVersion().flatMap { version: VersionData ->
                RequesterWithExtendParams.getProfilesAvatarGroups(version.first,
                        extendParams, mCache, loadType)
            }.map { requestResult: RequestResult<*> ->
                val response = requestResult.get() as ProfileAvatarGroup?
                val avatars = response?.avatars ?: emptyArray<ProfileAvatar>()
                // A null response becomes an empty avatar array, and the result is rebuilt with
                // the original request result's type but carrying the avatars.
                Requester.getSameTypeRequestResult(requestResult, avatars)
            }
        }
    }

    class RocketInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents) :
            BaseRocketPagesBlockInteractor<ProfileAvatar>(block, rocket, rocketParents) {

        /**
         * A null item yields no rocket element; otherwise the element is built from the avatar id
         * and its position.
         */
        override fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement? {
            val avatar = data as ProfileAvatar?
            return avatar?.let { RocketUiFactory.avatar(it.id, position) }
        }
    }

    class PrefetchInteractor(prefetcher: Prefetcher) :
            BasePrefetchPagesInteractor<ProfileAvatar>(prefetcher) {

        override fun getLink(position: Int, data: Any?): String? {
            val item = data as ProfileAvatar?
            return item?.image?.url?.let {
                // Appends a fixed 124x124 size path and the compression level to the image url, so
                // url u becomes u/124x124/ followed by the level. A missing image or url gives
                // null.
                it + "/124x124/" + PosterUtils.getImageCompressionLevel(true)
            }
        }
    }
}
