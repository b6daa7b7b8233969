/*
 * Builds the camera's top menu bar from a MenuDataSource: a row of first-level icons, a function
 * bar that slides in when an icon is picked and the row fades out, and a four-column grid second
 * menu that slides down. bindViews runs in the constructors, but the row views and both adapters
 * are created only in setDataSource, so refreshMenus, setSettingMode and updateSelectedIcon need
 * it to have run first. The flags firstMenuExpanded and secondMenuShown guard each show/hide pair.
 * Each side cancels the other's animator and animates from the views' current alpha and
 * translation, so an interrupted transition turns back from where it stopped. Click listener
 * objects are constructed with this layout.
 */
package com.pribetix.camera.view.menu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.pribetix.camera.view.menu.holder.MenuItemHolder;
import com.pribetix.camera.view.menu.holder.item.MenuItem;
import com.pribetix.camera.view.menu.holder.item.MenuItem2;
import com.fennomex.camera.lite.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import common.ui.util.ScreenUtils;

/**
 * 相机菜单控制类
 */

public class CameraTopMenuLayout extends FrameLayout implements MenuHost {

    /**
     * First-level items from the data source, kept in the same order as firstMenuViews.
     */
    private List<MenuItem2> menuItems;
    /**
     * The last tint applied by this instance; setTint skips any color equal to it, including the
     * initial 0.
     */
    private int sTintColor;
    /**
     * Item whose function bar is open; set by expandFunctionMenu, cleared by showFirstMenu, and
     * redrawn by setSettingMode.
     */
    MenuItem2 selectedItem;
    LinearLayout firstMenuRoot;
    ImageView secondButton;
    RecyclerView secondMenu;
    /**
     * anchorView is the first-row view that opened the function bar; the bar slides from its x and
     * back to it.
     */
    View firstFunctionLayout, anchorView;
    private List<MenuItem2> secondMenuItems;
    private RecyclerView functionMenu;
    private SecondMenuAdapter secondMenuAdapter;
    private Context context;
    private ImageView functionButton;
    /**
     * firstMenuExpanded is true while the function bar replaces the first row; secondMenuShown is
     * true while the grid is open.
     */
    private boolean firstMenuExpanded, secondMenuShown;
    private FunctionStatusAdapter functionAdapter;
    private List<View> firstMenuViews;
    private AnimatorSet showFirstAnim, hideFunctionAnim, hideFirstAnim, showFunctionAnim, secondMenuHideAnim,
            secondMenuShowAnim;
    private View settingView;
    private MenuDataSource menuDataSource;
    /**
     * noSetting is read in setDataSource, so setNoSetting must be called before it.
     */
    private boolean settingVisible, noSetting;

    public CameraTopMenuLayout(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    public CameraTopMenuLayout(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    public void setDataSource(MenuDataSource dataSource) {
        // Call once: each call inflates a fresh set of first-row views and appends them to
        // firstMenuRoot.
        this.menuDataSource = dataSource;
        if (noSetting) {
            settingView.setVisibility(View.GONE);
        }
        initFirstMenu();
        initSecondMenu();
    }

    @Override public void refreshMenus() {
        refreshFirstMenu();
        refreshSecondMenu();
    }

    public boolean getStateOrSecondShow() {
        // True while either the function bar or the grid is open.
        return firstMenuExpanded || secondMenuShown;
    }

    public void setBeautyFunction(boolean whiteMode) {
        if (menuItems != null) {
            // Only the first MenuItemHolder in the list changes, to sub-item 1 in white mode and 0
            // otherwise; no view is rebound here, so its icon changes on the next
            // refreshFirstMenu.
            for (MenuItem2 m : menuItems) {
                if (m instanceof MenuItemHolder) {
                    m.setSelectedIndex(whiteMode ? 1 : 0);
                    break;
                }
            }
        }
    }

    public void setNoSetting(boolean isCapture) {
        noSetting = isCapture;
    }

    private void initFirstMenu() {
        secondButton.setOnClickListener(new SettingsClickListener(this));
        functionButton.setOnClickListener(new SettingButtonClick(this));
        menuItems = menuDataSource.getFirstMenus();
        firstMenuViews = new ArrayList<>();
        for (MenuItem2 menuItem : menuItems) {
            // Passing firstMenuRoot with attach false gives LinearLayout.LayoutParams for the cast
            // below; the view is added by hand after binding.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.camera_top_menu_first_item, firstMenuRoot, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Zero width with weight 1 shares the row equally among visible items, e.g. 4 items in
            // 1080 px get 270 px each; GONE items take no share.
            layoutParams.width = 0;
            layoutParams.weight = 1;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
            bindFirstItem(view, menuItem);
            firstMenuRoot.addView(view);
            firstMenuViews.add(view);
        }

        functionAdapter = new FunctionStatusAdapter(context);
        functionMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        functionMenu.setAdapter(functionAdapter);
        // Matches the end state of hideFunctionAnim (alpha 0, 25 dp right), so the first expand
        // animates from there.
        functionMenu.setAlpha(0);
        functionMenu.setTranslationX(dpToPx(25));
    }

    @Override public void onMenuItemClick(MenuItem2 clickedItem) {
    }

    final void refreshFirstMenu() {
        // Index i pairs each view with the item it was inflated for, so menuItems must keep the
        // size and order it had in initFirstMenu.
        for (int i = 0; i < menuItems.size(); i++) {
            bindFirstItem(firstMenuViews.get(i), menuItems.get(i));
        }
    }

    private void refreshSecondMenu() {
        // setItems filters by visibility again, so items shown or hidden since the last call
        // appear or drop out.
        secondMenuAdapter.setItems(secondMenuItems);
    }

    private void initSecondMenu() {
        secondMenuItems = menuDataSource.getSecondMenus();
        secondMenuAdapter = new SecondMenuAdapter(context);
        // Starts in hideSecondMenu's end state (alpha 0, 24 dp up, GONE) so showSecondMenu
        // animates from there.
        secondMenu.setLayoutManager(new GridLayoutManager(context, 4));
        secondMenu.setAdapter(secondMenuAdapter);
        secondMenuAdapter.setItems(secondMenuItems);
        secondMenu.setAlpha(0);
        secondMenu.setTranslationY(-dpToPx(24));
        secondMenu.setVisibility(View.GONE);
    }

    private void bindViews() {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout.
        inflate(context, R.layout.camera_top_menu_layout, this);
        firstMenuRoot = (LinearLayout) findViewById(R.id.first_menu_root);
        settingView = findViewById(R.id.fl_setting);
        secondButton = (ImageView) findViewById(R.id.second_btn);
        // The red dot is hidden when the preference says so; showFirstMenu can show it again.
        if (!AppPreferences.getInstance().shouldShowRedDot()) {
            findViewById(R.id.red_dot).setVisibility(INVISIBLE);
        }
        firstFunctionLayout = findViewById(R.id.first_function_layout);
        functionButton = (ImageView) findViewById(R.id.function_btn);
        functionMenu = (RecyclerView) findViewById(R.id.function_menu);
        secondMenu = (RecyclerView) findViewById(R.id.second_menu_layout);
    }

    @Override public void showFirstMenu(MenuItem2 showClicked) {
        // Acts only while the function bar is open; repeated calls do nothing.
        if (!firstMenuExpanded) return;
        firstMenuExpanded = false;

        if (hideFirstAnim != null) {
            hideFirstAnim.cancel();
        }
        if (showFunctionAnim != null) {
            showFunctionAnim.cancel();
        }
        // null, as from resetMenu, collapses the bar without updating the function button icon.
        if (showClicked != null) {
            updateSelectedIcon(showClicked);
        }
        firstMenuRoot.setVisibility(VISIBLE);
        secondButton.setVisibility(VISIBLE);

        if (AppPreferences.getInstance().shouldShowRedDot()) {
            findViewById(R.id.red_dot).setVisibility(VISIBLE);
        }

        // 恢复显示第一行
        showFirstAnim = new AnimatorSet();
        showFirstAnim.playTogether(ObjectAnimator.ofFloat(firstMenuRoot, "alpha", firstMenuRoot.getAlpha(), 1f),
                ObjectAnimator.ofFloat(secondButton, "alpha", secondButton.getAlpha(), 1f));
        // Scales with how hidden the row is: from alpha 0 the total is 201 ms, and the fade-in
        // waits 100 ms then runs 100 ms (integer halves of 201); the +1 keeps the total above zero
        // at alpha 1.
        long duration = (long) (200 * (1 - secondButton.getAlpha())) + 1;
        showFirstAnim.setStartDelay(duration / 2);
        showFirstAnim.setDuration(duration / 2).start();

        //隐藏功能菜单
        hideFunctionAnim = new AnimatorSet();
        firstFunctionLayout.setVisibility(VISIBLE);
        // The function bar fades, moves 25 dp right, and its layout slides back to the x of the
        // icon that opened it.
        hideFunctionAnim.playTogether(ObjectAnimator.ofFloat(functionMenu, "alpha", functionMenu.getAlpha(), 0f),
                ObjectAnimator.ofFloat(functionMenu, "translationX", functionMenu.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(firstFunctionLayout, "translationX", firstFunctionLayout.getTranslationX(),
                        anchorView.getX()));
        hideFunctionAnim.addListener(new ShowMenuListener(this));
        selectedItem = null;
        hideFunctionAnim.setDuration(duration).start();
    }

    public void resetMenu() {
        // Closes the grid first, then collapses the function bar without changing the function
        // icon.
        hideSecondMenu();
        showFirstMenu(null);
    }

    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTint(int tintColor) {
        if (tintColor != sTintColor) {
            if (firstMenuViews != null && firstMenuViews.size() > 0) {
                for (View view : firstMenuViews) {
                    ScreenUtils.tint(view.findViewById(R.id.first_menu_img), tintColor);
                }
            }
            ScreenUtils.tint(functionButton, tintColor);
            ScreenUtils.tint(secondButton, tintColor);
            sTintColor = tintColor;
        }
    }

    private void updateSettingIcon(boolean isSettingMode) {
        // Swaps the settings button between its black and normal icon, tells the data source the
        // mode changed, and rebinds the first row so its icons follow the mode.
        if (isSettingMode) {
            secondButton.setImageResource(R.drawable.camera_menu_setting_black);
        } else {
            secondButton.setImageResource(R.drawable.camera_menu_setting);
        }
        menuDataSource.onSettingModeChanged(isSettingMode);
        refreshFirstMenu();
    }

    private void updateSelectedIcon(MenuItem2 item) {
        if (item.isOn()) {
            // Shows the on or off icon of the sub-item at the item's selected index; that sub-item
            // must be a MenuItem for the cast.
            functionButton.setImageResource(((MenuItem) item.getSubItems().get(item.getSelectedIndex())).getOnIcon());
        } else {
            functionButton.setImageResource(((MenuItem) item.getSubItems().get(item.getSelectedIndex())).getOffIcon());
        }
        // The function bar's adapter gets the same item as the button.
        functionAdapter.setMenuProvider(item);
    }

    private void bindFirstItem(View itemView, MenuItem2 menuItem) {
        // Every bind sets a new click listener carrying the current item and its view, replacing
        // the previous one.
        itemView.findViewById(R.id.first_menu_img).setOnClickListener(new FirstItemClick(this, menuItem, itemView));
        if (menuItem.isOn()) {
            ((ImageView) itemView.findViewById(R.id.first_menu_img)).setImageResource(
                    ((MenuItem) menuItem.getSubItems().get(menuItem.getSelectedIndex())).getOnIcon());
        } else {
            ((ImageView) itemView.findViewById(R.id.first_menu_img)).setImageResource(
                    ((MenuItem) menuItem.getSubItems().get(menuItem.getSelectedIndex())).getOffIcon());
        }
        // Visibility follows the item on every bind, so refreshFirstMenu can show or hide icons in
        // the row.
        if (menuItem.isVisible()) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void setSettingMode(boolean isSettingMode) {
        settingVisible = isSettingMode;
        // Needs setDataSource to have run, since functionAdapter is created there.
        functionAdapter.setEnabled(isSettingMode);
        updateSettingIcon(isSettingMode);
        // If the function bar is open, its button icon is redrawn for the new mode.
        if (selectedItem != null) {
            updateSelectedIcon(selectedItem);
        }
    }

    public void expandFunctionMenu(View clickedView, MenuItem2 clickedItem) {
        // Repeat clicks while the bar is open do nothing until showFirstMenu clears the flag.
        if (firstMenuExpanded) {
            return;
        }
        firstMenuExpanded = true;
        selectedItem = clickedItem;
        if (showFirstAnim != null) {
            showFirstAnim.cancel();
        }
        if (hideFunctionAnim != null) {
            hideFunctionAnim.cancel();
        }

        // 隐藏第一级菜单
        anchorView = clickedView;
        // INVISIBLE keeps the icon's slot in the weighted row, so anchorView.getX() stays valid
        // for the slide back.
        clickedView.setVisibility(View.INVISIBLE);
        firstFunctionLayout.setVisibility(VISIBLE);
        hideFirstAnim = new AnimatorSet();
        hideFirstAnim.playTogether(ObjectAnimator.ofFloat(firstMenuRoot, "alpha", firstMenuRoot.getAlpha(), 0f),
                ObjectAnimator.ofFloat(secondButton, "alpha", secondButton.getAlpha(), 0f));
        hideFirstAnim.addListener(new MenuHideAnimatorListener(this));
        // 动画时长不能为负数
        long duration = Math.max(0, (long) ((firstMenuRoot.getAlpha() - 1) * 100) + 1);
        hideFirstAnim.setDuration(duration).start();

        //展开功能菜单
        showFunctionAnim = new AnimatorSet();
        showFunctionAnim.playTogether(ObjectAnimator.ofFloat(functionMenu, "alpha", functionMenu.getAlpha(), 1f),
                ObjectAnimator.ofFloat(functionMenu, "translationX", functionMenu.getTranslationX(), 0),
                ObjectAnimator.ofFloat(firstFunctionLayout, "translationX", clickedView.getX(), 0));
        showFunctionAnim.setDuration(200).start();
        updateSelectedIcon(clickedItem);
    }

    /**
     * Opens the second menu (grid, vignette, blur) under the bar; false when it is open already.
     * The reverse of hideSecondMenu.
     */
    public boolean showSecondMenu() {
        if (secondMenuShown) return false;
        if (secondMenuHideAnim != null) {
            secondMenuHideAnim.cancel();
        }
        secondMenuShown = true;
        secondMenu.setVisibility(View.VISIBLE);
        secondMenuShowAnim = new AnimatorSet();
        // Starts from the current alpha and translation so a half-finished hide turns back
        // smoothly.
        secondMenuShowAnim.playTogether(ObjectAnimator.ofFloat(secondMenu, "alpha", secondMenu.getAlpha(), 1f),
                ObjectAnimator.ofFloat(secondMenu, "TranslationY", secondMenu.getTranslationY(), 0));
        secondMenuShowAnim.setDuration(200).start();
        return true;
    }

    public void hideSecondMenu() {
        if (!secondMenuShown) return;
        if (secondMenuShowAnim != null) {
            secondMenuShowAnim.cancel();
        }
        secondMenuShown = false;
        secondMenuHideAnim = new AnimatorSet();
        secondMenuHideAnim.playTogether(ObjectAnimator.ofFloat(secondMenu, "alpha", secondMenu.getAlpha(), 0f),
                ObjectAnimator.ofFloat(secondMenu, "TranslationY", secondMenu.getTranslationY(), -dpToPx(24)));
        secondMenuHideAnim.addListener(new HideMenuListener(this));
        // Shorter when already partly faded: 201 ms from alpha 1, 101 ms from alpha 0.5.
        long duration = (long) (secondMenu.getAlpha() * 200) + 1;
        secondMenuHideAnim.setDuration(duration).start();
    }

    public void setIconOrientation(int rotation) {
        if (firstMenuViews != null) {
            for (View view : firstMenuViews) {
                // Each icon turns in place, so the bar's layout itself never rotates.
                view.findViewById(R.id.first_menu_img).setRotation(rotation);
            }
        }
        functionButton.setRotation(rotation);
        secondButton.setRotation(rotation);
    }

    public void refresh() {
        refreshMenus();
    }

    public void dismissPopup() {
        resetMenu();
    }

    /** Over the crop's light bar the icons turn dark; over the preview they stay light. */
    public void updateCropStyle(boolean onBar) {
        // updateSettingIcon calls into menuDataSource, which is null until setDataSource; onBar is
        // also reported to the data source as the setting mode.
        if (menuDataSource != null) {
            updateSettingIcon(onBar);
        }
    }
}
