/*
 * Builds a gallery of sideward poster blocks, each configured from one row of sample data, and
 * registers each as a test case with the base group. Each row becomes an anonymous UiKitTest whose
 * inflate creates the view, applies the row's values and starts image loads. Its clear releases
 * the bitmaps of the view that inflate last stored. The view reference lives in a variable owned
 * by that row alone, so inflate must run before clear has anything to release.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitPosterSidewardBlock
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.R
import ru.valvonex.uikittest.UiKitTest

/**
 * The two strings go to the base group constructor, and every test is registered from the init
 * block, so the group is complete as soon as it is constructed.
 */
class PosterSidewardBlockGroup :
    BaseUiKitTestGroup("PosterSidewardBlock", "Постер для вывода в поиске") {

    /**
     * One sample configuration. In each Pair the string half is used only to build the test title,
     * and the second half is what gets assigned to the view. The nullable fields that default to
     * null are applied only when set, so a row that leaves them out keeps whatever the view holds
     * for them.
     */
    data class Test(
        val size: Pair<String, Int>,
        val status: Pair<String, Int>,
        val style: Pair<String, Int>,
        val type: Pair<String, Int>,
        val imageType: Pair<String, UiKitPosterSidewardBlock.ImageType>,
        val posterUrl: String,
        val title: String,
        val extra: Array<String>?,
        val details: String,
        val posterPlateComposition: Int? = null,
        val posterPlateSize: Int? = null,
        val posterTextBadge: String? = null,
        val extraSeparator: String? = null,
        val extraTextBadge: String? = null,
    )

    /**
     * Runs once per group instance and registers the rows in the order they are listed, so
     * reordering the list reorders the registered tests.
     */
    init {
        /**
         * The twelve rows come in runs: three poster-image rows that differ in status, three
         * plate-image rows with different plate compositions, four thumb rows that pair two sizes
         * with two styles, and two horizontal rows that exercise the extra separator and extra
         * text badge.
         */
        listOf(
            Test(
                size = Pair("amora", 2132019833),
                status = Pair("default", 2132019837),
                style = Pair("kotenic", 2132019842),
                type = Pair("poster", 2132019846),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/posters/posterPerson.png",
                title = "Нортон Коммандер",
                extra = arrayOf("1986, актёр"),
                details = "",
            ),
            Test(
                size = Pair("amora", 2132019833),
                status = Pair("paid", 2132019838),
                style = Pair("kotenic", 2132019842),
                type = Pair("poster", 2132019846),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/posters/the_zookeepers_wife.jpg",
                title = "Комната",
                extra = arrayOf("1986, актёр"),
                details = "Покупка",
            ),
            Test(
                size = Pair("amora", 2132019833),
                status = Pair("subscription", 2132019840),
                style = Pair("kotenic", 2132019842),
                type = Pair("poster", 2132019846),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/posters/giant_pear.jpg",
                title = "Комната с видом на океан",
                extra = arrayOf("1958, сериал"),
                details = "Подписка",
            ),
            Test(
                size = Pair("amora", 2132019833),
                status = Pair("default", 2132019837),
                style = Pair("kotenic", 2132019842),
                type = Pair("poster", 2132019846),
                imageType = Pair(
                    "posterPlate",
                    UiKitPosterSidewardBlock.ImageType.POSTER_PLATE
                ),
                posterUrl = "",
                title = "Комедии",
                extra = arrayOf("Жанр"),
                details = "",
                posterPlateComposition = 2132019822,
                posterPlateSize = R.style.poster_sideward_block_group_poster_plate_size,
            ),
            Test(
                size = Pair("amora", 2132019833),
                status = Pair("default", 2132019837),
                style = Pair("kotenic", 2132019842),
                type = Pair("poster", 2132019846),
                imageType = Pair(
                    "posterPlate",
                    UiKitPosterSidewardBlock.ImageType.POSTER_PLATE
                ),
                posterUrl = "",
                title = "Мария Соколова",
                extra = arrayOf("1992, режиссёр"),
                details = "",
                posterPlateComposition = R.style.poster_sideward_block_group_poster_plate_composition,
                posterPlateSize = R.style.poster_sideward_block_group_poster_plate_size,
            ),
            Test(
                size = Pair("amora", 2132019833),
                status = Pair("program", 2132019839),
                style = Pair("kotenic", 2132019842),
                type = Pair("poster", 2132019846),
                imageType = Pair(
                    "posterPlate",
                    UiKitPosterSidewardBlock.ImageType.POSTER_PLATE
                ),
                posterUrl = "https://media.example/pages/nebula/posters/broadcast.png",
                title = "Команда мечты",
                extra = arrayOf("Трансляция, сегодня в 21:15"),
                details = "Матч",
                posterPlateComposition = 2132019824,
                posterPlateSize = R.style.poster_sideward_block_group_poster_plate_size,
            ),
            Test(
                size = Pair("puffins", 2132019836),
                status = Pair("default", 2132019837),
                style = Pair("lisir", 2132019843),
                type = Pair("thumb", 2132019847),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/thumbs/sherlock.jpg",
                title = "Episode 11",
                extra = null,
                details = "42 min",
                posterPlateComposition = null,
                posterPlateSize = null,
                posterTextBadge = "new episode",
                extraSeparator = null,
                extraTextBadge = null,
            ),
            Test(
                size = Pair("puffins", 2132019836),
                status = Pair("default", 2132019837),
                style = Pair("gulnud", 2132019841),
                type = Pair("thumb", 2132019847),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/thumbs/sherlock.jpg",
                title = "Episode 11",
                extra = null,
                details = "Current, 42 min",
                posterPlateComposition = null,
                posterPlateSize = null,
                posterTextBadge = null,
                extraSeparator = null,
                extraTextBadge = null,
            ),
            Test(
                size = Pair("dewy", 2132019834),
                status = Pair("default", 2132019837),
                style = Pair("lisir", 2132019843),
                type = Pair("thumb", 2132019847),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/thumbs/sherlock.jpg",
                title = "Episode 11",
                extra = arrayOf("Wake me up when quarantine ends"),
                details = "42 min",
                posterPlateComposition = null,
                posterPlateSize = null,
                posterTextBadge = null,
                extraSeparator = null,
                extraTextBadge = null,
            ),
            Test(
                size = Pair("dewy", 2132019834),
                status = Pair("default", 2132019837),
                style = Pair("gulnud", 2132019841),
                type = Pair("thumb", 2132019847),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/thumbs/sherlock.jpg",
                title = "Episode 11",
                extra = arrayOf("Wake me up when quarantine ends"),
                details = "42 min",
                posterPlateComposition = null,
                posterPlateSize = null,
                posterTextBadge = null,
                extraSeparator = null,
                extraTextBadge = null,
            ),
            // horizontal poster + default + separator + extra text badge
            Test(
                size = Pair("moe", 2132019835),
                status = Pair("default", 2132019837),
                style = Pair("kotenic", 2132019842),
                type = Pair("horizontalPoster", 2132019845),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/horizontalPoster/big_bang_theory.jpg",
                title = "Клиника счастья",
                extra = arrayOf("Cериал"),
                details = "",
                posterPlateComposition = null,
                posterPlateSize = null,
                posterTextBadge = null,
                extraSeparator = "•",
                extraTextBadge = "новинка",
            ),
            // horizontal poster + default + second line of extra + separator without badge
            Test(
                size = Pair("moe", 2132019835),
                status = Pair("default", 2132019837),
                style = Pair("kotenic", 2132019842),
                type = Pair("horizontalPoster", 2132019845),
                imageType = Pair(
                    "poster",
                    UiKitPosterSidewardBlock.ImageType.POSTER
                ),
                posterUrl = "https://media.example/pages/nebula/horizontalPoster/ford_vs_ferrari.jpg",
                title = "Форд против Феррари",
                extra = arrayOf("Фильм", "Новинка подписки"),
                details = "",
                posterPlateComposition = null,
                posterPlateSize = null,
                posterTextBadge = null,
                extraSeparator = "•",
                extraTextBadge = null,
            ),
        ).forEach { test ->

            var posterSidewardBlock: UiKitPosterSidewardBlock? = null

            // The nullable block variable above is declared inside the forEach, so each anonymous
            // test captures its own holder. If it were hoisted out of the loop, every clear would
            // act on whichever block was inflated last.
            val uiKitTest = object : UiKitTest() {
                // The test asks for a three-column container grid. How the base test lays this out
                // is decided outside this class.
                override val containerGridColumns: Int = 3
                // The title uses only the label halves of the Pairs, so the first row reads "size:
                // amora, status: default, style: kotenic, type: poster, posterType: poster". Two
                // rows with identical labels would produce identical titles.
                override val title: String = "size: ${test.size.first}, status: ${test.status.first}, style: ${test.style.first}, type: ${test.type.first}, posterType: ${test.imageType.first}"

                // Releases both image views rather than only the one that was loaded, because a
                // single block may receive images in either view depending on its row.
                override fun clear() {
                    // Before inflate has run, the holder is null and the safe call passes null to
                    // clearBitmapAndRecycle.
                    ApplyImageToViewCallback.clearBitmapAndRecycle(posterSidewardBlock?.posterImageView)
                    ApplyImageToViewCallback.clearBitmapAndRecycle(posterSidewardBlock?.posterPlateImageView)
                }

                // A new view is built on every call, and the holder is overwritten at the end, so
                // clear only ever sees the most recent instance.
                override fun inflate(context: Context, layout: FrameLayout): View =
                    UiKitPosterSidewardBlock(context).apply {
                        // The size, status, style and type setters each receive the Int half of
                        // their Pair.
                        posterSidewardBlockSize = test.size.second
                        posterSidewardBlockStatus = test.status.second
                        posterSidewardBlockStyle = test.style.second
                        posterSidewardBlockType = test.type.second
                        posterSidewardBlockTitle = test.title
                        posterSidewardBlockExtra = test.extra
                        posterSidewardBlockDetails = test.details
                        // The image type is assigned before the when below, which picks the target
                        // view from this same value. As a result, the view that receives the URL
                        // load always matches the mode the block has just been switched to.
                        posterSidewardBlockImageType = test.imageType.second

                        // The when is exhaustive over the two ImageType cases. Adding a new enum
                        // constant therefore stops this from compiling until it is handled here.
                        when (test.imageType.second) {
                            // POSTER rows load posterUrl into the main poster image view. The
                            // callback wraps that view so the fetched bitmap is placed into it.
                            UiKitPosterSidewardBlock.ImageType.POSTER -> {
                                ImageFetcher.getInstance().loadImage(
                                    test.posterUrl, ApplyImageToViewCallback(
                                        posterImageView
                                    )
                                )
                            }

                            // POSTER_PLATE rows send the same URL into the plate image view
                            // instead of the main poster view.
                            UiKitPosterSidewardBlock.ImageType.POSTER_PLATE -> {
                                ImageFetcher.getInstance().loadImage(
                                    test.posterUrl, ApplyImageToViewCallback(
                                        posterPlateImageView
                                    )
                                )
                            }
                        }

                        // The plate composition and plate size setters run only for rows that
                        // supply them. For example, the thumb rows pass null and leave both
                        // untouched.
                        test.posterPlateComposition?.let { posterPlateComposition = it }
                        test.posterPlateSize?.let { posterPlateSize = it }
                        // The badge style is assigned first and the text second, and both happen
                        // only when the row has badge text. Among the listed rows, only the first
                        // thumb row sets this.
                        test.posterTextBadge?.let {
                            posterTextBadgeStyle = R.style.poster_sideward_block_group_poster_text_badge_style
                            posterTextBadge = it
                        }

                        // A separator is applied without any badge. The last row uses this to show
                        // a separator with no extra text badge.
                        test.extraSeparator?.let { posterSidewardBlockExtraSeparator = it }
                        // As with the poster badge, the style is applied only together with badge
                        // text and is set before it.
                        test.extraTextBadge?.let {
                            // This numeric style value is used as it stands; no named resource is
                            // referenced here.
                            posterSidewardBlockExtraTextBadgeStyle = 2132020411
                            posterSidewardBlockExtraTextBadge = it
                        }

                        // the plate composition decides what goes into the plate image
                        when (test.posterPlateComposition) {
                            // For this composition the plate image comes from a tinted genre icon
                            // supplied by SoleaLoader. The icon is delivered to the callback
                            // below, not fetched from posterUrl.
                            2132019822 -> {
                                SoleaLoader.load(
                                    context, SoleaItem(
                                        SoleaTypedItem.genre_comedy_32,
                                        tintColor = SoleaColors.madrid
                                    ), true
                                ) {
                                    // The loaded drawable is written directly into the plate image
                                    // view of this block, which the lambda captures through the
                                    // apply receiver.
                                    posterPlateImageView.setImageDrawable(it)
                                }
                            }

                            // For this composition the plate view is again pointed at posterUrl.
                            // Any composition value that matches neither branch, including null,
                            // skips this when entirely.
                            2132019824 -> {
                                ImageFetcher.getInstance().loadImage(
                                    test.posterUrl, ApplyImageToViewCallback(
                                        posterPlateImageView
                                    )
                                )
                            }
                        }
                        // The block is stored last, after every setter and load request has been
                        // issued. From this point on, clear can reach both of its image views.
                        posterSidewardBlock = this
                    }
            }
            // Hands the finished test to the base group. Registration happens inside the loop,
            // once per row.
            addTest(uiKitTest)
        }
    }
}
