package ru.valvonex.abtest.core

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch

import ru.valvonex.models.abtests.AbTest
import ru.valvonex.models.abtests.AbTestsAndBucket

class AbTestManagerCore {
    /**
     * абтесты, неизвестно на какой профиль
     */
    @Volatile
    var mAllAbTests: AbTestsAndBucket? = null

    /**
     * абтесты на текущий профиль
     */
    @Volatile
    var mCurrentProfileAbTests: Array<AbTest>? = null

    /**
     * ab бакет для текущего пользователя
     */
    @Volatile
    var mUserAbBucket: String? = null

    /**
     * ab бакет для текущего пользователя, вручную установленный разработчиком
     */
    @Volatile
    var mUserAbBucketDeveloper: String? = null
    @Volatile
    var mAppliedGroups: List<ABTestGroup> = emptyList()
    val mAppliedGroupsDeveloper: MutableList<ABTestGroup> =
        Collections.synchronizedList(ArrayList())
    val mInitializedLatch = CountDownLatch(1)

    /**
     * Sends the exposure of the user's group in a test; set when the A/B tests component builds
     * the manager, null before.
     */
    @Volatile
    var mExposeSender: ((ABTestGroup) -> Unit)? = null
    fun applyAbTestsForCurrentProfileInner(array: Array<AbTest>) {
        val abTestsFiltered = ArrayList<AbTest?>()
        for (test in array) {
            // Tests with an empty code are dropped and never reach the applied groups.
            if (test.test_code.length > 0) {
                abTestsFiltered.add(test)
            }
        }
        val result = ArrayList<ABTestGroup>(abTestsFiltered.size)
        for (someTest in abTestsFiltered) {
            val group = ABTestGroup(someTest!!.test_code, someTest.group_code)
            group.value = someTest.value
            result.add(group)
        }
        // The whole list is swapped in one volatile write, so readers never see it half built.
        mAppliedGroups = result
        // Only the first apply opens the latch; later calls just replace the list.
        mInitializedLatch.countDown()
    }

    fun isAbTestContains(test: String, group: String): Boolean {
        val testGroup = ABTestGroup(test, group)
        // A non-empty developer list replaces the applied groups outright; the two lists are never
        // merged.
        return if (mAppliedGroupsDeveloper.isNotEmpty()) {
            mAppliedGroupsDeveloper.contains(testGroup)
        } else mAppliedGroups.contains(testGroup)
    }

    /**
     * With sendExpose, the group the user is in for this test (developer groups first, as above)
     * is sent as an exposure, whichever group is asked; a user outside the test sends none.
     */
    fun isAbTestContains(test: String, group: String, sendExpose: Boolean): Boolean {
        if (sendExpose) {
            val groups = if (mAppliedGroupsDeveloper.isNotEmpty()) mAppliedGroupsDeveloper.toList() else mAppliedGroups
            val userGroup = groups.firstOrNull { it.test == test }
            if (userGroup != null) {
                mExposeSender?.invoke(userGroup)
            }
        }
        return isAbTestContains(test, group)
    }

    /**
     * Searches applied groups only, ignoring developer overrides, and compares value instead of
     * group.
     */
    fun isAbTestContainsValue(test: String?, value: String): Boolean {
        for (group in mAppliedGroups) {
            if (group.test == test && value == group.value) {
                return true
            }
        }
        return false
    }

    companion object
}
