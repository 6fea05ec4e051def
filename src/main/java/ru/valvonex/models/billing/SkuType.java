/*
 * Billing product types, each tied to the token string getToken returns; getDefault returns null,
 * so there is no fallback constant.
 */
package ru.valvonex.models.billing;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum SkuType implements TokenizedEnum {

	INAPP("inapp"),
	SUBS ("subs");
		

	public final String Token;

	SkuType(final String token) {
		Token = token;
	}

	@Override
	public final String getToken() {
		return Token;
	}
	
	@Override
	public final Enum getDefault() {
		return null;
	}
}
