/*
 * Static helpers used by the blocks presenter: finding a block by id, mapping category ids to page
 * ids, converting promo and genre lists to local view models, and counting blocks with controls
 * ahead of a given row. None of them keeps state. The list converters return an unmodifiable empty
 * list for null or empty input and a new ArrayList otherwise.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.models.Block;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.uikit.generated.UiKitIcon;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

public final class BlocksUtils {

    /**
     * Linear scan that returns the first non-null block whose id equals rowId. Null entries are
     * skipped, and a null or empty list, or no match, yields null.
     */
    public static Block getBlockById(int rowId, List<Block> blocks) {
        Block result = null;
        if (!CollectionUtils.isEmpty(blocks)) {
            for (int i = 0; i < blocks.size(); i++) {
                Block block = blocks.get(i);
                if (null != block) {
                    if (block.id == rowId) {
                        result = block;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * For example, 14 gives 2, 15 gives 3 and 17 gives 4; any other value gives -1.
     */
    public static int getPageIdByCategoryId(int categoryType) {
        switch (categoryType) {
            case 14:
                return 2;
            case 17:
                return 4;
            case 15:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Each element is cast to Promo, so a list holding another type throws ClassCastException. The
     * result keeps the input order.
     */
    public static <T> List getMiniPromoList(List<T> miniPromoList) {
        List<LocalMiniPromoModel> newMiniPromoList;

        if (CollectionUtils.isEmpty(miniPromoList)) {
            newMiniPromoList = Collections.emptyList();
        } else {
            newMiniPromoList = new ArrayList<>();
            for (int i = 0; i < miniPromoList.size(); i++) {
                newMiniPromoList.add(new LocalMiniPromoModel((Promo) miniPromoList.get(i)));
            }
        }

        return newMiniPromoList;
    }

    public static <T> List getGenresList(List<T> genres) {
        List<LocalGenreModel> newGenreList;

        if (CollectionUtils.isEmpty(genres)) {
            newGenreList = Collections.emptyList();
        } else {
            newGenreList = new ArrayList<>();

            for (int i = 0; i < genres.size(); i++) {
                // As with the promo list, each element is cast, here to Genre, and the output
                // keeps the input order.
                Genre genre = (Genre) genres.get(i);
                int iconId;
                try {
                    // The resource name is built from icon_32, so "drama" gives
                    // "ui_kit_drama_red". Any exception, including one from a null icons object,
                    // falls back to the generic genres icon.
                    iconId = UiKitIcon.getRes("ui_kit_" + genre.icons.icon_32 + "_red");
                } catch (Exception e) {
                    // fall back to the default genre icon
                    iconId = UiKitIcon.getRes("ui_kit_genres_32");
                }

                final LocalGenreModel localGenreModel = new LocalGenreModel.Builder().withGenreId(genre.id).withGenreTitle(genre.title).withCategoryId(genre.category_id)
                        .withIcon(iconId).build();
                newGenreList.add(localGenreModel);
            }
        }

        return newGenreList;
    }

    /**
     * Counts blocks with non-empty controls that come before the first block whose id is rowId. For
     * blocks A(controls), B(no controls), C(id == rowId), the result is 1. With no matching id,
     * all such blocks are counted. Entries must be non-null.
     */
    public static int getActionBlocksCount(Iterable<Block> blocks, int rowId) {
        int counter = 0;
        for (Block block : blocks) {
            if (block.id == rowId) {
                break;
            }
            if (!ArrayUtils.isEmpty(block.controls)) {
                counter++;
            }
        }
        return counter;
    }


}
