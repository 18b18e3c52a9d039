// Stand-in for the unserved com.zzxy.httplibrary: pretty-prints a JSON text with Gson.
package com.zzxy.httplibrary;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class JsonFormatUtil {

    public static String formatJson(String json) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
