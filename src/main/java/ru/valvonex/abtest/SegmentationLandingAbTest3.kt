/*
 * Declares group code 3 of landing_ab_test_mobile_segmentation_2, beside code 2 declared in
 * SegmentationLandingAbTest2.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest(groupName = "landing_ab_test_mobile_segmentation_2", groupCodes = [3], methodName = "isSegmentationLandingGroup3")
class SegmentationLandingAbTest3
