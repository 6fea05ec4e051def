/*
 * Keeps process-wide settings in volatile fields: the app version and subsite ids, the server
 * clock offset, VPN state and three groups of toggles. Developer overrides in DevelopOptions win
 * over these values wherever they are not minus one. Toggles holds two key sets, one from the
 * version answer and one from developer settings, and useDev picks which set values returns.
 * FeatureToggles, UnifiedToggles and Restrictions each inherit that pair, and their enum entries
 * test whether their string key is in the owning object's values. Writing useDev, fromVersion or
 * fromDev therefore flips every matching isOn at once, with no other call needed.
 */
package ru.valvonex.constants

import ru.valvonex.constants.GeneralConstants.DevelopOptions
import java.util.Collections

object AppConfiguration {
    /**
     * Listeners waiting for the config. The synchronized wrapper guards single calls only, so
     * iterating over it still needs a lock on the list itself.
     */
    @JvmField
    val CONFIG_LISTENERS: MutableList<ConfigListener> = Collections.synchronizedList(ArrayList<ConfigListener>())

    /**
     * Minus one means the build has not set a version yet; appVersion falls back to this when no
     * developer version is set.
     */
    @JvmField
    @Volatile
    var sBaseAppVersion = -1

    /**
     * Minus one means unset; actualOrBaseSubsite uses this only when both the developer subsite
     * and sActualSubsite are minus one.
     */
    @JvmField
    @Volatile
    var baseSubsite = -1

    /**
     * Takes precedence over baseSubsite once set, and minus one means unset.
     */
    @JvmField
    @Volatile
    var sActualSubsite = -1

    @JvmField
    @Volatile
    var isNewVersionCode: Boolean = false

    @JvmField
    @Volatile
    var sNoPreviewDevices: Array<String?>? = null

    @JvmField
    @Volatile
    var sAppsFlyerInstall: ArrayList<String?>? = null

    @JvmField
    @Volatile
    var buildProps: ArrayList<String?>? = null

    /**
     * Возвращает subsite из настроек разработчика, иначе актуальный, иначе базовый
     */
    @JvmStatic
    val actualOrBaseSubsite: Int
        get() {
            // With no developer subsite, sActualSubsite of minus one and baseSubsite of 7, the
            // result is 7; if sActualSubsite is 12, the result is 12.
            var subsiteId: Int = DevelopOptions.sSubsiteId
            if (subsiteId == -1) {
                subsiteId = if (sActualSubsite == -1) baseSubsite else sActualSubsite
            }
            return subsiteId
        }

    /**
     * How far the device clock runs ahead of the server's, in ms (device minus server); Long.MAX_VALUE
     * while no server time is known. The special conditions header dates its token by it.
     */
    @JvmStatic
    @Volatile
    var serverTimeDelta: Long = Long.MAX_VALUE

    /** Whether a VPN is active, as VpnControllerImpl last saw it; sent in the special conditions header. */
    @JvmStatic
    @Volatile
    var isVpnEnabled: Boolean = false

    /**
     * Images loaded at the exact size of their view (pixel to pixel). No feature toggle names it,
     * so it stays off and an image loads from its URL as given.
     */
    @JvmStatic
    fun hasPixelToPixelFeature(): Boolean = false

    /** Smooth animations are cut on restricted (weak) devices. */
    @JvmStatic
    fun isSmoothAnimationsDisabled(): Boolean =
        Restrictions.Qualitative.QualitativeRestriction.SMOOTH_ANIMATION.isOff

    /**
     * The JVM name is changed because the default getter name would clash with the explicit
     * no-argument getAppVersion below.
     */
    @get:JvmName("appVersionValue")
    val appVersion: Int
        get() {
            // A developer version of minus one means no override, so sBaseAppVersion is returned,
            // which may itself still be minus one.
            val version: Int = DevelopOptions.sAppVersion
            return if (version == -1) sBaseAppVersion else version
        }

    /** The app version the requests go out with: the developer override, else the base one. */
    @JvmStatic
    fun getAppVersion(): Int = appVersion

    /** The given app version, unless the developer set one (as getSubsite treats a subsite). */
    @JvmStatic
    fun getAppVersion(version: Int): Int =
        if (DevelopOptions.sAppVersion != -1) DevelopOptions.sAppVersion else version

    /** The app version in force (the same as getAppVersion). */
    @JvmStatic
    fun getActualAppVersion(): Int = appVersion

    /** The app version the build set (minus one while unset), without the developer override. */
    @JvmStatic
    fun getBaseAppVersion(): Int = sBaseAppVersion

    /** The subsite id the events carry: the developer's subsite when one is set, else the given one. */
    @JvmStatic
    fun getSubsiteId(subsite: Int): Int = if (DevelopOptions.sSubsiteId != -1) DevelopOptions.sSubsiteId else subsite

    /**
     * Builds the subsite key as the id followed by "s": subsite 5 with no developer subsite gives
     * "5s", and minus one gives null.
     */
    @JvmStatic
    fun getSubsite(subsite: Int): String? {
        val baseSubsiteId = getSubsiteId(subsite)
        return if (baseSubsiteId == -1) null else baseSubsiteId.toString() + "s"
    }

    /**
     * Entries of CONFIG_LISTENERS get this callback once the config is ready.
     */
    interface ConfigListener {
        fun onConfigReady()
    }

    object LogSettings

    object Cast

    /**
     * These fields are plain, not volatile, and stay zero until assigned.
     */
    object ImageSetting {
        @JvmField
        var imageCompressionLevel: Int = 0

        @JvmField
        var imageCompressionLevelNewPromo: Int = 0
    }

    /**
     * State shared by each toggle group; because it is a sealed class, every subclass has its own
     * copy of these three fields.
     */
    sealed class Toggles {
        @JvmField
        @Volatile
        var useDev: Boolean = false

        /**
         * Keys switched on by the version answer; this starts empty, so every key reads as off.
         */
        @JvmField
        @Volatile
        var fromVersion: Set<String> = emptySet()

        /**
         * Keys chosen in developer settings; values reads them only while useDev is true.
         */
        @JvmField
        @Volatile
        var fromDev: Set<String> = emptySet()

        /**
         * Reads the flag and then one set, so a change to useDev takes effect on the next read.
         */
        val values: Set<String>
            get() = if (useDev) fromDev else fromVersion
    }

    interface FeatureToggle {
        val value: String?

        val description: String?
    }

    data object FeatureToggles : Toggles() {
        /**
         * Each entry's value is the key looked up in FeatureToggles.values; description is the
         * text shown for it.
         */
        enum class Toggle : FeatureToggle {
            SHOW_CONTINUE_WATCH_NOTIFICATION("ShowContinueWatchNotification", "Показывать нотификацию продолжения просмотра"),
            COMPOSE_CATALOG_SCREEN("ComposeCatalogScreen", "Экран каталога на Jetpack Compose"),
            COMPOSE_SEARCH_SCREEN("ComposeSearchScreen","Экран поиска на Jetpack Compose"),
            COMPOSE_CHOOSE_AVATAR_SCREEN("ComposeChooseAvatarScreen","Экран выбора аватара на Jetpack Compose"),
            COMPOSE_EDIT_PROFILE_SCREEN("ComposeEditProfileScreen","Экран редактирования профиля на Jetpack Compose"),
            /**
             * This override only returns the inherited check, so the entry is on exactly when its
             * key is present.
             */
            COMPOSE_MAIN_SCREEN("ComposeMainScreen","Экран главной страницы на Jetpack Compose") {
                override val isOn: Boolean
                    get() = super.isOn
            },
            COMPOSE_PERSON_SCREEN("ComposePersonScreen","Экран персоны на Jetpack Compose"),
            COMPOSE_PROFILE_SCREEN("ComposeProfileScreen","Экран профиля на Jetpack Compose"),
            COMPOSE_TV_PLUS_SCREEN("ComposeTvPlusScreen","Экран TV+ на Jetpack Compose"),
            COMPOSE_DELETE_PROFILE_SCREEN("ComposeDeleteProfileScreen","Экран удалить профиль на Jetpack Compose"),
            COMPOSE_HELP_SCREEN("ComposeHelpScreen","Экран помощи на Jetpack Compose"),
            SHARE_SUBS_FEATURE("ShareSubsFeature", "Шеринг подписки"),
            LOGS_WRITING_OPTIMIZATION("LogsWritingOptimization", "Оптимизация записи логов"),
            LIVE_STREAMS_FEATURE("LiveStreamsFeature", "Карточка трансляций"),
            LIVE_STREAMS_CAN_SEEK("LiveStreamsCanSeek", "Возможность перемотки на Карточке трансляций"),
            FAVOURITES_UNFINISHED_FEATURE("FavouritesUnfinishedFeature", "Блок ПП на избранном"),
            SEARCH_TV_DEVICES_FEATURE("SearchTvDevicesFeature", "Поиск и отправка в грут тв устройств"),
            NEW_SERIAL_CC_NAVIGATION("NewSerialContentCardNavigation", "Новая навигация на сериальной карточке контента"),
            SWITCH_TO_TURKDIZI("TurkdiziFeature", "Переключает приложение в режим turkdizi (турецкий язык и турецкий appversion)") {
                override val isOn: Boolean
                    get() = super.isOn
            },
            PLAYER_CHECK_EXPIRED_DESCRIPTOR_ERROR("PlayerCheckExpiredDescriptorError", "Проверка ошибки протухания дескриптора VOD-плеера"),
            CHECK_INFINITY_FALLBACK("CheckInfinityFallback", "Включает проверку is_fallback для ленты"),
            TECH_SEND_SQL_DATABASE_ERRORS("TechSendSqlDatabaseErrors","Включает отправку событий с ошибками базы данных в грут"),
            SEND_START_PERFORMANCE_METER_STATISTICS("SendStartPerformanceMeterStatistics","Включает отправку статы на старте для performance meter"),
            DIAL_CROSSPLATFORM_AUTH("DialCrossplatformAuth", "Вход на ТВ через DIAL с мобильного устройства"),
            USE_LOTOTRON_DEFAULT_RESULT("UseLototronDefaultResult", "Результат лототрона по умолчанию при активации сертификата"),
            VTV_DISABLE_REFLECTION("VtvDisableReflection", "Отключение рефлексии при освобождении ТВ-плеера"),
            APPLICATION_EXIT_INFO("ApplicationExitInfo", "Отправка в грут причин завершения приложения"),
            TECH_COLLECT_FRAME_METRICS("TechCollectFrameMetrics", "Сбор метрик отрисовки кадров"),
            YANDEX_LOGIN_SDK_ALLOWED("YandexLoginSdkAllowed", "Вход через Yandex Login SDK"),
            COMPOSE_BLUR("ComposeBlur", "Блюр для компоуза"),
            USE_GPU_IMAGE_RENDERING("UseGpuImageRendering", "Отрисовка изображений на GPU"),
            TECH_HOT_START_DELAY_BITMAP_RENDERING("TechHotStartDelayBitmapRendering", "Отложенная отрисовка изображений при горячем старте"),
            YELLOW_ZONE_DEVICES_RECEIVE_AV1("YellowZoneDevicesReceiveAv1", "AV1 without DRM for devices without a secure AV1 decoder (yellow zone)");

            override val value: String

            override val description: String

            // Ключ тогла совпадает с именем константы
            constructor(description: String) {
                value = name
                this.description = description
            }

            /**
             * The value passed here is the key, which can differ from the constant's name.
             */
            constructor(value: String, description: String) {
                this.value = value
                this.description = description
            }

            /**
             * Takes any Toggles, so the same key can be checked against another group's sets; isOn
             * checks FeatureToggles.
             */
            fun isInValues(toggles: Toggles): Boolean {
                return (toggles.values.contains(this.value))
            }

            /**
             * This getter is open so that single entries can override it.
             */
            open val isOn: Boolean
                get() = isInValues(FeatureToggles)

            val isOff: Boolean
                get() = !isOn
        }
    }

    /**
     * Toggles the unified toggles answer switches on for this device; each is on while its key is
     * among the values.
     */
    data object UnifiedToggles : Toggles() {
        /**
         * Unlike FeatureToggles entries, isOn here is final and always reads
         * UnifiedToggles.values.
         */
        enum class Toggle(override val value: String, override val description: String) : FeatureToggle {
            ZENVIREN_AUTH_LOCK("ZenvirenAuthLock", "Вход в чат поддержки только для авторизованных"),
            AUDIO_SCREEN("AudioScreen", "Экран аудио"),
            VERTICAL_SERIES_SCREEN("VerticalSeriesScreen", "Экран вертикальных сериалов"),
            USE_PROPER_FOREGROUND_SERVICE_START("UseProperForegroundServiceStart", "Запуск foreground-сервиса по правилам системы");

            val isOn: Boolean
                get() = UnifiedToggles.values.contains(value)

            val isOff: Boolean
                get() = !isOn
        }
    }

    data object Restrictions : Toggles() {
        /**
         * Each restriction is itself a Toggles, with its own useDev and key sets alongside the
         * shared Restrictions sets.
         */
        sealed class Restriction(
            final override val value: String,
            final override val description: String
        ) : Toggles(), FeatureToggle {
            /**
             * Set when the version info forces this restriction, which makes it apply even when
             * useDev is false.
             */
            @JvmField
            @Volatile
            var isForced: Boolean = false

            // Ограничение действует, только если оно включено в значения Restrictions
            fun isRestricted(): Boolean {
                // If isForced is true and Restrictions.values contains "Qualitative", Qualitative
                // is restricted; with isForced and useDev both false, it is never restricted,
                // whatever the sets hold.
                return (isForced || this.useDev) && Restrictions.values.contains(this.value)
            }
        }

        data object Quantitative : Restriction("Quantitative", "Количественные ограничения")

        data object Qualitative : Restriction("Qualitative", "Качественные ограничения") {
            /**
             * Entries are checked against Qualitative's own sets, not those of Restrictions.
             */
            enum class QualitativeRestriction(
                override val value: String,
                override val description: String
            ) : FeatureToggle {
                SMOOTH_ANIMATION("SmoothAnimation", "Плавная анимация с заданным временем"),
                ANIMATED_VISIBILITY("AnimatedVisibility", "Анимации видимости элементов"),
                GRADIENT("Gradient", "Градиент дизайн системы"),
                SHADOW("Shadow", "Тени дизайн системы"),
                ANIMATE_SCROLL_TO_ITEM("AnimateScrollToItem", "Плавная анимация скролла к элементу"),
                SCALE_ON_TOUCH_AND_FOCUS("ScaleOnTouchAndFocus","Анимация нажатия/фокуса"),
                PREVIEW("Preview","Превью на главной"),
                AUTOSCROLL_PROMO("AutoscrollPromo", "Автоскролл ЦПБ"),
                CONTENT_CARD_BACKGROUND_COLOR("ContentCardBackgroundColor", "Подсветка карточки контента"),
                BLURER("Blurer", "Блюр под попапами"),
                USE_BITMAP_FILTER("UseBitmapFilter", "Сглаживание растровых изображений"),
                COMPOSE_BLUR("ComposeBlur", "Блюр для компоуза"),
                FRAGMENT_ANIMATION("FragmentAnimation", "Анимация смены экрана"),
                VIDEO_ANIMATION("VideoAnimation", "Видео-анимации"),
                BACKGROUND_BITMAP_ANIMATION("BackgroundBitmapAnimation", "Анимация фоновых изображений"),
                CONTENT_CARD_VIDEO("ContentCardVideo", "Видео на карточке контента"),
                LOTTIE_ANIMATION("LottieAnimation", "Lottie-анимации"),
                MINIDRAMAS_PROGRESS("MinidramasProgress", "Прогресс просмотра вертикальных сериалов"),
                SUBSCRIPTION_ONBOARDING_ANIMATION("SubscriptionOnboardingAnimation", "Анимация онбординга подписки"),
                FIRST_ITEM_BACKGROUND("FirstItemBackground", "Градиент первого элемента за навбаром"),
                FIRST_ITEM_BLUR_IMAGE("FirstItemBlurImage", "Размытое изображение первого элемента за навбаром");

                fun isInValues(toggles: Toggles): Boolean {
                    return (toggles.values.contains(this.value))
                }

                /**
                 * For SMOOTH_ANIMATION to be off, three things must hold: Qualitative is forced or
                 * in dev mode, "Qualitative" is in Restrictions.values, and "SmoothAnimation" is
                 * in Qualitative.values. If any of these fails, the effect stays on.
                 */
                val isOff: Boolean
                    get() = (Qualitative.isRestricted() && this.isInValues(Qualitative))

                val isOn: Boolean
                    get() = !isOff
            }
        }

        /**
         * It has no nested entries; isRestricted alone tells whether it applies.
         */
        data object Prefetcher : Restriction("Prefetcher", "Префетчер")

        /** Whether the version info forces any of the three restrictions (UseCaseApplyRestrictions sets the flags). */
        fun isForcedByAnyType(): Boolean = Quantitative.isForced || Qualitative.isForced || Prefetcher.isForced
    }
}
