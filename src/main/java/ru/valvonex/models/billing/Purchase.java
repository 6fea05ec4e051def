package ru.valvonex.models.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
	public final String ItemType;        // Тип покупки
	public final String OrderId;         // Уникальный идентификатор транзакции (поле "orderId")
	public final String ProductId;       // Идентификатор покупаемого продукта (поле "productId")
	public final String Token;           // Токен покупки (поле "token" или "purchaseToken")
	public final String DeveloperPayload;// Строка developerPayload
	public final String Signature;       // Строка подписи
	public final String OriginalJson;    // Оригинальный текст JSON-сообщения о покупке

	/**
	 * Throws JSONException when purchaseData is not a JSON object. optString gives "" for a
	 * missing field, so fields are never null.
	 */
	public Purchase(final String itemType, final String purchaseData, final String signature) throws JSONException {
		ItemType = itemType;
		Signature = signature;
		OriginalJson = purchaseData;
		final JSONObject o = new JSONObject(OriginalJson);
		OrderId = o.optString("orderId");
		ProductId = o.optString("productId");
		DeveloperPayload = o.optString("developerPayload");
		// "token" wins; "purchaseToken" is used only when "token" is missing, and "" when both
		// are.
		Token = o.optString("token", o.optString("purchaseToken"));
	}

	@Override
	public final String toString() {
		// The output holds the full purchase JSON.
		return "PurchaseInfo(type:" + ItemType + "):" + OriginalJson;
	}
}
