/*
 * Shows a scrollable strip of seven image-adjustment tabs plus save and close buttons. A tab
 * click, once ClickUtils.canClick allows it, builds an AdjustParams with that tab's range, neutral
 * value, stored current value, label and type. It then highlights the tab through setSelectedIndex
 * and hands the params to the AdjustListener. Stored values arrive through the set*CurrentVal
 * methods. setViewVisibility(VISIBLE) resets them and re-selects brightness. Save and close
 * forward to the EditViewLevel2Listener.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.model.AdjustParams;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class AdjustControlView extends RelativeLayout {

    @BindView(R.id.scroll_layout)
    HorizontalScrollView scrollLayout;

    @BindView(R.id.brightnessButton)
    RelativeLayout brightnessBtn;

    @BindView(R.id.contrastButton)
    RelativeLayout contrastBtn;

    @BindView(R.id.sharpenButton)
    RelativeLayout sharpenBtn;

    @BindView(R.id.saturationButton)
    RelativeLayout saturationBtn;

    @BindView(R.id.temperatureButton)
    RelativeLayout temperatureBtn;

    @BindView(R.id.vignetteButton)
    RelativeLayout vignetteBtn;

    @BindView(R.id.blurButton)
    RelativeLayout blurBtn;

    @BindView(R.id.tv_brightness)
    TextView tv_brightness;
    @BindView(R.id.tv_contrast)
    TextView tv_contrast;
    @BindView(R.id.tv_sharpen)
    TextView tv_sharpen;
    @BindView(R.id.tv_saturation)
    TextView  tv_saturation;
    @BindView(R.id.tv_temperature)
    TextView  tv_temperature;
    @BindView(R.id.tv_vignette)
    TextView tv_vignette;
    @BindView(R.id.tv_blur)
    TextView tv_blur;

    @BindView(R.id.edit_individual_save)
    View saveButton;

    @BindView(R.id.edit_individual_close)
    View closeButton;

    /**
     * Null until setAdjustListener. While it is null, tab clicks still restyle the tabs but no
     * onAdjust call is made.
     */
    private AdjustListener adjustListener = null;
    /**
     * Save and close call this without a null check, so it has to be set before either button can
     * be clicked.
     */
    private EditViewLevel2Listener editLevel2Listener;

    public interface AdjustListener {
        public void onAdjust(AdjustParams params);
    }

    /**
     * All start at 0. resetValues puts contrast and saturation at 1, matching the defaults their
     * tabs report.
     */
    private float brightnessValue = 0, contrastValue = 0, sharpenValue = 0, saturationValue = 0, temperatureValue = 0, vignetteValue = 0, blurValue = 0;
    /**
     * -1 means no tab is highlighted, so the first setSelectedIndex matches no case in its
     * unselect switch.
     */
    private int selectedIndex = -1;

    public AdjustControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Brightness spans -0.5..0.5 with type and index 0. scrollTo(0, 0) brings the strip back to
     * its start so the first tab is in view.
     */
    private void selectBrightness(){
        AdjustParams params = new AdjustParams();
        params.setMinValue(-0.5f);
        params.setMaxValue(0.5f);
        params.setDefaultValue(0f);
        params.setCurrentValue(brightnessValue);
        params.setName(getResources().getString(R.string.brightness));
        params.setType(0);
        setSelectedIndex(0);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
        scrollLayout.scrollTo(0, 0);
    }

    /**
     * Entry point used by resetValues, so a reset always ends with brightness selected and
     * reported.
     */
    private void reselectBrightness(){
        selectBrightness();
    }

    /**
     * Unstyles the previously selected tab, stores the new index, then styles that tab. Indices
     * follow the type values set by the handlers, not the tab order: 4 is vignette and 5 is
     * temperature. Passing the current index unstyles and restyles the same tab. An index outside
     * 0..6 is stored but styles nothing.
     */
    public void setSelectedIndex(final int index) {
        switch (selectedIndex) {
            case 0:
                styleTab(tv_brightness, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_brightness, false);
                break;
            case 1:
                styleTab(tv_contrast, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_contrast, false);
                break;
            case 2:
                styleTab(tv_sharpen, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_sharpen, false);
                break;
            case 3:
                styleTab(tv_saturation, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_saturation, false);
                break;
            case 4:
                styleTab(tv_vignette, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_vignette, false);
                break;
            case 5:
                styleTab(tv_temperature, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_temperature, false);
                break;
            case 6:
                styleTab(tv_blur, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_blur, false);
                break;
        }

        selectedIndex = index;

        switch (selectedIndex) {
            case 0:
                styleTab(tv_brightness, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_brightness, true);
                break;
            case 1:
                styleTab(tv_contrast, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_contrast, true);
                break;
            case 2:
                styleTab(tv_sharpen, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_sharpen, true);
                break;
            case 3:
                styleTab(tv_saturation, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_saturation, true);
                break;
            case 4:
                styleTab(tv_vignette, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_vignette, true);
                break;
            case 5:
                styleTab(tv_temperature, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_temperature, true);
                break;
            case 6:
                styleTab(tv_blur, com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector, R.drawable.edit_icon_blur, true);
                break;
        }
    }

    private void setSaveButtonState(boolean isEnable){
    }

    /**
     * VISIBLE shows the view, enables the tabs and resets the values, and the reset fires onAdjust
     * for brightness. Any other value, INVISIBLE included, disables the tabs and sets GONE.
     */
    public void setViewVisibility(int v) {
        if(v == View.VISIBLE) {
            setVisibility(View.VISIBLE);
            enableButtons();
            resetValues();
        } else {
            disableButtons();
            setVisibility(View.GONE);
        }
        setSaveButtonState(false);
    }

    /**
     * A value other than 0.0 calls setSaveButtonState(true). The stored value is kept either way
     * and is offered as the current value next time the tab is selected.
     */
    public void setBrightnessCurrentVal(float b){
        if(b!=0.0f) setSaveButtonState(true);
        brightnessValue = b;
    }
    /**
     * Contrast's neutral value is 1.0, not 0.0, matching the default its tab reports.
     */
    public void setContrastCurrentVal(float c){
        if(c!=1.0f) setSaveButtonState(true);
        contrastValue = c;
    }
    public void setTemperatureCurrentVal(float t){
        if(t!=0.0f) setSaveButtonState(true);
        temperatureValue = t;
    }
    /**
     * Saturation is also neutral at 1.0.
     */
    public void setSaturationCurrentVal(float s){
        if(s!=1.0f) setSaveButtonState(true);
        saturationValue = s;
    }
    public void setSharpenCurrentVal(float s){
        if(s!=0.0f) setSaveButtonState(true);
        sharpenValue = s;
    }
    public void setVignetteCurrentVal(float v){
        if(v!=0.0f) setSaveButtonState(true);
        vignetteValue = v;
    }
    public void setBlurCurrentVal(float b){
        if(b!=0.0f) setSaveButtonState(true);
        blurValue = b;
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        editLevel2Listener = listener;
    }

    /**
     * Only the seven tab containers are affected; save and close keep their click state.
     */
    public void disableButtons(){
        brightnessBtn.setClickable(false);
        contrastBtn.setClickable(false);
        sharpenBtn.setClickable(false);
        saturationBtn.setClickable(false);
        temperatureBtn.setClickable(false);
        vignetteBtn.setClickable(false);
        blurBtn.setClickable(false);
    }

    public void enableButtons(){
        brightnessBtn.setClickable(true);
        contrastBtn.setClickable(true);
        sharpenBtn.setClickable(true);
        saturationBtn.setClickable(true);
        temperatureBtn.setClickable(true);
        vignetteBtn.setClickable(true);
        blurBtn.setClickable(true);
    }

    /**
     * Values are reset before reselectBrightness so the listener receives brightness with current
     * value 0.
     */
    public void resetValues(){
        brightnessValue = 0;
        contrastValue = 1;
        sharpenValue = 0;
        saturationValue = 1;
        temperatureValue = 0;
        vignetteValue = 0;
        blurValue = 0;
        reselectBrightness();
    }

    /**
     * Selected: the icon is tinted with, and the text set to, the colour looked up from selectBg.
     * Unselected: the plain icon with white text. setBounds is required because
     * setCompoundDrawables uses each drawable's bounds as given.
     */
    private void styleTab(TextView tab, int selectBg, int tabIcon, boolean select) {
        if (select) {
            Drawable drawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(),
                    tabIcon, getResources().getColor(selectBg)
            );
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tab.setCompoundDrawables(null, drawable, null, null);
            tab.setTextColor(getResources().getColor(selectBg));
        } else {
            Drawable drawable = getResources().getDrawable(tabIcon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tab.setCompoundDrawables(null, drawable, null, null);
            tab.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Every tab, save and close handler first asks ClickUtils.canClick and drops the click when it
     * returns false.
     */
    @OnClick(R.id.brightnessButton)
    void onBrightnessButtonClick(){
        if (!ClickUtils.canClick()) return;

        selectBrightness();
    }
    @OnClick(R.id.contrastButton)
    void onContrastButtonClick(){
        if (!ClickUtils.canClick()) return;

        // Contrast spans 0..2 with neutral 1 and type 1.
        AdjustParams params = new AdjustParams();
        params.setMinValue(0f);
        params.setMaxValue(2.0f);
        params.setDefaultValue(1f);
        params.setCurrentValue(contrastValue);
        params.setName(getResources().getString(R.string.contrast));
        params.setType(1);
        setSelectedIndex(1);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
    }
    @OnClick(R.id.sharpenButton)
    void onSharpenButtonClick(){
        if (!ClickUtils.canClick()) return;

        // Sharpen spans -2..2 with neutral 0 and type 2.
        AdjustParams params = new AdjustParams();
        params.setMinValue(-2f);
        params.setMaxValue(2f);
        params.setDefaultValue(0f);
        params.setCurrentValue(sharpenValue);
        params.setName(getResources().getString(R.string.sharpen));
        params.setType(2);
        setSelectedIndex(2);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
    }
    @OnClick(R.id.saturationButton)
    void onSaturationButtonClick(){
        if (!ClickUtils.canClick()) return;

        AdjustParams params = new AdjustParams();
        params.setMinValue(0f);
        params.setMaxValue(2f);
        params.setDefaultValue(1f);
        params.setCurrentValue(saturationValue);
        params.setName(getResources().getString(R.string.saturation));
        params.setType(3);
        setSelectedIndex(3);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
    }
    @OnClick(R.id.temperatureButton)
    void onTemperatureButtonClick(){
        if (!ClickUtils.canClick()) return;

        AdjustParams params = new AdjustParams();
        // Temperature spans -0.2..0.2 with type 5 and index 5.
        params.setMinValue(-0.2f);
        params.setMaxValue(0.2f);
        params.setDefaultValue(0f);
        params.setCurrentValue(temperatureValue);
        params.setName(getResources().getString(R.string.temperature));
        params.setType(5);
        setSelectedIndex(5);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
    }
    @OnClick(R.id.vignetteButton)
    void onVignetteButtonClick(){
        if (!ClickUtils.canClick()) return;

        // Vignette spans 0..1 with type 4 and index 4.
        AdjustParams params = new AdjustParams();
        params.setMinValue(0f);
        params.setMaxValue(1f);
        params.setDefaultValue(0f);
        params.setCurrentValue(vignetteValue);
        params.setName(getResources().getString(R.string.vignette));
        params.setType(4);
        setSelectedIndex(4);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
    }
    @OnClick(R.id.blurButton)
    void onBlurButtonClick(){
        if (!ClickUtils.canClick()) return;

        AdjustParams params = new AdjustParams();
        // Blur spans 0..40 with neutral 0 and type 6.
        params.setMinValue(0f);
        params.setMaxValue(40f);
        params.setDefaultValue(0f);
        params.setCurrentValue(blurValue);
        params.setName(getResources().getString(R.string.blur));
        params.setType(6);
        setSelectedIndex(6);
        if(adjustListener != null)
            adjustListener.onAdjust(params);
    }

    @OnClick(R.id.edit_individual_save)
    void onClickEditIndividualSave() {
        if (!ClickUtils.canClick()) return;

        editLevel2Listener.onSave();
    }

    @OnClick(R.id.edit_individual_close)
    void onClickEditIndividual() {
        if (!ClickUtils.canClick()) return;

        editLevel2Listener.onClose();
    }

    public void setAdjustListener(AdjustListener listener){
        adjustListener = listener;
    }

    /**
     * The layout is inflated into this view first, so ButterKnife.bind can find the views inside
     * it. Fields are set only after the constructor finishes.
     */
    private void initView(Context context) {
        inflate(context, R.layout.snippet_adjust_control, this);
        ButterKnife.bind(this);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width divided by 5.5 leaves about five and a half tabs visible, so the strip
        // scrolls. Example: 1080 px gives (int) 196.36 = 196 px per tab.
        int itemWidth = (int) (wm.getDefaultDisplay().getWidth() / 5.5);
        // One LayoutParams instance is shared by the seven buttons, so later edits to its fields
        // reach all of them.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) brightnessBtn.getLayoutParams();
        layoutParams.width = itemWidth;
        brightnessBtn.setLayoutParams(layoutParams);
        contrastBtn.setLayoutParams(layoutParams);
        sharpenBtn.setLayoutParams(layoutParams);
        saturationBtn.setLayoutParams(layoutParams);
        vignetteBtn.setLayoutParams(layoutParams);
        temperatureBtn.setLayoutParams(layoutParams);
        blurBtn.setLayoutParams(layoutParams);
    }
}
