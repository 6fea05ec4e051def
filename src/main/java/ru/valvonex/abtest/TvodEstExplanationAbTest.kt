/*
 * Declares the informer_tvod_est_explanation A/B group with code 2 through an annotated empty
 * marker class.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest(groupCodes = [2], groupName = "informer_tvod_est_explanation", methodName = "isTvodEstExplanationGroup2")
class TvodEstExplanationAbTest
