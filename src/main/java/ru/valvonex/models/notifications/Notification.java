/*
 * Holds one mapped notification: its texts, image, url, timing values, type codes, read flag,
 * button and action with its parameters. It has no methods, and the class is final.
 */
package ru.valvonex.models.notifications;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.processor.Value;

public final class Notification extends BaseValue {

	@Value(jsonKey = "id")
	public String id;

	@Value(jsonKey = "title")
	public String title;

	@Value(jsonKey = "text")
	public String text;

	@Value(jsonKey = "img")
	public String img;

	@Value(jsonKey = "url")
	public String url;

	/**
	 * valid_until and start_datetime stay as raw longs. No conversion is done here.
	 */
	@Value(jsonKey = "valid_until")
	public long valid_until;

	@Value(jsonKey = "start_datetime")
	public long start_datetime;

	/**
	 * delivery_type and message_type stay as raw integer codes with no mapping to named values.
	 */
	@Value(jsonKey = "delivery_type")
	public int delivery_type;

	@Value(jsonKey = "notify_id")
	public int notifyId;

	@Value(jsonKey = "message_type")
	public int message_type;

	@Value(jsonKey = "read")
	public boolean read;

	@Value(jsonKey = "button")
	public Button button;

	@Value(jsonKey = "action")
	public Action action;

	@Value(jsonKey = "action_params")
	public ActionParams action_params;
}
