/*
 * Fills one shared MainPageInfo for a main or category page by running a fixed sequence of
 * loaders, each given the same mInfo instance. The same senderRunnable sits between groups of
 * loaders, so the view gets message 1043 with the current info several times during loading, not
 * only at the end. After the executor's execute() returns, run sets canLoadElse to false and sends
 * the info once more.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.model.MainPageInfoListener;

public class MainPageInfoLoader implements Runnable {
    private MainPageInfoListener.MainPageInfo mInfo;
    public MainPageInfoLoader(MainPageInfoListener.MainPageInfo info) {
        mInfo = info;
    }
    public void run() {
        LinearExecutor loader = new LinearExecutor(getLoaders());
        loader.execute();

        // Cleared before the last send, so that final message carries canLoadElse false.
        mInfo.canLoadElse = false;
        Presenter.getInst().sendViewMessage(1043, mInfo.categoryId, mInfo.genreId, mInfo);
    }

    public Runnable[] getLoaders() {
        List<Runnable> list = new ArrayList<Runnable>();

        // Both ids zero means the main page. For example, 0/0 yields 12 runnables, with promo and
        // selections included, while category 5 and genre 0 yields 10.
        boolean isMainPage = mInfo.categoryId == 0 && mInfo.genreId == 0;
        //обычный промо блок
        if (isMainPage) {
            list.add(new LoaderPromo(mInfo));
        }

        // Мутит сразу основной блок
        list.add(new LoaderGenreInfoNew(mInfo));
        list.add(new LoaderGenreInfoPopular(mInfo));

        // Послать блоки сразу на View
        list.add(senderRunnable);

        // IVI+ блок и рекомендашки
        list.add(new LoaderIviPlusBlock(mInfo));
        String type = isMainPage ? "MAIN_PAGE" : "CATEGORY_PAGE";
        list.add(new LoaderRecommendations(mInfo, type));

        // Послать блоки сразу на View
        list.add(senderRunnable);

        list.add(new LoaderGenreInfoRating(mInfo));
        if (isMainPage) {
            list.add(new LoaderGenreInfoSelections(mInfo));
        }

        // Послать рейтинг на View
        list.add(senderRunnable);

        list.add(new LoaderGenreInfoCass(mInfo));
        list.add(new LoaderGenreInfoAwards(mInfo));

        Runnable[] result = new Runnable[list.size()];

        return list.toArray(result);
    }

    /**
     * One instance is reused at every send point, and it reads mInfo when it runs, not when the
     * list is built.
     */
    private Runnable senderRunnable = new Runnable() {
        @Override
        public void run() {
            Presenter.getInst().sendViewMessage(1043,
                    mInfo.categoryId, mInfo.genreId, mInfo
            );
        }
    };
}
