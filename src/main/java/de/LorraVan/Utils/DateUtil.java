/*
 * Parses German-locale date-time strings without a zone into dates, and counts the whole days
 * elapsed between a date and now.
 */
package de.LorraVan.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	
	public static int DateToDays(Date d) {
		Date now = new Date(System.currentTimeMillis());
		// Integer division truncates, so a date 36 hours ago gives 1 and a future date gives a
		// negative count.
		int diffInDays = (int) ((now.getTime() - d.getTime()) / (1000 * 60 * 60 * 24));
		return diffInDays;
	}
	
	public static Date StringToDate(String s) {
	  Date date = null;
    try {
      date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.GERMAN).parse(s);
    } catch (ParseException e) {
      // On a malformed string the trace is printed and null is returned.
      e.printStackTrace();
    }
		
		return date;
	}

}
