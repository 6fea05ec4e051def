/*
 * Loads a page's blocks and puts synthetic header blocks in front of them. Version data comes from
 * the runner first, and its first value goes to the blocks repository. A Params with requestParams
 * uses one repository call; otherwise the id, query and column count use the other. A map step
 * then puts a MENU, SIMPLE_TABS, TITLE or TABS block ahead of the loaded blocks, chosen by the
 * page id, the tabs flag and whether the page has tabs.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BlocksRepository
import ru.valvonex.models.Page
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.ArrayUtils

class GetPagesUseCase @Inject constructor(
    private val mBlocksRepository: BlocksRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mUserController: UserController,
    private val mColumnsCountHelper: ColumnsCountHelper
) : UseCase<Page, GetPagesUseCase.Params>() {

    override fun buildUseCaseObservable(useCaseParams: Params?): Observable<Page> {
        val params = useCaseParams as Params
        return mRunner.fromVersion().flatMap { data: VersionData ->
            val first = data.first
            // isChild is true only for page id 1 on a child profile, so every other id passes
            // false even for a child.
            val isChild = params.id == 1 && mUserController.isActiveProfileChild
            // When requestParams is set, it alone picks the page: the id is not remapped and the
            // query is not sent.
            if (params.requestParams != null) {
                mBlocksRepository.getPagesRx(first, params.requestParams, mColumnsCountHelper.columnsCount, isChild)
            } else {
                val id = params.id
                // a child profile gets page 102 instead of page 1
                val transformedId = if (id == 1 && mUserController.isActiveProfileChild) 102 else id
                mBlocksRepository.getPagesRx(first, transformedId, mColumnsCountHelper.columnsCount, 100, params.query, isChild)
            }
        }.map { page ->
            val blocks = page.blocks
            // A page whose blocks are null is returned unchanged, with no header block added.
            if (blocks != null) {
                // Only the first matching branch applies. So id 1 gets just the menu even if
                // isNeedShowTabs is set, and ids 2, 3, 4 and 6 get menu and tabs even when the
                // page has its own tabs.
                when {
                    params.id == 1 -> {
                        val block = Block()
                        block.id = 1000000
                        block.type = BlockType.MENU
                        page.blocks = arrayOf(block) + blocks
                    }
                    params.id == 2 || params.id == 3 || params.id == 4 || params.id == 6 || params.isNeedShowTabs -> {
                        var block = Block()
                        block.id = 1000000
                        block.type = BlockType.MENU
                        val tabs = Block()
                        tabs.id = 1000001
                        tabs.type = BlockType.SIMPLE_TABS
                        page.blocks = arrayOf(block, tabs) + blocks
                    }
                    // This branch is reached only by ids other than 1 to 4 and 6 with the tabs
                    // flag off. Id 5 always falls to TABS, as does a page whose tabs
                    // ArrayUtils.isEmpty reports as not empty. For example, id 7 with no tabs gets
                    // a TITLE, and id 7 with tabs gets TABS.
                    params.id != 5 && ArrayUtils.isEmpty(page.tabs) -> {
                        // Id 71 gets a fixed title in place of the page's own title.
                        if (params.id == 71) {
                            val block = Block()
                            block.id = 1000004
                            block.type = BlockType.TITLE
                            block.title = "Выбери аватар"
                            page.blocks = arrayOf(block) + blocks
                        } else {
                            val title = page.title
                            val block = Block()
                            block.id = 1000004
                            block.type = BlockType.TITLE
                            block.title = title
                            page.blocks = arrayOf(block) + blocks
                        }
                    }
                    else -> {
                        val block = Block()
                        block.id = 1000002
                        block.type = BlockType.TABS
                        page.blocks = arrayOf(block) + blocks
                    }
                }
            }
            page
        }
    }

    /**
     * id selects the page, query and requestParams feed whichever repository call is chosen, and
     * isNeedShowTabs forces the menu and tabs header.
     */
    class Params(val id: Int,
            val query: String?,
            val requestParams: Map<String, String>?,
                                     val isNeedShowTabs: Boolean) {

        companion object {

            /**
             * Builds params with no query and no requestParams, so the id-based repository call is
             * used.
             */
            fun create(id: Int, isNeedShowTabs: Boolean): Params {
                return Params(id, null, null, isNeedShowTabs)
            }


        }
    }
}
