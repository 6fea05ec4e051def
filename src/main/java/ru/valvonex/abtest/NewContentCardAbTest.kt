/*
 * Declares the android_redesign_kk_2021 A/B group with code 2 through an annotated empty marker
 * class.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest(groupName = "android_redesign_kk_2021", groupCodes = [2], methodName = "isNewContentCard")
class NewContentCardAbTest
