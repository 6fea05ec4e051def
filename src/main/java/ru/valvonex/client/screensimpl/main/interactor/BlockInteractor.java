/*
 * Builds the block list for one page by asking PageRepository for the page at the given width and
 * reshaping the answer. Only successful results pass, and a fresh answer with no blocks becomes an
 * ApiException error. For most pages a synthetic banner block is put in front. Empty arrays are
 * then dropped and typeless blocks removed before the array goes to the inherited putResult.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.PageRepository;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.Block;
import ru.valvonex.models.BlockType;
import ru.valvonex.utils.ArrayUtils;

public final class BlockInteractor extends ContentInteractor<Block, BlockInteractor.Parameters> {
    private final PageRepository mPageRepository;

    public BlockInteractor(PageRepository pageRepository) {
        mPageRepository = pageRepository;
    }

    @Override
    public Observable<Block[]> doBusinessLogic(final Parameters parameters) {
        // The width is forwarded alongside the page id; this interactor never reads it itself.
        PageRepository.Parameters parameter = new PageRepository.Parameters(parameters.pageId, parameters.width);
        return mPageRepository.request(parameter)
                .filter(result -> result instanceof SuccessResult) //гарантируем что будет не EmptyResult
                .doOnNext(result -> {
                    // Cached results pass even with no blocks. Only a non-cached, non-empty result
                    // whose blocks fail ArrayUtils.isEmpty ends the stream, because an exception
                    // thrown inside doOnNext terminates the Observable with that error.
                    if (!result.fromCache() && result.notEmpty() && ArrayUtils.isEmpty(result.get().blocks)) {
                        throw new ApiException();
                    }
                })
                .map(RequestResult::get)//RequestResult can contain error or empty result, that filter out before.
                .map(page -> {
                    // Every page id other than 1 and 6 gets a banner block prepended; those two
                    // keep the page's blocks unchanged.
                    if (parameters.pageId != 1 && parameters.pageId != 6) {
                        int num = parameters.pageId;
                        Block banner = new Block();
                        banner.type = BlockType.INSERTED_BANNER;
                        // The banner id is derived from the page id, so page 3 gives 3000 and
                        // banners on different pages get different ids.
                        banner.id = num * 1000;
                        return ArrayUtils.concat(new Block[]{ banner }, page.blocks);
                    } else {
                        // For these two pages an empty blocks array is dropped by the later
                        // notEmpty filter, so nothing reaches putResult.
                        return page.blocks;
                    }
                })
                //filter blocks without type
                .filter(ArrayUtils::notEmpty)
                .map(blocks -> ArrayUtils.filter(blocks, block -> block.type != null))
                .doOnNext(this::putResult);
    }

    /**
     * The page id picks the page and decides whether a banner is added; the width is only passed
     * on to the repository.
     */
    public static final class Parameters {
        public final int pageId;
        public final int width;

        public Parameters(int pageId, int width) {
            this.pageId = pageId;
            this.width = width;
        }
    }
}
