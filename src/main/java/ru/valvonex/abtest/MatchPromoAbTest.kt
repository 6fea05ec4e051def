/*
 * Declares the match_cpb_android A/B group with code 2 through an annotated empty marker class.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest(groupName = "match_cpb_android", groupCodes = [2], methodName = "isShowMatchInPromo")
class MatchPromoAbTest
