/*
 * A horizontally paging strip of home screen cards, built on a RecyclerView with a snap helper so
 * a fling settles on one card. refreshCards or showDefaultCards rebuilds the shared cards list,
 * hands it to HomeCardAdapter and, shortly after, logs which card is first fully visible;
 * trackCardVisible reads the same list to turn a position into a card name. Each card is created
 * lazily once and reused, and holds its text, its image and a click action that starts a screen
 * and logs a click. Remote config decides whether the game card appears and which URL it opens,
 * and the scroll listener is registered only while the view is attached.
 */
package com.fennomex.camera.lite.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.graffiti.util.DensityUtils;
import com.fennomex.camera.lite.guide.GuideDisplayListActivity;
import com.fennomex.camera.lite.home.HomeCardAdapter;
import com.fennomex.camera.lite.home.HomeCardItem;
import com.fennomex.camera.lite.puzzle.PuzzleActivity;
import com.fennomex.camera.lite.puzzle.PuzzleFeatures;
import com.fennomex.camera.lite.square.activity.SquareMainActivity;
import com.fennomex.camera.lite.tracking.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.dorravio.library.RemoteConfig;

public class HomeSquareActivityView extends FrameLayout {

    /**
     * The collage card casts this to Activity, so the view has to be inflated with an activity
     * context.
     */
    private Context context;
    private RecyclerView cardRecyclerView;
    private HomeCardAdapter cardAdapter;
    LinearLayoutManager layoutManager;

    private HomeCardItem gameCard;
    private HomeCardItem tutorialCard;
    private HomeCardItem communityCard;
    private HomeCardItem collageCard;

    int currentPosition = -1;
    /**
     * refreshCards and showDefaultCards rebuild this list in place. trackCardVisible indexes into
     * it by adapter position, so it must stay in the order handed to the adapter.
     */
    private List<HomeCardItem> cards = new ArrayList<>();

    private RecyclerView.OnScrollListener scrollListener = new CardScrollListener(this);

    public HomeSquareActivityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSquareActivityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_square_activity_view, this);
        initRecyclerView();
    }

    /**
     * Created on first use and then reused, so every refresh hands the adapter the same item
     * object. Type 2 is reported as collage in trackCardVisible.
     */
    private HomeCardItem getCollageCard() {
        if (collageCard == null) {
            collageCard = new HomeCardItem();
            collageCard.type = 2;
            collageCard.titleRes = R.string.collage;
            collageCard.summaryRes = R.string.home_square_puzzle_summary;
            collageCard.imageRes = R.drawable.home_square_collage_banner;
            collageCard.buttonTextRes = R.string.start;
            collageCard.showMedal = false;
            collageCard.onClick = () -> {
                // This cast throws ClassCastException if the view was inflated with a non-activity
                // context.
                PuzzleActivity.Companion.start((Activity) context, "home_page");
                EventTracker.logClick("home_card_set", null, "collage");
            };
        }
        return collageCard;
    }

    private HomeCardItem getCommunityCard() {
        // The community card has no fixed image: refreshCards writes its imageUrl on every call.
        // It is the only card built with the medal shown.
        if (communityCard == null) {
            communityCard = new HomeCardItem();
            communityCard.type = 4;
            communityCard.titleRes = R.string.square_home_page_title_string;
            communityCard.summaryRes = R.string.home_square_community_summary;
            communityCard.buttonTextRes = R.string.join;
            communityCard.showMedal = true;
            communityCard.onClick = () -> {
                SquareMainActivity.start(context, "home_page");
                EventTracker.logClick("home_card_set", null, "community");
            };
        }
        return communityCard;
    }

    private HomeCardItem getGameCard() {
        // Type 1 is reported as game. A click goes through openGameActivity, which reads the URL
        // at click time.
        if (gameCard == null) {
            gameCard = new HomeCardItem();
            gameCard.type = 1;
            gameCard.titleRes = R.string.home_square_game_text;
            gameCard.summaryRes = R.string.home_square_game_summary;
            gameCard.imageRes = R.drawable.home_activity_game_img;
            gameCard.buttonTextRes = R.string.play;
            gameCard.showMedal = false;
            gameCard.onClick = () -> {
                openGameActivity();
                EventTracker.logClick("home_card_set", null, "game");
            };
        }

        return gameCard;
    }

    private HomeCardItem getTutorialCard() {
        if (tutorialCard == null) {
            tutorialCard = new HomeCardItem();
            tutorialCard.type = 3;
            tutorialCard.titleRes = R.string.guide_display_list_title;
            tutorialCard.summaryRes = R.string.home_square_tutorial_summary;
            tutorialCard.imageRes = R.drawable.home_square_course_img;
            tutorialCard.buttonTextRes = R.string.start;
            tutorialCard.showMedal = false;
            tutorialCard.onClick = () -> {
                GuideDisplayListActivity.start(context, "home_page");
                EventTracker.logClick("home_card_set", null, "tutorial");
            };
        }
        return tutorialCard;
    }

    // Falls back to the default URL when the remote value is not a valid web URL
    private String getGameUrl() {
        // The remote value is read on every call, so a changed config applies to the next game
        // launch without rebuilding the card.
        String url = RemoteConfig.getString("QPR00I7", "https://game.example/cut");
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            url = "https://game.example/cut";
        }
        return url;
    }

    private void initRecyclerView() {
        // A horizontal LinearLayoutManager plus a PagerSnapHelper makes a fling settle on a single
        // card. The spacing decoration pads only the outer edges of the strip.
        cardAdapter = new HomeCardAdapter(context);

        cardRecyclerView = findViewById(R.id.home_activity_card_view);
        cardRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(context, 13.0F)));
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        cardRecyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(cardRecyclerView);
        cardRecyclerView.setAdapter(cardAdapter);
        cardRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Cards are added in this order: community (only for a non-empty id, which becomes its image
     * URL), collage when the puzzle feature is on, then game when config enables it. If none
     * qualify, the default set is used instead. The 50ms delay lets the RecyclerView lay out the
     * new items before the first fully visible position is read; before layout that position is
     * -1, which trackCardVisible ignores. new Handler() binds to the calling thread's looper, so
     * this must run on a looper thread such as the main thread.
     */
    public void refreshCards(@Nullable String communityActivityId) {
        cards.clear();
        if (!TextUtils.isEmpty(communityActivityId)) {
            HomeCardItem item = getCommunityCard();
            item.imageUrl = communityActivityId;
            cards.add(item);
        }

        if (PuzzleFeatures.Companion.isEnabled()) {
            cards.add(getCollageCard());
        }

        if (getGameIsOpen()) {
            cards.add(getGameCard());
        }
        if (cards.isEmpty()) {
            showDefaultCards();
        } else {
            cardAdapter.setItems(cards);
            new Handler().postDelayed(() -> {
                trackCardVisible(layoutManager.findFirstCompletelyVisibleItemPosition());
            }, 50);
        }
    }

    /**
     * Adds game when enabled, then tutorial. Reached from refreshCards, the game check has just
     * returned false, so normally only the tutorial card appears. Called directly, it can show
     * both cards.
     */
    public void showDefaultCards() {
        cards.clear();
        if (getGameIsOpen()) {
            cards.add(getGameCard());
        }
        cards.add(getTutorialCard());
        cardAdapter.setItems(cards);
        new Handler().postDelayed(() -> {
            trackCardVisible(layoutManager.findFirstCompletelyVisibleItemPosition());
        }, 50);
    }

    private boolean getGameIsOpen() {
        // With a default of 1, the game card shows unless config returns exactly 0. Any non-zero
        // value enables it.
        return RemoteConfig.getInt("kKnEH0", 1) != 0;
    }

    private void openGameActivity() {
        // ActivitiesActivity receives the localized game title under extra_title and the checked
        // URL under extra_url.
        Intent intent = new Intent(context, ActivitiesActivity.class);
        String gameTitle = context.getResources().getString(R.string.home_square_game_text);
        intent.putExtra("extra_title", gameTitle);
        intent.putExtra("extra_url", getGameUrl());
        context.startActivity(intent);
    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the first card gets left padding and only the last gets right padding, so the
            // gaps between cards come from the card layouts. A single card gets both. At density
            // 3, 13dp is 39px.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = spacing;
            }
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null && position == adapter.getItemCount() - 1) {
                outRect.right = spacing;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already added this listener, and an attach can follow a detach, so
        // removing it first keeps it registered exactly once.
        cardRecyclerView.removeOnScrollListener(scrollListener);
        cardRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This removes only the card scroll listener added in initRecyclerView; it is added
        // again when the view is attached.
        cardRecyclerView.removeOnScrollListener(scrollListener);
    }

    private void trackCardVisible(int firstVisiblePosition) {
        // Rejects -1, the value when no card is fully visible, and positions past the list, such
        // as a stale position after the cards shrank.
        if (firstVisiblePosition >= cards.size() || firstVisiblePosition < 0) {
            return;
        }
        String cardName = "";
        HomeCardItem cardItem = cards.get(firstVisiblePosition);
        int cardType = cardItem.type;

        // An unknown type leaves the name empty and still logs the show event.
        switch (cardType) {
            case 1:
                cardName = "game";
                break;
            case 2:
                cardName = "collage";
                break;
            case 3:
                cardName = "tutorial";
                break;
            case 4:
                cardName = "community";
                break;
            default:
                break;
        }
        EventTracker.logShow("home_card_set", null, cardName);
    }

}
