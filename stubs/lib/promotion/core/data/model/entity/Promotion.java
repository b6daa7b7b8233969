// Stand-in for the promotion library's entity: one promotion parsed from JSON {id, name, imageUrl, content, buttonText, type (2 = ad), link}; its action opens the link.
package lib.promotion.core.data.model.entity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Promotion {
    private String id;
    private String name;
    private String imageUrl;
    private String content;
    private String buttonText;
    private int type;
    private String link;

    /** The promotion in the JSON text, or null when the text is not a JSON object. */
    public static Promotion fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            Promotion p = new Promotion();
            p.id = o.optString("id");
            p.name = o.optString("name");
            p.imageUrl = o.optString("imageUrl");
            p.content = o.optString("content");
            p.buttonText = o.optString("buttonText");
            p.type = o.optInt("type");
            p.link = o.optString("link");
            return p;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getType() {
        return type;
    }

    /** Opens the link, telling it where the user came from with a "from" parameter. */
    public void performAction(Context context, String from) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link).buildUpon().appendQueryParameter("from", from).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
