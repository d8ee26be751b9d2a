/*
 * Encodes today's date as one number, year*10000 + month*100 + day, so month and day each fill two
 * digits; the clock uses the system default zone.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.TimeZone;

public final class DateNumberUtils {

	public final static TimeZone SHANGHAI_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

	/**
	 * 获取当前日期的整型表达
	 *
	 * @return e.g., `20221114`
	 */
	public static long getCurrentDateNumber() {
		LocalDateTime dateTime = LocalDateTime.now();
		if (dateTime != null) {
			return dateTime.getYear() * 10000L + dateTime.getMonthValue() * 100L + dateTime.getDayOfMonth();
		} else {
			return 0L;
		}
	}

}
