/*
 * Builds an array of avatar items. It loads the kids or the profiles avatars page, depending on
 * the parameter, and keeps that page's avatar-group blocks. It then requests each group's avatars
 * with the current version data and joins the results into one array. After the load, the page's
 * blocks are read from the page interactor's cache by the same id, so that cache is the state
 * passed between the two steps. Each group's request is its own observable, and zip combines them
 * in block order.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepositoryImpl
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.version.VersionData
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.PageInteractor

public class ChatAvatarsInteractor @Inject constructor(
        private val mPageInteractor: PageInteractor,
        private val mUserRepositoryImpl: UserRepositoryImpl,
        private val mVersionInfoProviderRunner: VersionInfoProvider.Runner
) : Interactor<Array<ProfileAvatarItemState>, ChatAvatarsInteractor.Parameters> {

    public data class Parameters(val isChild: Boolean)

    /**
     * A child request shows the kids avatars page; any other request shows the profiles avatars
     * page.
     */
    override fun doBusinessLogic(parameters: Parameters): Observable<Array<ProfileAvatarItemState>> =
            if (parameters.isChild) {
                loadAvatarsObservable(PageId.KidsAvatars)
            } else {
                loadAvatarsObservable(PageId.ProfilesAvatars)
            }

    fun loadAvatarsObservable(id: PageId): Observable<Array<ProfileAvatarItemState>> =
            mPageInteractor.load(LoadType.FROM_CACHE_AND_SERVER, PageInteractor.Parameters(id)).map {
                // The page the load emits is not used; the blocks are looked up in the page
                // interactor's cache under the same id.
                return@map mPageInteractor.mCachedPages[id]?.blocks
            }.flatMap<Array<ProfileAvatarItemState>> { blocks ->
                val groupAvatarsBlocks: MutableList<Block> = mutableListOf()
                // Only AVATAR_GROUP blocks are kept, in page order; blocks of any other type are
                // dropped.
                blocks.forEach { block ->
                    if (block.type === BlockType.AVATAR_GROUP) {
                        groupAvatarsBlocks.add(block)
                    }
                }
                val observables: MutableList<Observable<Array<ProfileAvatarItemState>>> = ArrayList(groupAvatarsBlocks.size)
                // Each group block gets one observable. It fetches the version data, then requests
                // that block's avatar group with its request_params through the user repository's
                // cache manager. It throws on a server error, skips results whose value is null,
                // and maps the group's avatars to items.
                groupAvatarsBlocks.indices.forEach { i ->
                    observables.add(mVersionInfoProviderRunner.fromVersion().flatMap { it: VersionData ->
                        RequesterWithExtendParams.getProfilesAvatarGroups(it.first, groupAvatarsBlocks[i].request_params,
                                mUserRepositoryImpl.mCacheManager, LoadType.FROM_CACHE_AND_SERVER)
                                .compose(RxUtils.throwApiExceptionIfServerError()).filter { it1 -> it1.get() != null }.map { it1 -> it1.get() as ProfileAvatarGroup }
                                .map { profileAvatarGroup ->
                                    val avatars = profileAvatarGroup.avatars
                                    val avatarsList: MutableList<ProfileAvatarItemState> = ArrayList(avatars.size)
                                    for (profileAvatar in avatars) {
                                        val item = ProfileAvatarItemState()
                                        item.id = profileAvatar.id
                                        // Every item uses the AVATAR_ITEM view type and is
                                        // clickable.
                                        item.viewType = RecyclerViewTypeImpl.AVATAR_ITEM.getViewType()
                                        item.avatar = profileAvatar
                                        item.isClickable = true
                                        // Each item carries the title of the block it came from.
                                        // With groups titled A and B, every item of the first
                                        // group gets A.
                                        item.currentProfileName = groupAvatarsBlocks[i].title
                                        avatarsList.add(item)
                                    }
                                    avatarsList.toTypedArray()
                                }
                    })
                }
                // zip emits once it has one array from every group observable and concatenates
                // them in block order. Groups of 3 and 5 avatars give 8 items, with the first
                // group's items first. With no avatar-group blocks, the list is empty and zip
                // completes without emitting.
                Observable.zip<Array<ProfileAvatarItemState>, Array<ProfileAvatarItemState>>(observables) { objects ->
                    val avatars: MutableList<ProfileAvatarItemState> = mutableListOf()
                    for (avatarsChunk in objects) {
                        avatars.addAll(avatarsChunk as Array<ProfileAvatarItemState>)
                    }
                    avatars.toTypedArray()
                }
            }
}
