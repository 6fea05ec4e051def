package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.mapi.Page;
import ru.valvonex.mapi.PagesUtils;

/**
 * Контейнер информации об эпизодах
 * В связи с особенностью устройства MAPI в котором episodeRow разбиты на страницы,
 * предоставляет удобную возможность получить ссылку на любой по ключу
 */
public final class EpisodeRowsDataMap {

    /**
     * Page numbers in creation order. The HashMap keeps no order, so getEpisodeRowDatas walks this
     * array instead.
     */
    private final int[] mIds;
    public final Map<Integer, EpisodeRowData> mEpisodeRowMap = new HashMap<>();

    public EpisodeRowsDataMap(final int count) {
        // One EpisodeRowData per page built by PagesUtils, keyed by its page number. A repeated
        // page number would overwrite the earlier map entry.
        final List<Page> pageList = PagesUtils.cratePackCollection(count, 20);
        mIds = new int[pageList.size()];

        for (int i = 0; i < mIds.length; i++) {
            final Page pack = pageList.get(i);
            mIds[i] = pack.mPage;
            mEpisodeRowMap.put(pack.mPage, new EpisodeRowData(pack));
        }
    }

    // созданные EpisodeRowData также распределяются в порядке, соответствующем порядку рядов
    public List<EpisodeRowData> getEpisodeRowDatas() {
        final List<EpisodeRowData> episodeRowDatas = new ArrayList<>();
        for (int id : mIds) {
            episodeRowDatas.add(mEpisodeRowMap.get(id));
        }

        return episodeRowDatas;
    }
}
