package ru.valvonex.auth;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BuildConfig {
	
	@SuppressWarnings("serial")
	public static final Map<String, Object> initialized = new LinkedHashMap<String, Object>(){{
		
	}};
}
