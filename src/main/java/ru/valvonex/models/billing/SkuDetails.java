package ru.valvonex.models.billing;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class SkuDetails extends BaseValue {

	/**
	 * type is matched against the SkuType tokens "inapp" and "subs".
	 */
	@Value(jsonKey = "type")                 public SkuType type;             // тип продукта
	@Value(jsonKey = "productId")            public String productId;         // идентификатор продукта
	@Value(jsonKey = "title")                public String title;             // заголовок продукта
	@Value(jsonKey = "description")          public String description;       // описание продукта
	/**
	 * price is display text only; price_amount_micros is the numeric value, where 1 unit equals
	 * 1000000 micros.
	 */
	@Value(jsonKey = "price")                public String price;             // текстовое представление цены продукта
	@Value(jsonKey = "price_currency_code")  public String price_currency_code;// код валюты цены продукта
	@Value(jsonKey = "price_amount_micros")  public long   price_amount_micros;// цена продукта в микрах (0.28 руб -> 280000 микрон)
}
