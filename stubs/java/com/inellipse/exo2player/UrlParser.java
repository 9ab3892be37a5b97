package com.inellipse.exo2player;

import com.inellipse.exo2player.model.MacrosBundle;

import java.util.Map;

/**
 * Stand-in for the outside player library's URL parser, which can't be had here: it fills the
 * bundle's macros into the stream address.
 */
public class UrlParser {

    public static Response resolveUrlToResponse(String url, MacrosBundle macrosBundle) {
        String resolved = url;
        for (Map.Entry<String, String> macro : macrosBundle.getMacros().entrySet()) {
            resolved = resolved.replace(macro.getKey(), macro.getValue());
        }
        return new Response(resolved);
    }

    public static class Response {
        private final String url;

        Response(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
