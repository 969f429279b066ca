/*
 * Converts date, time and price values into display strings, and whole numbers into English
 * ordinals. Each method stands alone, keeps no state and can be called in any order. Date and time
 * text is parsed with an input pattern and rewritten with an output pattern. Most failures come
 * back as an empty string rather than an exception.
 */
package com.garnolor.spurerp.utils;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public class DisplayUtils {

    /**
     * Both formatters are built outside the try, so a bad pattern throws IllegalArgumentException
     * to the caller. A parse failure, or an output pattern that asks for time fields a LocalDate
     * lacks, returns "".
     */
    public static String getFormattedDateString(@NonNull String dateStr, @NonNull String patternIn, @NonNull String patternOut) {
        DateTimeFormatter formatterIn = DateTimeFormatter.ofPattern(patternIn);
        DateTimeFormatter formatterOut = DateTimeFormatter.ofPattern(patternOut);
        try {
            LocalDate date = LocalDate.parse(dateStr, formatterIn);
            return date.format(formatterOut);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same flow as the date version, on a LocalTime. For example, ("14:30", "HH:mm", "hh:mm a")
     * gives "02:30" plus the locale's PM text.
     */
    public static String getFormattedTimeString(@NonNull String timeStr, @NonNull String patternIn, @NonNull String patternOut) {
        DateTimeFormatter formatterIn = DateTimeFormatter.ofPattern(patternIn);
        DateTimeFormatter formatterOut = DateTimeFormatter.ofPattern(patternOut);
        try {
            LocalTime time = LocalTime.parse(timeStr, formatterIn);
            return time.format(formatterOut);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The input pattern must supply both date and time fields, or parsing fails and "" is
     * returned.
     */
    public static String getFormattedDateTimeString(@NonNull String dateTimeStr, @NonNull String patternIn, @NonNull String patternOut) {
        DateTimeFormatter formatterIn = DateTimeFormatter.ofPattern(patternIn);
        DateTimeFormatter formatterOut = DateTimeFormatter.ofPattern(patternOut);
        try {
            LocalDateTime dateTime = LocalDateTime.parse(dateTimeStr, formatterIn);
            return dateTime.format(formatterOut);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The instant is read in the device's default zone, so one millis value can print differently
     * on devices set to different zones. Here the pattern is built inside the try, so a bad
     * pattern gives "" instead of throwing.
     */
    public static String getFormattedDateTimeString(long millis, @NonNull String patternOut) {
        LocalDateTime date = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime();

        try {
            return date.format(DateTimeFormatter.ofPattern(patternOut));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFormattedPriceString(double price, String prefix, int decimalPlaces) {
        String str_decimal_places = "";
        // Builds one '0' per decimal place. A zero or negative count skips the loop and gives a
        // pattern with no fraction part.
        for (int i = 0; i < decimalPlaces; i++) {
            str_decimal_places = str_decimal_places + "0";
        }
        // We will format the price to have a pattern of #,##0.0000 or #,##0.0
        String pattern = decimalPlaces > 0 ? " #,##0." + str_decimal_places : " #,##0";
        // The pattern starts with a space, so the prefix is followed by a space. Grouping and
        // decimal symbols follow the default locale, and rounding is HALF_EVEN.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);

        try {
            String str_prefix = prefix == null ? "" : prefix;
            // A null prefix is treated as an empty one. For example, (1234.5, "Rs", 2) gives "Rs
            // 1,234.50".
            return str_prefix + decimalFormat.format(price);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Same as the prefixed overload but without the leading space. Rounding is HALF_EVEN, so
     * (1234.5, 0) gives "1,234", while (1235.5, 0) gives "1,236".
     */
    public static String getFormattedPriceString(double price, int decimalPlaces) {
        String str_decimal_places = "";
        for (int i = 0; i < decimalPlaces; i++) {
            str_decimal_places = str_decimal_places + "0";
        }
        // We will format the price to have a pattern of #,##0.0000 or #,##0.0
        String pattern = decimalPlaces > 0 ? "#,##0." + str_decimal_places : "#,##0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);

        try {
            return decimalFormat.format(price);
        } catch (Exception e) {
            return "";
        }

    }

    // This method could be used to get ordinal string numbers from integers
    public static String getOrdinalString(int n) {
        // v catches the teens. For 112, w is 2 but v is 12, so the result is "112th", while 22
        // gives "22nd". Java's % keeps the sign, so for -1 w is -1 and the result is "-1th".
        int v = n % 100;
        int w = n % 10;
        if (w == 1 && v != 11) {
            return n + "st";
        } else if (w == 2 && v != 12) {
            return n + "nd";
        } else if (w == 3 && v != 13) {
            return n + "rd";
        } else {
            return n + "th";
        }
    }
}
