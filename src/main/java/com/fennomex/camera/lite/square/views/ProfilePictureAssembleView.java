/*
 * Shows the first five of the given users as small overlapping circular avatars loaded with Glide.
 */
package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.ugc.bean.User;

import org.ellalor.account.ui.component.widget.CircleImageView;

import java.util.List;

/** Up to five overlapping avatars of the users who liked something. */
public class ProfilePictureAssembleView extends LinearLayout {
    private static final int MAX = 5;

    public ProfilePictureAssembleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUsers(List<User> users) {
        // Clears the row on every call, so a null list leaves it empty.
        removeAllViews();
        if (users == null) return;
        // 20dp converted to pixels.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < users.size() && i < MAX; i++) {
            CircleImageView avatar = new CircleImageView(getContext(), null);
            LayoutParams lp = new LayoutParams(size, size);
            // Every avatar after the first overlaps the previous one by a third: at density 3,
            // size is 60px and leftMargin is -20px.
            if (i > 0) lp.leftMargin = -size / 3;
            addView(avatar, lp);
            User user = users.get(i);
            // A null user keeps its slot, but the circle is left without an image.
            if (user != null) Glide.with(getContext()).load(user.headUrl).dontAnimate().into(avatar);
        }
    }
}
