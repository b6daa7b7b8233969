/*
 * Hosts the home square section, showing either the store strip or the activity cards, as directed
 * by a presenter. The constructor inflates the layout, binds both children and creates the
 * presenter with this view as its contract. After start(), the presenter calls refreshCards,
 * setData or showDefaultCards; each shows one child, hides the other and returns early once the
 * hosting Activity is finishing or destroyed. Detaching from the window calls the presenter's
 * onDestroy.
 */
package com.fennomex.camera.lite.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.home.HomeSquareContract;
import com.fennomex.camera.lite.home.HomeSquarePresenter;
import com.fennomex.camera.lite.home.HomeSquarePresenterImpl;
import com.fennomex.camera.lite.store.data.model.StoreMaterial;

import java.util.List;

public class HomeSquareView extends FrameLayout implements HomeSquareContract {
    private HomeSquarePresenter presenter;
    private HomeSquareActivityView activityView;
    private HomeSquareStoreView storeView;

    public HomeSquareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is released whenever the view leaves the window.
        presenter.onDestroy();
    }

    public HomeSquareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.home_square_view, this);
        bindViews();
        // The presenter is created after the children are bound, so its callbacks can reach them.
        presenter = new HomeSquarePresenterImpl(context, this);
    }

    private void bindViews() {
        storeView = (HomeSquareStoreView) findViewById(R.id.home_square_store_view);
        activityView = (HomeSquareActivityView) findViewById(R.id.home_square_activity_view);
    }

    @Override
    public void refreshCards(@Nullable String mainTopic) {
        if (!isContextAlive(getContext())) {
            return;
        }

        setVisible(storeView, false);
        setVisible(activityView, true);
        activityView.refreshCards(mainTopic);
    }

    @Override
    public void setData(@NonNull List<StoreMaterial> items, @NonNull String source, boolean showGame) {
        if (!isContextAlive(getContext())) {
            return;
        }

        // The store view receives its data before being made visible.
        storeView.setData(items, source, showGame);
        setVisible(storeView, true);
        setVisible(activityView, false);
    }

    @Override
    public void showDefaultCards() {
        if (!isContextAlive(getContext())) {
            return;
        }

        setVisible(storeView, false);
        setVisible(activityView, true);
        activityView.showDefaultCards();
    }

    public void start() {
        presenter.start();
    }

    /**
     * The XOR is true only when the requested state differs from the current one, so visibility
     * changes only on a real change. Hiding uses GONE, so the hidden child takes no space.
     */
    private void setVisible(View view, Boolean isVisible) {
        if (isVisible ^ view.getVisibility() == View.VISIBLE) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null context counts as not alive, and any context that is not an Activity counts as alive.
     */
    private boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}
