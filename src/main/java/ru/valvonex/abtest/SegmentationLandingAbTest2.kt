/*
 * Declares group code 2 of landing_ab_test_mobile_segmentation_2; SegmentationLandingAbTest3
 * declares code 3 of the same test.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest(groupName = "landing_ab_test_mobile_segmentation_2", groupCodes = [2], methodName = "isSegmentationLandingGroup2")
class SegmentationLandingAbTest2
