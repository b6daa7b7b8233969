/*
 * Holds the share message settings read from the remote-config file "camera_share_msg.json": a map
 * from locale keys to share text, plus one URL per app page. A lazily created singleton loads the
 * file once in its constructor. refreshIfChanged reloads it whenever a changed-file name mentions
 * that file. getShareMessage joins the best text for the current locale with the URL for a page
 * id, and returns null when either piece is empty. Any read or parse failure is swallowed, so the
 * values loaded before stay in place.
 */
package com.fennomex.camera.lite.globalprop;

import android.content.Context;
import android.text.TextUtils;

import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.LocaleUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.dorravio.library.RemoteConfig;
import org.json.JSONObject;

public class ShareMessageConfig {
    private volatile static ShareMessageConfig instance;

    private String shareUrl;
    private String cutoutUrl, stickerUrl, statusUrl, faceswapUrl, editUrl, cameraUrl, screenshotUrl, albumUrl;
    /**
     * Keys are lower-cased locale strings such as "en" or "pt_br"; the map is rebuilt on every
     * successful parse.
     */
    private Map<String, String> textMap = new HashMap<>();

    private ShareMessageConfig() {
        loadConfig();
    }

    public static synchronized ShareMessageConfig getInstance() {
        if (instance == null) {
            synchronized (ShareMessageConfig.class) {
                if (instance == null) {
                    instance = new ShareMessageConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Falls back from the full locale to the bare language and then to English. For a pt_BR locale
     * it tries "pt_br", then "pt", then "en", and returns null if none of them is present.
     */
    public String getLocalizedText() {
        Locale locale = LocaleUtils.getCurrentLocale();
        String localeText = textMap.get(locale.toString().toLowerCase());
        if (TextUtils.isEmpty(localeText)) {
            localeText = textMap.get(locale.getLanguage().toLowerCase());
        }
        if (TextUtils.isEmpty(localeText)) {
            localeText = textMap.get("en");
        }
        return localeText;
    }

    /**
     * Matches by substring, so a path that ends in the file name also triggers a reload; null or
     * empty names are ignored.
     */
    public void refreshIfChanged(String file) {
        if (TextUtils.isEmpty(file)) return;
        if (file.contains("camera_share_msg.json")) {
            loadConfig();
        }
    }

    private void loadConfig() {
        Context context = MainApplication.getAppContext();
        InputStream input = null;

        try {
            // If opening or parsing throws, the catch below discards the exception before
            // parseConfig runs, so the old text and URLs stay unchanged.
            input = RemoteConfig.Companion.openFile(context, "camera_share_msg.json");
            String content = readStream(input);

            parseConfig(new JSONObject(content));
        } catch (Exception ignore) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private String readStream(InputStream input) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(input));

        // Lines are appended without line breaks; JSON content still parses, because raw newlines
        // can only sit between tokens.
        while (in.ready()) {
            sb.append(in.readLine());
        }
        return sb.toString();
    }

    /**
     * An unknown page id returns null, which makes getShareMessage return null.
     */
    public String getUrlForPage(String pageid) {
        switch (pageid) {
            case "photograph_page":
                return cameraUrl;
            case "edit_page":
                return editUrl;
            case "cutout_edit_page":
                return cutoutUrl;
            case "faceswap_edit_page":
                return faceswapUrl;
            case "sticker_edit_page":
                return stickerUrl;
            case "status_edit_page":
                return statusUrl;
            case "photos_page":
                return albumUrl;
            case "screen_shot_ui":
                return screenshotUrl;
            default:
                break;
        }
        return null;
    }

    private void parseConfig(JSONObject json) {
        if (json == null) return;
        // Cleared only after the content has parsed as JSON, so a malformed file never empties the
        // map.
        textMap.clear();

        JSONObject jsonText = json.optJSONObject("text");
        shareUrl = json.optString("url");

        // optString yields an empty string for a missing key, so a page with no URL later gets no
        // share message.
        cutoutUrl = json.optString("cutout_url");
        stickerUrl = json.optString("sticker_url");
        statusUrl = json.optString("status_url");
        faceswapUrl = json.optString("faceswap_url");
        editUrl = json.optString("edit_url");
        cameraUrl = json.optString("camera_url");
        screenshotUrl = json.optString("screenshot_url");
        albumUrl = json.optString("album_url");

        if (jsonText != null) {
            Iterator<String> keys = jsonText.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // stored under the lower-cased key, read with the original one
                textMap.put(key.toLowerCase(), jsonText.optString(key));
            }
        }
    }

    public String getShareMessage(String pageId) {
        String localText = getLocalizedText();
        String localUrl = getUrlForPage(pageId);

        if (TextUtils.isEmpty(localText) || TextUtils.isEmpty(localUrl)) return null;
        // For example, the text "Try this app" and a camera URL give "Try this app", a newline,
        // then the URL.
        return localText + "\n" + localUrl;
    }
}
