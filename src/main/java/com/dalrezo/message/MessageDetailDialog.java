/*
 * Builds an AlertDialog that shows a message's icon, title and body, plus an optional
 * call-to-action button. The constructor inflates and fills the view, and show and dimiss drive
 * the dialog. The button target is the message's deep link, or else the first link found in the
 * body. It is also tried as a class name, and the button is hidden when no target exists.
 */
package com.dalrezo.message;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MessageDetailDialog {
    private AlertDialog alertDialog;

    public MessageDetailDialog(Context context, Message message) {
        View view = inflateViews(context, message);
        alertDialog = new AlertDialog.Builder(context)
            .setView(view).create();
    }

    /**
     * The layout and each view id are found by resource name.
     */
    private View inflateViews(final Context context, Message message) {
        View view = LayoutInflater.from(context).inflate(Util.getLayout(context, "mes_center_dialog_message_detail"), null);
        TextView tvTitle = (TextView) view.findViewById(Util.getViewId(context, "mes_center_dialog_title"));
        TextView tvBody = (TextView) view.findViewById(Util.getViewId(context, "mes_center_dialog_body"));
        final ImageView ivIcon = (ImageView) view.findViewById(Util.getViewId(context, "mes_center_dialog_icon"));
        final TextView tvCta = (TextView) view.findViewById(Util.getViewId(context, "mes_center_dialog_cta"));

        // ===== Icon =====
        if (TextUtils.isEmpty(message.getIcon())) {
            // With no icon URL the app's own launcher icon is shown; if an icon exists but no
            // image loader is configured, the view is left unchanged.
            ivIcon.setImageDrawable(Util.getAppIcon(context));
        } else {
            MessageImageLoader imageLoader = MessageCenter.get(context).getImageLoader();
            if (imageLoader != null) {
                imageLoader.inflateIcon(ivIcon, message.getIcon());
            }
        }

        // ===== Title =====
        tvTitle.setText(message.getTitle());

        // ===== Body =====
        String messageBody = message.getBody();
        // LinkMovementMethod makes links inside the body text tappable.
        tvBody.setMovementMethod(LinkMovementMethod.getInstance());
        tvBody.setText(messageBody);

        // ===== CTA =====
        List<String> links = Util.extractLinks(messageBody);
        String ctaText = message.getButton();
        String deepLink = message.getDeepLink();
        // An explicit deep link takes priority, and the first extracted link is only a fallback.
        if (TextUtils.isEmpty(deepLink) && links != null && !links.isEmpty()) {
            deepLink = links.get(0);
        }

        Class<?> deepLinkClass = null;
        try {
            // If the target is not a loadable class name, or is null, the exception is swallowed
            // and clazz stays null; both the string and the class are passed on to
            // Util.openDeepLink.
            deepLinkClass = Class.forName(deepLink);
        } catch (Exception ignored) {
        }
        final Class<?> clazz = deepLinkClass;
        final String finalDeepLink = deepLink;

        if (TextUtils.isEmpty(deepLink)) {
            tvCta.setVisibility(View.GONE);
        } else {
            // An empty button label falls back to the string resource looked up by name.
            tvCta.setText(TextUtils.isEmpty(ctaText) ?
                context.getString(context.getResources().getIdentifier(
                    "mes_center_detail_dialog_cta_default", "string", context.getPackageName())) : ctaText);
            tvCta.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    MessageAnalytics analytics = MessageCenter.get(context).getMessageAnalytics();
                    if (analytics != null) {
                        analytics.trackDialogButtonClick("MSC_DIALOG_BUTTON_CLICK");
                    }
                    // The dialog is dismissed before the deep link is opened.
                    dimiss();
                    Util.openDeepLink(context, finalDeepLink, clazz);
                }
            });
        }

        return view;
    }

    void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    void dimiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
