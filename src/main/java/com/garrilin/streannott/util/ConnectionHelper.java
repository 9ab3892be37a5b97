package com.garrilin.streannott.util;

import android.content.Context;
import android.net.Uri;

import com.garrilin.streannott.R;

import java.util.Map;

public class ConnectionHelper {

    /**
     * A relative address is taken from the base-URL setting. The query parameters, and the start
     * and end times when above 0, are appended.
     */
    public static Uri generateURL(Context context, String url, Map<String, String> queryParameters, long start, long end) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = (uri.isAbsolute() ? uri : Uri.parse(context.getString(R.string.base_url) + url)).buildUpon();
        if (queryParameters != null) {
            for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
                builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
        }
        if (start > 0) {
            builder.appendQueryParameter("start", String.valueOf(start));
        }
        if (end > 0) {
            builder.appendQueryParameter("end", String.valueOf(end));
        }
        return builder.build();
    }
}
