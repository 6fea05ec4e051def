package com.dalvotix.socials;

/**
 * One request parameter, sent as name=value (see Http).
 */
public class ParamEntry {
	public final String name;
	public final String value;

	public ParamEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
