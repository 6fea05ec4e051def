/*
 * Holds the fixed style values for a block header as a tree of singleton objects: composition
 * markers, arrow-placement modes, eight size presets and two arrow layouts, narrow and wide. Each
 * group pairs an open base class with singleton objects. The base class getters return neutral
 * defaults, and the singletons override them, so callers can hold the base type and read values
 * through virtual dispatch. Composition, ArrowMode and Size each expose an all map keyed by
 * lowercase names, which turns a name taken from outside into its object. Many getters return
 * another getter of the same object rather than a literal, so derived values follow their source
 * when it is edited.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsBlockHeader {

    /**
     * Builds one Narrow instance on first read and returns that same instance afterwards; the
     * default lazy delegate is synchronized, so concurrent first reads still create only one.
     */
    val narrow by lazy { Narrow() }

    /**
     * Returns the Wide singleton, which is already one shared object, so lazy only defers the
     * first access; since Wide extends Narrow, both narrow and wide can be passed where a Narrow
     * is expected.
     */
    val wide by lazy { Wide }

    /**
     * Seven marker objects with no members, so a composition can be told apart only by which
     * object it is or by its key in all.
     */
    @Immutable
    object Composition {

        @Immutable
        object Vaal : BaseComposition()

        @Immutable
        object Ullaz : BaseComposition()

        @Immutable
        object Chep : BaseComposition()

        @Immutable
        object Zel : BaseComposition()

        @Immutable
        object Apken : BaseComposition()

        @Immutable
        object Nigbo : BaseComposition()

        @Immutable
        object Tebhat : BaseComposition()

        /**
         * Empty open base that gives all seven markers one shared type, so the map in all is
         * inferred as Map<String, BaseComposition>.
         */
        @Immutable
        open class BaseComposition {
        }

        /**
         * Lookup is case-sensitive: get("vaal") returns Vaal, while get("Vaal") returns null;
         * mapOf keeps insertion order, so iteration starts at tebhat and ends at vaal, not in
         * declaration order.
         */
        val all by lazy {
            mapOf(
      "tebhat" to Tebhat,
      "chep" to Chep,
      "nigbo" to Nigbo,
      "ullaz" to Ullaz,
      "zel" to Zel,
      "apken" to Apken,
      "vaal" to Vaal,
            )
        }
    }

    /**
     * Arrow settings stored as open vals and set when an instance is constructed. Two arrows are
     * described, one after the text and one inline after the title. Here their values are
     * independent, so changing arrowHeight leaves titleArrowHeight at 16 dp.
     */
    @Immutable
    open class Narrow {

        /** Цвет стрелки возле текста */
        open val arrowColorKey : SoleaColors = SoleaColors.white

        /** Высота стрелки возле текста */
        open val arrowHeight : Dp = 16.dp

        /** Иконка стрелки возле текста */
        open val arrowIconData : SoleaTypedItem.arrowRight_6x16 = SoleaTypedItem.arrowRight_6x16

        /** Отступ начала стрелки от конца текста */
        open val arrowOffsetLeft : Dp = 8.dp

        /** Ширина стрелки возле текста */
        open val arrowWidth : Dp = 6.dp

        /** Количество строк для оверзаголовка */
        open val overtitleLineCount : Int = 1

        /** Цвет стрелки возле заголовка */
        open val titleArrowColorKey : SoleaColors = SoleaColors.white

        /** Высота стрелки возле заголовка */
        open val titleArrowHeight : Dp = 16.dp

        /** Иконка стрелки возле заголовка */
        open val titleArrowIconData : SoleaTypedItem.arrowRight_6x16 = SoleaTypedItem.arrowRight_6x16

        /** Отступ начала стрелки от конца текста заголовка */
        open val titleArrowInlineOffsetLeft : Dp = 8.dp
    }

    /**
     * The three modes set the two flags hasArrow and hasTitleArrow, whose names match the arrow
     * and titleArrow groups of settings; no mode returns true for both.
     */
    @Immutable
    object ArrowMode {

        /**
         * Only the inline title arrow: hasTitleArrow is true and hasArrow is false.
         */
        @Immutable
        object InsideTitle : BaseArrowMode() {

            override val hasArrow : Boolean 
                get() = false

            override val hasTitleArrow : Boolean 
                get() = true
        }

        /**
         * The reverse of InsideTitle: the arrow after the text is on and the title arrow is off.
         */
        @Immutable
        object OutsideTitle : BaseArrowMode() {

            override val hasArrow : Boolean 
                get() = true

            override val hasTitleArrow : Boolean 
                get() = false
        }

        /**
         * Both flags are false, the same as the BaseArrowMode defaults; because it overrides them,
         * this object keeps returning false even if the base defaults are edited.
         */
        @Immutable
        object None : BaseArrowMode() {

            override val hasArrow : Boolean 
                get() = false

            override val hasTitleArrow : Boolean 
                get() = false
        }

        /**
         * Both flags default to false, so a new subclass that overrides nothing behaves like None.
         */
        @Immutable
        open class BaseArrowMode {

            /** Есть ли стрелка возле текста */
            open val hasArrow : Boolean
                get() = false

            /** Есть ли стрелка возле заголовка */
            open val hasTitleArrow : Boolean
                get() = false
        }

        /**
         * Keys are lowercase: "insidetitle" finds InsideTitle, but "insideTitle" is absent and get
         * returns null.
         */
        val all by lazy {
            mapOf(
      "none" to None,
      "insidetitle" to InsideTitle,
      "outsidetitle" to OutsideTitle,
            )
        }
    }

    /**
     * In every preset, imageWidth returns imageHeight, textBlockHeightMinWhenHasImage returns
     * imageWidth, subtitleOffsetTop returns overtitleOffsetBottom, and subtitleTypo returns
     * overtitleTypo. Editing the first value of each chain therefore moves the others with it.
     */
    @Immutable
    object Size {

        /**
         * Elkas, Prinys and Elsys return identical values: a 44 dp image with 22 dp rounding, up
         * to two lines for title and subtitle, kleodora for the upper texts and melia for the
         * title.
         */
        @Immutable
        object Elkas : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            /**
             * imageRounding is half of this height in every preset: 44 gives 22, 52 gives 26, 40
             * gives 20 and 42 gives 21.
             */
            override val imageHeight : Dp 
                get() = 44.dp

            override val imageOffsetRight : Dp 
                get() = 12.dp

            override val imageRounding : Dp 
                get() = 22.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 4.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            /**
             * Resolves through imageWidth to imageHeight at each read, so the minimum text block
             * height here is 44 dp.
             */
            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.kleodora

            override val subtitleLineCountMax : Int 
                get() = 2

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 2

            override val titleTypo : DsTypo 
                get() = DsTypo.melia
        }

        /**
         * Same values as Elkas, but written as separate getters, so editing one preset leaves the
         * other unchanged.
         */
        @Immutable
        object Prinys : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 44.dp

            override val imageOffsetRight : Dp 
                get() = 12.dp

            override val imageRounding : Dp 
                get() = 22.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 4.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.kleodora

            override val subtitleLineCountMax : Int 
                get() = 2

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 2

            override val titleTypo : DsTypo 
                get() = DsTypo.melia
        }

        @Immutable
        object Elsys : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 44.dp

            override val imageOffsetRight : Dp 
                get() = 12.dp

            override val imageRounding : Dp 
                get() = 22.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 4.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.kleodora

            override val subtitleLineCountMax : Int 
                get() = 2

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 2

            override val titleTypo : DsTypo 
                get() = DsTypo.melia
        }

        /**
         * A 52 dp image, one line each for title and subtitle, metioche and crephusa styles; it
         * differs from Barxiron only in imageOffsetRight, 16 dp here against 8 dp there.
         */
        @Immutable
        object Zylros : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 52.dp

            override val imageOffsetRight : Dp 
                get() = 16.dp

            override val imageRounding : Dp 
                get() = 26.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 4.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.metioche

            override val subtitleLineCountMax : Int 
                get() = 1

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 1

            override val titleTypo : DsTypo 
                get() = DsTypo.crephusa
        }

        /**
         * Has the smallest image of the presets at 40 dp, a 2 dp gap below the overtitle, and
         * eralato as the title style.
         */
        @Immutable
        object Barros : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 40.dp

            override val imageOffsetRight : Dp 
                get() = 16.dp

            override val imageRounding : Dp 
                get() = 20.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 2.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.kleodora

            override val subtitleLineCountMax : Int 
                get() = 2

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 2

            override val titleTypo : DsTypo 
                get() = DsTypo.eralato
        }

        /**
         * Like Barros but with a 42 dp image, 21 dp rounding and rhetia as the title style.
         */
        @Immutable
        object Komus : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 42.dp

            override val imageOffsetRight : Dp 
                get() = 16.dp

            override val imageRounding : Dp 
                get() = 21.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 2.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.kleodora

            override val subtitleLineCountMax : Int 
                get() = 2

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 2

            override val titleTypo : DsTypo 
                get() = DsTypo.rhetia
        }

        @Immutable
        object Barxiron : BaseSize() {

            override val iconHeight : Dp 
                get() = 24.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 52.dp

            /**
             * Ties the image gap to the icon gap, so both are 8 dp and an edit to iconOffsetRight
             * shifts the image gap too; Sylnan does the same.
             */
            override val imageOffsetRight : Dp 
                get() = iconOffsetRight

            override val imageRounding : Dp 
                get() = 26.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 4.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.metioche

            override val subtitleLineCountMax : Int 
                get() = 1

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 1

            override val titleTypo : DsTypo 
                get() = DsTypo.crephusa
        }

        /**
         * Same layout as Barxiron except for a 20 dp icon and melia as the title style, the only
         * single-line preset that uses melia.
         */
        @Immutable
        object Sylnan : BaseSize() {

            override val iconHeight : Dp 
                get() = 20.dp

            override val iconOffsetRight : Dp 
                get() = 8.dp

            override val imageHeight : Dp 
                get() = 52.dp

            override val imageOffsetRight : Dp 
                get() = iconOffsetRight

            override val imageRounding : Dp 
                get() = 26.dp

            override val imageWidth : Dp 
                get() = imageHeight

            override val overtitleOffsetBottom : Dp 
                get() = 4.dp

            override val subtitleOffsetTop : Dp 
                get() = overtitleOffsetBottom

            override val textBlockHeightMinWhenHasImage : Dp 
                get() = imageWidth

            override val iconGravityY : String 
                get() = "center"

            override val overtitleTypo : DsTypo 
                get() = DsTypo.metioche

            override val subtitleLineCountMax : Int 
                get() = 1

            override val subtitleTypo : DsTypo 
                get() = overtitleTypo

            override val titleLineCountMax : Int 
                get() = 1

            override val titleTypo : DsTypo 
                get() = DsTypo.melia
        }

        /**
         * Neutral defaults: zero sizes, zero line counts and null styles. The three typo getters
         * are nullable here, while each preset narrows them to non-null DsTypo. Code holding a
         * BaseSize reference must handle null, but code naming a preset directly need not.
         */
        @Immutable
        open class BaseSize {

            /**
             * Every preset returns 24 dp except Sylnan, which returns 20 dp.
             */
            open val iconHeight : Dp
                get() = 0.dp

            /** Отступ справа от иконки */
            open val iconOffsetRight : Dp
                get() = 0.dp

            open val imageHeight : Dp
                get() = 0.dp

            /** Отступ справа от изображения */
            open val imageOffsetRight : Dp
                get() = 0.dp

            open val imageRounding : Dp
                get() = 0.dp

            /**
             * Every preset returns imageHeight here, so width and height are always equal.
             */
            open val imageWidth : Dp
                get() = 0.dp

            /** Промежуток между нижней границей оверзаголовка и заголовком */
            open val overtitleOffsetBottom : Dp
                get() = 0.dp

            /** Промежуток между нижней границей заголовка и подзаголовком */
            open val subtitleOffsetTop : Dp
                get() = 0.dp

            /**
             * Every preset returns imageWidth, for example 52 dp for Zylros and 40 dp for Barros.
             */
            open val textBlockHeightMinWhenHasImage : Dp
                get() = 0.dp

            /**
             * Every preset returns "center"; only the base keeps its own default.
             */
            open val iconGravityY : String
                get() = ""

            /** Стиль верхнего текста */
            open val overtitleTypo : DsTypo?
                get() = null

            /** Количество строк для подзаголовка */
            open val subtitleLineCountMax : Int
                get() = 0

            /**
             * Every preset returns its own overtitleTypo, so subtitle and overtitle share one
             * style.
             */
            open val subtitleTypo : DsTypo?
                get() = null

            /** Количество строк для заголовка */
            open val titleLineCountMax : Int
                get() = 0

            /**
             * Varies by preset: melia, crephusa, eralato or rhetia.
             */
            open val titleTypo : DsTypo?
                get() = null
        }

        /**
         * Keys follow declaration order, so iteration starts at elkas and ends at sylnan; an
         * unknown or mixed-case name makes get return null.
         */
        val all by lazy {
            mapOf(
      "elkas" to Elkas,
      "prinys" to Prinys,
      "elsys" to Elsys,
      "zylros" to Zylros,
      "barros" to Barros,
      "komus" to Komus,
      "barxiron" to Barxiron,
      "sylnan" to Sylnan,
            )
        }
    }

    /**
     * Restates Narrow's arrow values through getters and makes the four titleArrow values read the
     * matching arrow values. With the current numbers both objects return the same results, for
     * example titleArrowHeight is 16 dp in each. The two differ only once arrowHeight or another
     * arrow value is edited.
     */
    @Immutable
    object Wide : Narrow() {

        override val arrowColorKey : SoleaColors
            get() = SoleaColors.white

        override val arrowHeight : Dp
            get() = 16.dp

        override val arrowIconData : SoleaTypedItem.arrowRight_6x16
            get() = SoleaTypedItem.arrowRight_6x16

        override val arrowOffsetLeft : Dp
            get() = 8.dp

        override val arrowWidth : Dp
            get() = 6.dp

        override val overtitleLineCount : Int
            get() = 1

        /**
         * Follows arrowColorKey by dispatch, so the title arrow's color always matches the text
         * arrow's color in Wide.
         */
        override val titleArrowColorKey : SoleaColors
            get() = arrowColorKey

        override val titleArrowHeight : Dp
            get() = arrowHeight

        override val titleArrowIconData : SoleaTypedItem.arrowRight_6x16
            get() = arrowIconData

        /**
         * Ties the inline title offset to arrowOffsetLeft, giving 8 dp for both.
         */
        override val titleArrowInlineOffsetLeft : Dp
            get() = arrowOffsetLeft
    }
}
