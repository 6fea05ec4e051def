/*
 * Assembles the pages of a multipage landing screen and publishes them on the current user. run
 * first picks one of two fixed page sets by the version info's paywall flag. It then fetches a
 * catalog collection through Requester for each page after the first that names paid types or
 * categories. Finally it swaps the finished list into the user's shared list under the user's
 * lock. The user and version info must be non-null, since run dereferences both.
 */
package ru.valvonex.client.model.runnables;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.user.LandingPage;
import ru.valvonex.models.user.User;

public final class LoaderMultipageLandingData implements Runnable {

    /**
     * Receives the finished page list; its mMultiPageLock guards mMultipageLandingPages.
     */
    private final User mCurrentUser;
    /**
     * Forwarded unchanged as the first argument of every catalog request.
     */
    private final int mAppVersion;
    /**
     * Only its paywall flag is read, to choose which page set is built.
     */
    private final VersionInfo mVersionInfo;
    /**
     * Items per collection; run passes 0 and mCollectionSize - 1 to the catalog request, so a size
     * of 20 yields 0 and 19, and a size of 0 yields 0 and -1.
     */
    private final int mCollectionSize;

    /**
     * Package-private, so instances come from within this package; nothing is checked here, and a
     * null user or version info fails only later, inside run.
     */
    LoaderMultipageLandingData(User user, int appVersion, VersionInfo versionInfo, int collectionSize) {
        mCurrentUser = user;

        mCollectionSize = collectionSize;

        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
    }

    /**
     * Works in a fixed order: build the pages, fill their collections, publish. The list stays
     * local until the last step, so the slow network calls never run while the user's lock is
     * held.
     */
    @Override
    public final void run() {
        // Both branches add pages, seven or six, so the get(0) and size() - 1 lookups below always
        // find an element.
        final List<LandingPage> multipageLandingPages = new ArrayList<>();

        // With the paywall flag set, seven pages are built; otherwise six. Both sets start with a
        // text-less main page and differ in texts, images, filters and order.
        if (mVersionInfo.paywall) {
            // Main page: only texts, image and page name are set. It sits at index 0, which the
            // collection loop never visits, so it never gets a catalog request.
            LandingPage item = new LandingPage();
            item.header = "";
            item.subHeader = "";
            item.description = "";
            item.imageUrl = "https://thumbs.media.example/storage4/contents/5/9/213a4a2e62853e7ec58431e62ffe21.png";
            item.grootPageName = "landing_main";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Самый большой русскоязычный каталог";
            item.subHeader = "Доступ к тысячам фильмов и сериалов по цене одного от крупнейшего в России онлайн-кинотеатра";
            item.description = "С удовольствием пересматривайте классику советского кино, растите детей на мультфильмах своего детства, не пропускайте самые свежие российские новинки. С нами уже более 30 000 000 зрителей по всему миру";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/e/a/934d8bf00ecd592e087893ae8e1dcc.png";
            // A page's paidType, categories, genres and allowDownload are passed as they stand to
            // its own catalog request below.
            item.paidType = new ContentPaidType[]{ContentPaidType.AVOD};
            item.categories = new int[]{14, 15};
            item.genres = null;
            item.allowDownload = false;
            item.grootPageName = "landing_tv_catalog";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "В каждой точке мира на любом устройстве";
            item.subHeader = "На сайте media.example и в приложениях на iOS, Android, Smart TV и Xbox";
            item.description = "Где бы вы ни находились, оплаченные фильмы и сериалы будут у вас всегда под рукой – зарегистрируйтесь и смотрите где и когда хотите - на компьютере, смартфоне, планшете, телевизоре";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/e/5/12a450952bff6a9ecd4c931ee77d6a.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.SVOD};
            item.categories = new int[]{14};
            item.genres = null;
            item.allowDownload = false;
            item.grootPageName = "landing_tv_worldwide";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Просмотр без рекламы";
            item.subHeader = "Отсутствие рекламных роликов при просмотре любого фильма";
            item.description = "Экономьте время и нервы — оградите от рекламы своего ребёнка и не отвлекайтесь сами при просмотре любимых фильмов и сериалов";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/1/8/cc1acb4ca90c814ee031292bb447b2.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.AVOD, ContentPaidType.SVOD};
            item.categories = null;
            // Genres alone would not trigger a request, but this page qualifies through its
            // non-empty paidType.
            item.genres = new int[]{94};
            item.allowDownload = false;
            item.grootPageName = "landing_adv";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Любимые мультфильмы";
            item.subHeader = "Классика советской мультипликации и современные мультфильмы";
            item.description = "В нашем каталоге вы всегда найдете, чем порадовать своих детей и подарить себе минутку свободного времени";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/0/a/2f4e572087ebccb1a3f8c6bb9c73ab.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.AVOD};
            item.categories = new int[]{17};
            item.genres = null;

            item.allowDownload = false;
            item.grootPageName = "landing_tv_cartoons";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Скачивание на мобильные";
            item.subHeader = "Смотрите видео офлайн";
            item.description = "Путешествуйте и смотрите фильмы в дороге без подключения к интернету, показывайте ребёнку только выбранные вами мультфильмы — там, где это доступно";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/8/e/01aa97d07262ca554e6d80566f2d9e.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.AVOD};
            item.categories = null;
            item.genres = null;
            // This page's true allowDownload is passed through to its catalog request.
            item.allowDownload = true;
            item.grootPageName = "landing_download";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Качество Full HD 1080";
            item.subHeader = "Смотрите в максимальном качестве";
            item.description = "Смотрите видео в максимально возможном качестве и используйте дополнительные опции, в том числе Full HD, субтитры и звуковые дорожки на нескольких языках — там, где это доступно";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/9/8/564e42746174f6b2ed1be8f7468358.png";
            // paidType is null here, but the non-empty categories still make the loop request a
            // collection for this last page.
            item.paidType = null;
            item.categories = new int[]{14, 15};
            item.genres = null;
            item.allowDownload = false;
            item.grootPageName = "landing_quality";
            multipageLandingPages.add(item);
        } else {
            LandingPage item = new LandingPage();
            item.header = "";
            item.subHeader = "";
            item.description = "";
            item.imageUrl = "https://thumbs.media.example/storage8/contents/e/6/04b76c7ebce3de49b23d9bda11d890.png";
            item.grootPageName = "landing_main";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Огромный выбор фильмов и сериалов";
            item.subHeader = "Тысячи фильмов и сериалов по цене одного";
            item.description = "Смотри самые свежие сериалы вслед за эфиром, а иногда и раньше, чем на телеканалах. Будь в тренде — навёрстывай упущенные в кинотеатрах фильмы!";
            item.imageUrl = "https://thumbs.media.example/storage28/contents/7/b/2cab7ee0b3637e95e3fa5f2ec7ba56.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.SVOD};
            item.categories = new int[]{15};
            item.genres = null;
            item.allowDownload = false;
            item.grootPageName = "landing_svodcatalog";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Просмотр без рекламы";
            item.subHeader = "Ни один рекламный ролик тебя не потревожит";
            item.description = "Экономь время и нервы — не отвлекайся на рекламу! Теперь ничто не испортит впечатлений и не прервёт просмотр на самом интересном месте.";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/9/c/146df18e350a069ba68b7ba3f79ea6.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.AVOD};
            item.categories = new int[]{14};
            item.genres = null;
            item.allowDownload = false;
            item.grootPageName = "landing_adv";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Качество Full HD 1080";
            item.subHeader = "Не иди на компромисс — бери максимум!";
            item.description = "Тебе станет доступно максимальное качество видео, в том числе Full HD, субтитры и звуковые дорожки на нескольких языках.";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/9/8/564e42746174f6b2ed1be8f7468358.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.AVOD, ContentPaidType.SVOD};
            item.categories = null;
            item.genres = new int[]{166, 244, 236, 190};
            item.allowDownload = false;
            item.grootPageName = "landing_quality";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Скачивание на мобильные";
            item.subHeader = "Качай фильмы и сериалы для просмотра офлайн";
            item.description = "Путешествуй и смотри фильмы без границ и подключения к интернету. Твоё кино всегда под рукой!";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/0/a/2f4e572087ebccb1a3f8c6bb9c73ab.png";
            item.paidType = new ContentPaidType[]{ContentPaidType.SVOD};
            item.categories = null;
            item.genres = null;
            item.allowDownload = true;
            item.grootPageName = "landing_download";
            multipageLandingPages.add(item);

            item = new LandingPage();
            item.header = "Подарки каждую неделю";
            item.subHeader = "Блокбастер в подарок каждую пятницу!";
            item.description = "Ты сможешь участвовать в нашей программе лояльности и получать эксклюзивные предложения для подписчиков";
            item.imageUrl = "https://thumbs.media.example/storage21/contents/4/3/ce64604fb08f7887b79191baf9c4a2.png";
            // With paidType and categories both null, this last page is skipped by the loop and
            // keeps the false hasCollection set below.
            item.paidType = null;
            item.categories = null;
            item.genres = null;
            item.allowDownload = false;
            item.grootPageName = "landing_gift";
            multipageLandingPages.add(item);
        }
        // Both ends start with hasCollection false. The loop can still switch the last page to
        // true if it qualifies, as the last paywall page does through its categories.
        multipageLandingPages.get(0).hasCollection = false;
        multipageLandingPages.get(multipageLandingPages.size() - 1).hasCollection = false;

        // Starts at 1, skipping the main page. Pages in between get hasCollection only from a
        // successful request.
        for (int i = 1; i < multipageLandingPages.size(); i++) {
            // A page qualifies when paidType or categories is non-null and non-empty. Genres and
            // allowDownload only refine the request; they never trigger one.
            if ((multipageLandingPages.get(i).paidType != null && multipageLandingPages.get(i).paidType.length > 0) ||
                    (multipageLandingPages.get(i).categories != null && multipageLandingPages.get(i).categories.length > 0)) {
                final LandingPage item = multipageLandingPages.get(i);
                try {
                    // A blocking call made for each qualifying page in turn. Its result goes
                    // straight into that page's contentList, using the "pop" argument and the
                    // shared PersistCache instance.
                    multipageLandingPages.get(i).contentList = Requester.getCatalog(mAppVersion,
                            0,
                            mCollectionSize - 1,
                            "pop",
                            item.categories,
                            item.genres,
                            0,
                            0,
                            0,
                            item.allowDownload,
                            false,
                            0,
                            PersistCache.getInstance(),
                            item.paidType);
                    // Set only after getCatalog returns without throwing, so a page whose request
                    // failed is never marked as having a collection.
                    multipageLandingPages.get(i).hasCollection = true;
                } catch (IOException e) {
                    // An IOException is printed and swallowed: the page keeps whatever contentList
                    // and hasCollection it had, and the loop moves on. Any other exception leaves
                    // run with the user's list unchanged.
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        // Readers that lock the same object see either the old list or the complete new one, never
        // a half-filled list.
        synchronized (mCurrentUser.mMultiPageLock) {
            // Replaces rather than appends, so repeated runs do not pile up pages.
            mCurrentUser.mMultipageLandingPages.clear();
            mCurrentUser.mMultipageLandingPages.addAll(multipageLandingPages);
        }
    }
}
