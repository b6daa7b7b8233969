/*
 * Small card for a mission winner, showing a banner image, profile photo, name and rank medal. The
 * constructor inflates the layout and fixes width, colour, radius and compat padding, then applies
 * a shadow through ShadowHelper using the card corner radius dimension. bind loads both images
 * with Glide and picks the medal from the rank.
 */
package com.fennomex.camera.lite.square.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.ugc.bean.User;
import com.fennomex.camera.lite.widget.ShadowHelper;

import org.uma.utils.DensityUtils;

public class WinnerView extends CardView {

    private ImageView bannerView;
    private ImageView profilePhoto;
    private TextView profileName;
    private ImageView medalView;

    private Context context;

    public WinnerView(Context context) {
        this(context, null);
    }

    public WinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        applyCornerRadius();
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.square_winner_view, this);

        // Width is fixed at 100 dp and height follows content; a parent may replace these params
        // when it adds the card.
        this.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 100.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setCardBackgroundColor(0xffffffff);
        // A 2 dp radius is set here, and applyCornerRadius runs afterwards with the dimension
        // resource.
        this.setRadius(DensityUtils.dpToPx(context, 2.0F));
        this.setUseCompatPadding(true);

        bannerView = (ImageView) findViewById(R.id.moment_banner);
        profilePhoto = (ImageView) findViewById(R.id.profile_photo);
        profileName = (TextView) findViewById(R.id.profile_name);
        medalView = (ImageView) findViewById(R.id.medal_view);
    }

    private void applyCornerRadius() {
        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.dimen_cardCornerRadius);
        ShadowHelper.applyShadow(this, cornerRadius, 0x30999999, cornerRadius, 0, 0);
    }

    public void bind(User user, String imageUrl, int rank) {
        // A null user leaves every view as it was, the banner included, even when imageUrl is
        // given.
        if(user == null) {
            return;
        }

        // Both loads set a placeholder and an error drawable, so a failed load still shows an
        // image.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail).error(R.drawable.a_logo_app_placeholder_icon_cut_detail).centerCrop().dontAnimate().into(bannerView);
        Glide.with(context).load(user.headUrl).placeholder(R.drawable.profile_photo_place_holder).error(R.drawable.profile_photo_place_holder).dontAnimate().into(profilePhoto);
        profileName.setText(user.name);

        // Ranks 1, 2 and 3 get gold, silver and bronze; any other rank, such as 0 or 4, hides the
        // medal.
        if(rank == 1) {
            medalView.setImageDrawable(context.getResources().getDrawable(R.drawable.square_mission_medal_gold));
            medalView.setVisibility(View.VISIBLE);
        } else if(rank == 2) {
            medalView.setImageDrawable(context.getResources().getDrawable(R.drawable.square_mission_medal_silver));
            medalView.setVisibility(View.VISIBLE);
        } else if(rank == 3) {
            medalView.setImageDrawable(context.getResources().getDrawable(R.drawable.square_mission_medal_bronze));
            medalView.setVisibility(View.VISIBLE);
        } else {
            medalView.setVisibility(View.GONE);
        }
    }
}
