package ru.valvonex.mapi

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import ru.valvonex.abtest.core.ABTestGroup
import ru.valvonex.abtest.core.AbTestManagerCore
import ru.valvonex.models.abtests.AbTest
import ru.valvonex.models.abtests.AbTestsAndBucket
import ru.valvonex.tools.PreferencesManager

/**
 * Обёртка над ядром АВ-тестов [ru.valvonex.abtest.core.AbTestManagerCore].
 */
class AbTestsManager : Serializable {
    /**
     * Set once, at construction. Later calls to applyTests do not update it.
     */
    val isInitialized: Boolean
    @JvmField
    val mCore: AbTestManagerCore
    private val mAllGroups: MutableList<ABTestGroup> = Collections.synchronizedList(ArrayList())

    /**
     * Задание всех вариантов[ABTestGroup], которые относятся к конкретным предкам конкретных групп.
     */
    init {
        mAllGroups.add(ABTestGroup("ab_add_email", "1"))
        mAllGroups.add(ABTestGroup("ab_add_email", "2"))
        mAllGroups.add(ABTestGroup("ab_android_trial_izi_to_ivi", "1"))
        mAllGroups.add(ABTestGroup("ab_android_trial_izi_to_ivi", "2"))
        mAllGroups.add(ABTestGroup("ab_genres_lenta", "1"))
        mAllGroups.add(ABTestGroup("ab_genres_lenta", "2")) //неограниченное количество жанров
        mAllGroups.add(ABTestGroup("ab_inapp_review_avod", "1"))
        mAllGroups.add(ABTestGroup("ab_inapp_review_avod", "2"))
        mAllGroups.add(ABTestGroup("ab_new_sp_atv", "1"))
        mAllGroups.add(ABTestGroup("ab_new_sp_atv", "2"))
        mAllGroups.add(ABTestGroup("ab_sharing_screen_android", "1"))
        mAllGroups.add(ABTestGroup("ab_sharing_screen_android", "2"))
        mAllGroups.add(ABTestGroup("ab_test_new_subtitles", "1"))
        mAllGroups.add(ABTestGroup("ab_test_new_subtitles", "2"))
        mAllGroups.add(ABTestGroup("ab_test_sbp_bank_selection_inside_android", "1"))
        mAllGroups.add(ABTestGroup("ab_test_sbp_bank_selection_inside_android", "2")) // включено показывается экран выбора банков внутри приложения
        mAllGroups.add(ABTestGroup("init_static", "1"))
        mAllGroups.add(ABTestGroup("init_static", "2"))
        mAllGroups.add(ABTestGroup("lenta_android", "1"))
        mAllGroups.add(ABTestGroup("lenta_android", "2"))
        mAllGroups.add(ABTestGroup("lenta_android", "3"))
        mAllGroups.add(ABTestGroup("pages_ab_onboarding_new_android", "1"))
        mAllGroups.add(ABTestGroup("pages_ab_onboarding_new_android", "2"))
        mAllGroups.add(ABTestGroup("pages_ab_onboarding_new_android", "3")) // Рекомендации v3

        mCore = AbTestManagerCore()
        isInitialized = mCore.mCurrentProfileAbTests != null
    }

    /**
     * A null response re-applies the stored tests and bucket for the given profile. If nothing was
     * stored, nothing happens. Only a fresh response writes the bucket to preferences.
     */
    fun applyTests(test: AbTestsAndBucket?, profileUid: Int, profileTs: Long) {
        if (test != null) {
            val currentProfileAbTests = test.getAbTestsForProfileUid(profileUid, profileTs)
            val userAbBucket = test.user_ab_bucket.toString()
            PreferencesManager.sInstance.put("user_ab_bucket", userAbBucket)
            applyAbTests(test, currentProfileAbTests, userAbBucket)
        } else if (mCore.mAllAbTests != null) {
            val currentProfileAbTests = mCore.mAllAbTests!!.getAbTestsForProfileUid(profileUid, profileTs)
            val userAbBucket = mCore.mUserAbBucket
            applyAbTests(mCore.mAllAbTests, currentProfileAbTests, userAbBucket)
        }
    }

    /**
     * The core fields are replaced before the inner apply runs with the same profile tests.
     */
    private fun applyAbTests(allAbTests: AbTestsAndBucket?, currentProfileAbTests: Array<AbTest>?, userAbBucket: String?) {
        mCore.mAllAbTests = allAbTests
        mCore.mCurrentProfileAbTests = currentProfileAbTests
        mCore.mUserAbBucket = userAbBucket
        mCore.applyAbTestsForCurrentProfileInner(currentProfileAbTests ?: emptyArray())
    }

    /** Every test variant the app knows, for the developer options' test list. */
    val allGroups: List<ABTestGroup>
        get() = mAllGroups

    val sbpBankSelectionEnabled: Boolean
        get() = mCore.isAbTestContains("ab_test_sbp_bank_selection_inside_android", "2")

    // детекция группы
    val userAbBucket: String?
        get() {
            // Preferences are read only while the field is null. A missing key yields the default
            // "", which is non-null, so later reads skip preferences.
            if (mCore.mUserAbBucket == null) {
                mCore.mUserAbBucket = PreferencesManager.sInstance.get("user_ab_bucket", "")
            }
            // A developer bucket wins only when it is non-null and non-empty.
            return if (mCore.mUserAbBucketDeveloper != null && !mCore.mUserAbBucketDeveloper!!.isEmpty()) mCore.mUserAbBucketDeveloper else mCore.mUserAbBucket
        }

    // установка настроек ab теста из-под тестера с подменой данных.
    // каждая строка в groupNames имеет вид "<тест> <вариант>"
    fun setDeveloperOptionsTests(userAbBucketDeveloper: String?, groupNames: Collection<String>) {
        // Previous developer groups are always cleared first, even when groupNames is empty.
        mCore.mUserAbBucketDeveloper = userAbBucketDeveloper
        mCore.mAppliedGroupsDeveloper.clear()
        for (groupName in groupNames) {
            // "lenta_android 3" gives ABTestGroup("lenta_android", "3"). An entry without a space
            // throws IndexOutOfBoundsException at parts[1], leaving the groups added so far in
            // place.
            val parts = groupName.split(" ")
            mCore.mAppliedGroupsDeveloper.add(ABTestGroup(parts[0], parts[1]))
        }
    }

    /**
     * Прокидываем условие из ядра.
     *
     * @return true, если включен вариант "2".
     */
    val withInfinityGenres: Boolean
        get() = mCore.isAbTestContains("ab_genres_lenta", "2")

    val isNewProfileRecommendationsV3: Boolean
        get() = mCore.isAbTestContains("pages_ab_onboarding_new_android", "3")

    val isNewWatchLaterTv: Boolean
        get() = mCore.isAbTestContains("ab_new_sp_atv", "2")

    /**
     * The one-tap sign-in tests (with and without the styled button). No test in the list above
     * assigns them a group, so every user stays in the control group (off), as with the favourites'
     * motivations below.
     */
    val isShowOneTapSignInWithButton: Boolean
        get() = false

    val isShowOneTapSignInWithoutButton: Boolean
        get() = false

    /**
     * A test with two groups read as a switch: group "2" is on, group "1" off, as for the tests
     * above; a user outside the test gets defaultValue.
     */
    fun getSimpleBooleanCase(test: String, defaultValue: Boolean): Boolean = when {
        mCore.isAbTestContains(test, "2") -> true
        mCore.isAbTestContains(test, "1") -> false
        else -> defaultValue
    }

    /**
     * Opening the player without the content card. No test in the list above assigns it a group,
     * so every user stays in the control group (off).
     */
    val isShowPlayerWithoutCard: Boolean
        get() = false

    /**
     * The downloads guide on the content card, shown to group 2 of its test. No test in the list
     * above assigns it a group, so every user stays in the control group (off).
     */
    fun isDownloadsGuideGroup2(): Boolean = false

    /**
     * Groups 2 and 3 of the pin motivation test, which the player reads with the user's segment.
     * No test in the list above assigns them, so every user stays in the control group (off).
     */
    fun isPinAb2(): Boolean = false

    fun isPinAb3(): Boolean = false

    /** Relevance as a catalogue sort. No test in the list above assigns it, so it stays off. */
    fun isAddRelevanceSort(): Boolean = false

    /**
     * The choice of how the sign-in code is delivered (SMS or another method) in the chat. No test
     * in the list above assigns it a group, so every user stays in the control group (off: SMS).
     */
    val isDeliveryMethodsSwitchEnabled: Boolean
        get() = false

    /**
     * Groups 2 to 4 of the profiles test on the mobile start (the profiles propaganda screen). No
     * test in the list above assigns them, so every user stays in the control group (off).
     */
    val isMobileStartProfilesGroup2: Boolean
        get() = false

    val isMobileStartProfilesGroup3: Boolean
        get() = false

    val isMobileStartProfilesGroup4: Boolean
        get() = false

    /**
     * The "all results" entry under the search suggestions. No test in the list above assigns it
     * a group, so every user stays in the control group (off).
     */
    fun isSearchSeeAllResultAvailable(): Boolean = false

    /** The tests' core, for the checks a caller makes by test name and group. */
    val core: AbTestManagerCore
        get() = mCore

    /**
     * The downloads tab of the main screen. No test decides it any more, so it is on for every
     * group.
     */
    val isDownloadsTabAvailable: Boolean
        get() = true

    /**
     * The long-click content menu. Like the downloads tab, no test decides it any more: the
     * screens open it on every long click, so it is on for every group.
     */
    fun isLongClickAvailable(): Boolean = true

    /**
     * The test groups that the older TV screens (and the enter page) ask about. No test in the
     * list above assigns any of them, so every user stays in the control group: none is on.
     */
    enum class TestGroup {
        AB_TRIAL_INFORMER_KK_GROUP2,
        AB_EXTRA_MATERIALS_GROUP_2,
        AB_EXTRA_MATERIALS_GROUP_3,
        ANDROID_TV_INTRODUCTORY_FRAGMENT_GROUP2,
        AB_SVOD_UNSUBSCRIBE_CONTENT_CONTROL,
        AB_SVOD_UNSUBSCRIBE_CONTENT_GROUP1,
        AB_SVOD_UNSUBSCRIBE_CONTENT_GROUP2,
        LANDING_WEB_TABLE_GROUP_2,
        MOTIVATION_TO_REGISTRATION_CONTROL,
        MOTIVATION_TO_REGISTRATION
    }

    @Suppress("UNUSED_PARAMETER")
    fun isAbTestContains(group: TestGroup): Boolean = false

    companion object {
        @JvmStatic
        val instance: AbTestsManager
            get() = InstanceHolder.manager

        /**
         * The download motivation on the favourites screen. No test assigns it a group, so every
         * user stays in the control group (off).
         */
        @JvmStatic
        fun isDownloadMotivationEnable(): Boolean = false

        /** The unfinished-block motivation on the favourites screen; control group (off) for all. */
        @JvmStatic
        fun isUnfinishedMotivationEnable(): Boolean = false
    }

    /**
     * The manager is created on first access to this holder. JVM class initialization makes that
     * creation happen once.
     */
    object InstanceHolder {
        val manager: AbTestsManager = AbTestsManager()
    }
}
