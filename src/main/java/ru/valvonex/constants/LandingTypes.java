/*
 * Lists three landing variants, each pairing an identifier string with a title; all three share
 * the same title.
 */
package ru.valvonex.constants;

public enum LandingTypes{
	CLASSIC_LANDING("subscription_megalanding", "Подписка ivi"),
	TABULAR_LANDING_V1("subscription_tabularlanding_v1", "Подписка ivi"),
	TABULAR_LANDING_V2("subscription_tabularlanding_v2", "Подписка ivi");

	private final String uiId;
	private final String uiTitle;

	LandingTypes(final String uiId, final String uiTitle) {
		this.uiId = uiId;
		this.uiTitle = uiTitle;
	}
}
