/*
 * Labelled slider that maps the AceSeekbar's 0–100 progress onto a range given by the caller,
 * shows a formatted readout and reports each change to a Listener. setValues stores the range,
 * default, type and title, then positions the bar through refresh. onProgressChanged converts
 * progress back into the range. The listener is called without a null check, so setListener must
 * run before any progress change.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import java.text.DecimalFormat;

public class SeekBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seekbar)
    AceSeekbar seekbar;
    @BindView(R.id.progressCount)
    TextView progressCount;
    @BindView(butterknife.R.id.title)
    TextView title;

    /**
     * Null until setListener is called. onProgressChanged dereferences it without checking.
     */
    private Listener listener = null;
    private int type;

    private float minValue;
    private float maxValue;
    private float currentValue;
    private float defaultValue;

    /**
     * 0 shows computeValue with one decimal, 1 shows the range value as whole degrees with a
     * degree sign, and 2 shows computeValue as an integer. Any other value leaves the readout
     * unchanged.
     */
    private int displayType = 0;

    public SeekBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.snippet_seekbar_control, this);
        ButterKnife.bind(this);
        seekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: min -50, max 50 and progress 30 give step 30 and value -20, which is the value
        // the listener receives.
        float step = (maxValue - minValue) * progress / 100f;
        float value = minValue + step;
        // For display types 0 and 2 the readout uses computeValue's fixed range for the type, not
        // minValue and maxValue.
        float scaledValue = computeValue(type, progress);
        DecimalFormat df;
        if(displayType == 0) {
            df = new DecimalFormat("#0.0");
            progressCount.setText(df.format(scaledValue));
        }else if(displayType == 1){
            // angle in degrees
            df = new DecimalFormat("#");
            progressCount.setText(df.format(value)+"\u00b0");
        }else if(displayType == 2){
            df = new DecimalFormat("#0");
            progressCount.setText(df.format(scaledValue));
        }

        listener.onValueChanged(type, value);


    }

    /**
     * Takes effect on the next refresh or progress change, so call it before setValues to format
     * the initial readout.
     */
    public void setDisplayType(int displayType){
        this.displayType = displayType;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setValues(float maxValue, float minValue, float value, float defaultValue, int type, String title) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.currentValue = value;
        this.defaultValue = defaultValue;
        this.type = type;
        this.title.setText(title);
        refresh();
    }

    private void refresh() {
        float value = currentValue;
        float fromValue = minValue;
        float toValue = maxValue;

        // Default position as a fraction of the range. This and the progress below need maxValue
        // to differ from minValue.
        float defaultSkbValue = (defaultValue - minValue) / (maxValue - minValue);

        // Truncates toward zero. For example, min 0, max 10 and value 2.5 give progress 25.
        int mProgress = (int) (0 + (100 - 0) * ((value - fromValue) / (toValue - fromValue)));

        float rPostion = computeValue(type, mProgress);

        DecimalFormat df;
        if(displayType == 0) {
            df = new DecimalFormat("#0.0");
            progressCount.setText(df.format(rPostion));
        }else if(displayType == 1){
            // angle in degrees
            df = new DecimalFormat("#");
            progressCount.setText(df.format(value)+"\u00b0");
        }else if(displayType == 2){
            df = new DecimalFormat("#0");
            progressCount.setText(df.format(rPostion));
        }


        // The default position is passed on the same 0–100 scale as the progress.
        seekbar.setScaledProgress(defaultSkbValue * 100, mProgress);

    }

    /**
     * Linear map of progress 0–100 onto a range chosen by type: types 0–3 and 5 use -6..6, types 4
     * and 6 use 0..12, and all others use 0..100. For example, type 0 with progress 75 gives 12 /
     * 100 * 75 - 6 = 3.0.
     */
    private float computeValue(int type, int progress) {

        float VMAX = 0F;
        float VMIN = 0F;

        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                VMAX = 6F;
                VMIN = -6F;
                break;

            case 4:
            case 6:
                VMAX = 12F;
                break;
            default:
                VMAX = 100F;
                break;
        }

        float rPostion = (VMAX - VMIN) / 100 * progress + VMIN;
        return rPostion;

    }

    public interface Listener {
        void onValueChanged(int type, float value);
    }

}
