/*
 * Loads one page of blocks for a screen and keeps them as the interactor's content.
 * doBusinessLogic turns its Parameters into repository parameters, requests the page, rejects
 * fresh pages that came back without blocks, remembers the page, converts its blocks to the
 * screen's Block type and stores the non-empty result with putResult. getLastPage returns the last
 * page that passed through the stream, and it is null until the first successful page arrives.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.mapi.exception.TvChannelsEmptyBlocksException;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.Block;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.Page;
import ru.valvonex.pages.repository.old.PageRepository;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;

@BasePresenterScope
public final class BlockInteractor extends ContentInteractor<Block, BlockInteractor.Parameters> {

    private final PageRepository mPageRepository;
    private final ConnectionController mConnectionController;
    /**
     * Set for every successful page, even when all of its blocks are filtered out and nothing is
     * emitted.
     */
    private Page mLastPage;

    @Inject
    public BlockInteractor(PageRepository pageRepository, ConnectionController connectionController) {
        mPageRepository = pageRepository;
        mConnectionController = connectionController;
    }

    @Override
    public Observable<Block[]> doBusinessLogic(Parameters parameters) {
        final PageRepository.Parameters repositoryParameters;
        // Non-null extendParams select the map-based request, which sends neither pageId nor
        // query; otherwise pageId and query are sent.
        if (parameters.extendParams != null) {
            repositoryParameters = new PageRepository.Parameters(parameters.extendParams, parameters.width, parameters.restrict, parameters.personType, parameters.useAgeRestriction);
        } else {
            repositoryParameters = new PageRepository.Parameters(parameters.pageId, parameters.width, parameters.query, parameters.restrict, parameters.personType, parameters.useAgeRestriction);
        }
        // Non-success results are dropped silently, and an exception thrown in doOnNext ends the
        // stream with onError instead of an emission.
        return mPageRepository.request(repositoryParameters)
                .filter(result -> result instanceof SuccessResult)
                .doOnNext(
                        result -> {
                            // Fresh non-empty pages (except page 51) must contain blocks; page 6 gets its own error
                            if (parameters.pageId != 51 && !result.fromCache() && result.notEmpty()) {
                                // The id tested against 6 is the returned page's own, while the
                                // exemption above tests the requested pageId, which is 0 on the
                                // extendParams path.
                                final int pageId = result.get().id;
                                if (ArrayUtils.isEmpty(result.get().blocks)) {
                                    if (pageId == 6) {
                                        throw new TvChannelsEmptyBlocksException();
                                    } else {
                                        throw new ApiException("Empty blocks error");
                                    }
                                }
                            }
                        }
                )
                .map(RequestResult::get)
                .doOnNext((Page page) -> mLastPage = page)
                .map((Page page) -> toBlocks(page.blocks))
                .map((Block[] blocks) -> ArrayUtils.filterNonNull(Block.class, blocks, (Checker<Block>) block -> block.type != null))
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult);
    }

    /**
     * The page's blocks as this screen reads them, the type taken by its server token. A null
     * array gives an empty one, a null block stays null.
     */
    private static Block[] toBlocks(final ru.valvonex.models.pages.Block[] pageBlocks) {
        // A null input array gives length 0, so the loop never reads from pageBlocks.
        final Block[] blocks = new Block[pageBlocks == null ? 0 : pageBlocks.length];
        for (int i = 0; i < blocks.length; i++) {
            final ru.valvonex.models.pages.Block from = pageBlocks[i];
            if (from != null) {
                final Block block = new Block();
                block.id = from.id;
                block.title = from.title;
                // A null source type leaves type null, and the type check in doBusinessLogic then
                // drops this block.
                block.type = from.type == null ? null : BlockType.fromString(from.type.getToken());
                block.version = from.version;
                block.branding = from.branding;
                block.groot_params = from.groot_params;
                block.request_params = from.request_params;
                block.limit = from.limit;
                block.subtitle = from.subtitle;
                blocks[i] = block;
            }
        }
        return blocks;
    }

    public Page getLastPage() {
        return mLastPage;
    }

    /**
     * Inputs for one page request: either an extendParams map or a numeric pageId, plus width,
     * restrict and the age-restriction setting; query and personType are optional, with defaults
     * null and 0.
     */
    public static class Parameters {
        public final int pageId;
        public final Map<String, String> extendParams;
        public final int width;
        public final String restrict;
        public String query = null;
        public final boolean useAgeRestriction;
        public int personType = 0;

        public Parameters(Map<String, String> extendParams, int width, String restrict, boolean useAgeRestriction) {
            this.extendParams = extendParams;
            this.width = width;
            this.restrict = restrict;
            this.useAgeRestriction = useAgeRestriction;
            // pageId is fixed at 0 here, and passing a null map still sends doBusinessLogic down
            // the pageId branch with id 0.
            this.pageId = 0;
        }

        public Parameters(int pageId, int width, String restrict, boolean useAgeRestriction) {
            this.pageId = pageId;
            this.width = width;
            this.restrict = restrict;
            this.useAgeRestriction = useAgeRestriction;
            // A null extendParams is what makes doBusinessLogic use pageId and query.
            this.extendParams = null;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setPersonType(int personType) {
            this.personType = personType;
        }
    }
}
