/*
 * Groups the ContentPaidType values into named sets; ALL covers AVOD, SVOD, TVOD and EST.
 */
package ru.valvonex.models.content;

import ru.valvonex.utils.Assert;

public enum PaidClass {
	NONPAID(ContentPaidType.AVOD),
	SUBSCRIPTION(ContentPaidType.SVOD),
	BLOCKBUSTERS(ContentPaidType.TVOD, ContentPaidType.EST),
	PAID(ContentPaidType.SVOD, ContentPaidType.TVOD, ContentPaidType.EST),
	ALL(ContentPaidType.AVOD, ContentPaidType.SVOD, ContentPaidType.TVOD, ContentPaidType.EST),
	COMIGO(ContentPaidType.SVOD, ContentPaidType.AVOD);

	public final ContentPaidType[] ContentPaidTypes;

	/**
	 * A constant declared with no arguments gets an empty array, not null, so the assertion fails
	 * only when null is passed explicitly.
	 */
	PaidClass(ContentPaidType... contentPaidTypes) {
		//noinspection ConstantConditions
		Assert.assertNotNull(contentPaidTypes);
		// The array is stored as given and exposed through this public field.
		ContentPaidTypes = contentPaidTypes;
	}
}
