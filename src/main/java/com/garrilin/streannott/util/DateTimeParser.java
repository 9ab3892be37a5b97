package com.garrilin.streannott.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeParser {

    /**
     * Formats epoch milliseconds as the local date, year first: 2001-02-03.
     */
    public static String parseStartTimeyyyyMMdd(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
