/*
 * Converts between date strings and epoch milliseconds with a SimpleDateFormat built fresh on each
 * call, using the default time zone and locale.
 */
package ru.valvonex.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * Throws ParseException when the start of dateStr does not match the pattern.
	 */
	public static long parseDate(String format,String dateStr)throws ParseException{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = sdf.parse(dateStr);
        long time = d.getTime();
        return time;
	}
	
	public static String getDate(String format,long timeInMilis){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d = new Date(timeInMilis);
        return sdf.format(d);
	}
}
