/*
 * Turns epoch-millisecond timestamps and durations into display strings and numeric breakdowns,
 * and formats or re-parses date strings with the pattern constants below. The relative methods
 * subtract to or from System.currentTimeMillis() and split the difference into days, hours,
 * minutes and seconds by truncating integer division. They then pick a label from the largest
 * nonzero unit, and the calendar-day labels compare against local midnights from getDaysTimestamp.
 * Every SimpleDateFormat is created inside the call that uses it, with the default locale and time
 * zone, and no state is kept between calls.
 */
package cn.fendedex.peiwan.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {
	public static final String YYYY_MM_DD_HH_MM_CHINESE = "yyyy年MM月dd日 HH:mm";
	public static final String MM_DD_HH_MM_CHINESE = "MM月dd日 HH:mm";
	public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
	public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
	public static final String MM_DD_HH_MM = "MM-dd HH:mm";
	public static final String MM_DD = "MM-dd";
	public static final String HH_MM = "HH:mm";
	public static final String YYYY_MM_DD = "yyyy-MM-dd";
	public static final String MM_dd_CHINESE = "MM月dd日";
	public static final String YYYY_MM_CHINESE = "yyyy年MM月";
	private static final String TAG = "DateUtil";
	/**
	 * Map key in the result of getDateInfo2LastDate; its value is KEY_VALUE_OVERDU_OK (1) or
	 * KEY_VALUE_OVERDU_NO (0).
	 */
	public static final String KEY_IS_OVERDUE = "时间是否过期";
	/**
	 * Keys for the truncated year, day, hour, minute and second parts in that same map.
	 */
	public static final String KEY_YEAR = "key_year";
	public static final String KEY_DAY = "key_day";
	public static final String KEY_HOUR = "key_hour";
	public static final String KEY_MINUTE = "key_minute";
	public static final String KEY_SECOND = "key_second";

	public static final int KEY_VALUE_OVERDU_OK = 1;
	public static final int KEY_VALUE_OVERDU_NO = 0;

	/**
	 * Returns only the minutes left after whole days and whole hours are removed from end minus
	 * start, so the result lies in 0..59 for a positive gap and -59..0 for a negative one.
	 * Example: a gap of 1 day 2 hours 5 minutes gives days 1, hours as 2 hours in milliseconds,
	 * and 5.
	 */
	public static long get2TimeDiffInMins(long time_start, long time_end) {
		long dateDiff = time_end - time_start;
		long days = dateDiff / (24 * 60 * 60 * 1000);
		// hours stays in milliseconds here: dividing and then multiplying by one hour rounds the
		// remainder down to whole hours so it can be subtracted directly below.
		long hours = (dateDiff - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000) * (60 * 60 * 1000);
		long mins = (dateDiff - days * (24 * 60 * 60 * 1000) - hours)
				/ (60 * 1000);
		return mins;
	}

	/**
	 * Same minute-within-the-hour part as get2TimeDiffInMins, measured from time to now.
	 */
	public static long getTimeDiffInMins(long time) {
		long dateDiff = System.currentTimeMillis() - time;
		long days = dateDiff / (24 * 60 * 60 * 1000);
		long hours = (dateDiff - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000) * (60 * 60 * 1000);
		long mins = (dateDiff - days * (24 * 60 * 60 * 1000) - hours)
				/ (60 * 1000);
		// abs makes a future time give the same 0..59 value as a past time at equal distance.
		return Math.abs(mins);
	}

	/**
	 * 根据给出的时间戳生成具体描述，如5分钟前，3小时前，超过一天则显示为yyyy-MM-dd HH:mm
	 * 
	 * @param time
	 * @return
	 */
	public static String getTimeDes(long time) {
		// 时间差计算
		long dateDiff = System.currentTimeMillis() - time;
		// Truncating division: a gap of 90 minutes gives days 0, hours 1, mins 30, so the label is
		// 1小时前. For a future time every part is zero or negative, and the label falls through to
		// 刚刚.
		long days = dateDiff / (24 * 60 * 60 * 1000);
		long hours = (dateDiff - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000);
		long mins = (dateDiff - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000))
				/ (60 * 1000);
		long seconds = (dateDiff - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000) - mins * (60 * 1000))
				/ 1000;
		StringBuilder builder = new StringBuilder();
		// A gap of one day or more is printed as the absolute yyyy-MM-dd HH:mm time.
		if (days > 0) {
			if (days < 1) {
				builder.append(days).append("天前");
			} else {
				builder.append(getFormatedDateTime(YYYY_MM_DD_HH_MM, time));
			}
		} else if (hours > 0) {
			builder.append(hours).append("小时前");
		} else if (mins > 0) {
			builder.append(mins).append("分钟前");
		} else if (seconds > 0) {
			builder.append(seconds).append("秒前");
		} else {
			builder.append("刚刚");
		}
		return builder.toString();
	}

	/**
	 * time here is a duration in milliseconds, not a timestamp. Example: 26 hours 10 minutes gives
	 * 1天2小时, 5 hours gives 5小时, and 45 minutes gives 45分钟.
	 */
	public static String getTimeDetailForVote(long time) {
		long days = time / (24 * 60 * 60 * 1000);
		long hours = (time - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
		long mins = (time - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000))
				/ (60 * 1000);
		StringBuilder builder = new StringBuilder();

		if (days >= 1) {
			builder.append(days);
			builder.append("天");
			builder.append(hours);
			builder.append("小时");
		} else if (days < 1 && hours < 24 && hours > 1) {
			builder.append(hours);
			builder.append("小时");
		} else {
			builder.append(mins);
			builder.append("分钟");
		}
		return builder.toString();
	}

	/**
	 * 根据给出的时间戳生成具体描述，如5分钟前，3小时前，昨天，较早的格式化显示为MM-dd或yyyy-MM-dd
	 * 
	 * @param time
	 * @return
	 */
	public static String getTimeDetail(long time) {
		long dateDiff = System.currentTimeMillis() - time;
		// years counts 365-day blocks and every unit is truncated, so years > 1 needs at least 730
		// days; gaps of 365 to 729 days still take the MM-dd branch.
		long years = dateDiff / (365L * 24 * 60 * 60 * 1000);
		long days = dateDiff / (24 * 60 * 60 * 1000);
		long hours = (dateDiff - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000);
		long mins = (dateDiff - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000))
				/ (60 * 1000);
		StringBuilder builder = new StringBuilder();
		if (years > 1) {
			builder.append(getFormatedDateTime(YYYY_MM_DD, time));
		} else if (days >= 31) {
			builder.append(getFormatedDateTime(MM_DD, time));
		} else if (days >= 2) {
			builder.append(days).append("天前");
		} else if (days > 0 && time < getDaysTimestamp(-1)) {
			builder.append("前天");
		} else if (days > 0) {
			builder.append("昨天");
		} else if (hours > 0) {
			builder.append(hours).append("小时前");
		} else if (mins >= 1) {
			builder.append(mins).append("分钟前");
		} else {
			builder.append("刚刚");
		}
		return builder.toString();
	}

	/**
	 * A new SimpleDateFormat is built for each call, so no instance is shared across threads; an
	 * invalid pattern throws IllegalArgumentException from the constructor.
	 */
	public static String getFormatedDateTime(String pattern, long t) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(t));
	}

	/**
	 * t is in seconds and is scaled to milliseconds before formatting.
	 */
	public static String getFormatedDateTimeX1000(String pattern, long t) {
		return getFormatedDateTime(pattern, 1000 * t);
	}

	public static String getTimeInPattern(long time) {
		long dateDiff = System.currentTimeMillis() - time;
		long days = dateDiff / (24 * 60 * 60 * 1000);
		long hours = (dateDiff - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000);
		StringBuilder builder = new StringBuilder();

		// Under 24 hours, a time before today's local midnight is labelled 昨天. For example,
		// 5 hours back at 03:xx is labelled 昨天.
		int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// days > 1 means at least 48 hours back and shows month, day and time in the Chinese
		// pattern; exactly one truncated day (24 to 47 hours) shows 昨天 followed by a space and
		// HH:mm.
		if (days > 1) {
			builder.append(getFormatedDateTime(MM_DD_HH_MM_CHINESE, time));
		} else if (days > 0) {
			builder.append("昨天 ").append(getFormatedDateTime(HH_MM, time));
		} else if (time < getDaysTimestamp(0)) {
			builder.append("昨天").append(getFormatedDateTime(HH_MM, time));
		} else {
			builder.append(getFormatedDateTime(HH_MM, time));
		}

		return builder.toString();
	}

	/**
	 * Measures from now to time, the reverse of the other methods, and reports the truncated parts
	 * in a map. Example: a time 1 day 2 hours 3 minutes 4 seconds ahead gives day 1, hour 2,
	 * minute 3, second 4 and year 0; a past time gives zero or negative parts.
	 */
	public static Map<String, Integer> getDateInfo2LastDate(long time) {
		// 时间差计算
		long dateDiff = time - System.currentTimeMillis();
		long years = dateDiff / (365L * 24 * 60 * 60 * 1000);
		long days = dateDiff / (24 * 60 * 60 * 1000);
		long hours = (dateDiff - days * (24 * 60 * 60 * 1000))
				/ (60 * 60 * 1000);
		long mins = (dateDiff - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000))
				/ (60 * 1000);
		long seconds = (dateDiff - days * (24 * 60 * 60 * 1000) - hours
				* (60 * 60 * 1000) - mins * (60 * 1000))
				/ 1000;
		StringBuilder builder = new StringBuilder();
		if (years > 1) {
			builder.append(getFormatedDateTime(YYYY_MM_DD, time));
		} else if (days >= 31) {
			builder.append(getFormatedDateTime(MM_DD, time));
		} else if (days >= 2) {
			builder.append(days).append("天前");
		} else if (days > 0) {
			builder.append("昨天");
		} else if (hours > 0) {
			builder.append(hours).append("小时前");
		} else if (mins >= 3) {
			builder.append(mins).append("分钟前");
		} else {
			builder.append("刚刚");
		}
		Map<String, Integer> info = new HashMap<String, Integer>();
		// The flag is KEY_VALUE_OVERDU_OK (1) only while time is still in the future; at or after
		// time it is KEY_VALUE_OVERDU_NO (0).
		info.put(KEY_IS_OVERDUE, dateDiff <= 0 ? KEY_VALUE_OVERDU_NO
				: KEY_VALUE_OVERDU_OK);
		// Narrowing casts to int, applied to values that are already split into units.
		info.put(KEY_YEAR, (int) years);
		info.put(KEY_DAY, (int) days);
		info.put(KEY_HOUR, (int) hours);
		info.put(KEY_MINUTE, (int) mins);
		info.put(KEY_SECOND, (int) seconds);
		return info;
	}

	/**
	 * Compares calendar years only, as target year minus current year, ignoring month and day: any
	 * time last year gives -1, and any time this year gives 0.
	 */
	public static int getTimeDiffInYears(long time) {
		Calendar currentTime = Calendar.getInstance();
		Calendar birthCal = Calendar.getInstance();
		currentTime.setTime(new Date(System.currentTimeMillis()));
		birthCal.setTime(new Date(time));
		return birthCal.get(Calendar.YEAR) - currentTime.get(Calendar.YEAR);
	}

	/**
	 * True only when time is strictly earlier than now; an equal time counts as not passed.
	 */
	public static boolean checkTimeWasPassed(long time) {
		Date currentDate = new Date(System.currentTimeMillis());
		Date arrivalDate = new Date(time);
		return arrivalDate.compareTo(currentDate) < 0;
	}

	/**
	 * Whole days elapsed, truncated: 47 hours back gives 1, and a future time less than a day
	 * ahead gives 0.
	 */
	public static int getTimeDiffInDays(long time) {
		return (int) ((System.currentTimeMillis() - time) / (24 * 60 * 60 * 1000));
	}

	/**
	 * @param time时间的毫秒值
	 *            将毫秒值转为 yyyy-MM-dd HH:mm格式
	 */
	public static String getDataToYYYY_MM_dd_HH_mm(long time) {

		return new SimpleDateFormat(YYYY_MM_DD_HH_MM).format(new Date(time));
	}

	/**
	 * @param time
	 *            时间格式是yyyy-MM-dd HH:mm:ss 转为yyyy-MM-dd HH:mm格式
	 */
	public static String getDataToYYYY_MM_dd_HH_mm(String time) {
		// Null or empty input returns "" without parsing.
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// Parsing with the output pattern reads only the leading yyyy-MM-dd HH:mm part, since
		// DateFormat.parse(String) may stop before the end of the text, so a trailing :ss is
		// dropped. Text that does not start with that pattern is logged, and "" is returned.
		SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat(
				YYYY_MM_DD_HH_MM);
		String date = "";
		try {
			date = inputSimpleDateFormat.format(inputSimpleDateFormat
					.parse(time));
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}

	/**
	 * @param time时间的毫秒值
	 *            将毫秒值转为 MM-dd HH:mm格式
	 */
	public static String getDataToMM_DD_HH_MM(long time) {

		return new SimpleDateFormat(MM_DD_HH_MM).format(new Date(time));
	}

	/**
	 * @param time时间的毫秒值
	 *            将毫秒值转为 yyyy-MM-dd格式
	 */
	public static String getDataToYYYY_MM_dd(long time) {

		return new SimpleDateFormat(YYYY_MM_DD).format(new Date(time));
	}

	/**
	 * @param time时间的毫秒值
	 *            将毫秒值转为 yyyyMMdd格式
	 */
	public static String getDataToYYYYMMdd(long time) {

		return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
	}

	/**
	 * @param time
	 *            时间格式是yyyy-MM-dd HH:mm:ss 转为yyyy-MM-dd格式
	 */
	public static String getDataToYYYY_MM_dd(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// Same approach: only the leading yyyy-MM-dd is read, so any time part is dropped, and
		// unparsable text gives "".
		SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat(
				YYYY_MM_DD);
		String date = "";
		try {
			date = inputSimpleDateFormat.format(inputSimpleDateFormat
					.parse(time));
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}

	/**
	 * @param time时间的毫秒值
	 *            将毫秒值转为HH:mm格式
	 */
	public static String getDataTo_HH_mm(long time) {

		return new SimpleDateFormat(HH_MM).format(new Date(time));
	}

	/**
	 * @param time
	 *            时间格式是HH:mm 转为HH:mm格式
	 */
	public static String getDataTo_HH_mm(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// Round-trips through HH:mm, which pads a single-digit hour to two digits and drops
		// anything after the minutes.
		SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat(HH_MM);
		String date = "";
		try {
			date = inputSimpleDateFormat.format(inputSimpleDateFormat
					.parse(time));
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Returns the epoch milliseconds of the local midnight that starts the day days away from
	 * today: 0 is today, -1 yesterday, 1 tomorrow. The date is formatted, midnight is appended as
	 * text, and the string is parsed back in the default time zone.
	 */
	public static long getDaysTimestamp(int days) {
		long timestamp = 0;
		// yyyy-MM-dd HH:mm:ss格式化时间
		DateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
		// 设置时间
		Calendar calendar = Calendar.getInstance();
		// Adding to DAY_OF_MONTH rolls over months and years, so -1 on the first of a month gives
		// the last day of the previous month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		String date = new SimpleDateFormat(YYYY_MM_DD).format(calendar
				.getTime());
		// 设置日期的时分秒
		date += " 00:00:00";
		try {
			Date stamp = format.parse(date);
			timestamp = stamp.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Stays 0 if parsing fails.
		return timestamp;
	}


    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw, and the catch then falls
     * back to yyyy-MM-dd HH:mm.
     */
    public static String getDateTimestr(String format, Date birthday) {
        String birthday_string = "";
        try {
            birthday_string = new SimpleDateFormat(format).format(birthday);
        }catch (Exception e){
            e.printStackTrace();
            birthday_string = new SimpleDateFormat(DateUtils.YYYY_MM_DD_HH_MM).format(birthday);
        }
        return birthday_string;
    }
}
