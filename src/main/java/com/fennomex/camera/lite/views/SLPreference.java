/*
 * Settings row built from the sl_preference layout, with its icon, title, summary, section header,
 * red dot, divider, right-hand text and trailing arrow or switch set from XML attributes read by
 * index in the three-argument constructor. The mode attribute fixes the row's kind once.
 * setChecked, setCheckedImmediately and setOnCheckedChangeListener throw IllegalStateException
 * unless that mode is TOGGLE. Clicking the row toggles the switch, and a SwitchCheckListener
 * wrapping this row is put on the switch at construction and on each attach, then removed on
 * detach. With statusEnabled on, setCheckedImmediately also recolors the title and icon to match
 * the checked state.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置页的preference
 */
public class SLPreference extends RelativeLayout implements View.OnClickListener {


    private ImageView arrowView;
    private TextView explanationView;
    private ImageView iconView;
    /**
     * Package-visible, so other classes in this package can read the listener stored by
     * setOnCheckedChangeListener.
     */
    CompoundButton.OnCheckedChangeListener checkedListener;
    private TextView titleDividerView;
    private ImageView redPointView;
    private View dividerView;
    private View spinnerView;
    private SwitchButton switchView;
    private TextView summaryView;
    private TextView rightTextView;

    /**
     * Read from attribute index 7. When false, setItemStatusInner ignores its calls, so only a
     * direct setItemStatus call changes the row's colors.
     */
    private boolean statusEnabled=true;

    public SLPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Gate used by setCheckedImmediately: the checked state recolors the row only when the status
     * attribute allowed it.
     */
    final void setItemStatusInner( boolean itemStatus) {
        if(!statusEnabled){
            return;
        }
        setItemStatus(itemStatus);
    }

    public void setItemStatus(boolean itemStatus) {
        // Requires an icon drawable to be set already. The color filter goes onto that same
        // drawable object, which is then set back on the view: blue for true, plain gray for
        // false.
        Drawable myDrawable = iconView.getDrawable();
        if(itemStatus){
            explanationView.setTextColor(ContextCompat.getColor(getContext(), R.color.sl_preference_title));
            myDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.sl_blue), PorterDuff.Mode.SRC_ATOP);
            setIcon(myDrawable);
        }else{
            explanationView.setTextColor(ContextCompat.getColor(getContext(), R.color.darker_gray));
            myDrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            setIcon(myDrawable);
        }
    }

    /**
     * Values other than the three Mode constants leave the arrow and the switch with the
     * visibility the layout gave them.
     */
    private void setMode(int mode) {
        if (mode == Mode.ARROW) {
            arrowView.setVisibility(VISIBLE);
            switchView.setVisibility(GONE);
        } else if (mode == Mode.TOGGLE) {
            arrowView.setVisibility(GONE);
            switchView.setVisibility(VISIBLE);
        } else  if(mode == Mode.DEFAULT){
            arrowView.setVisibility(GONE);
            switchView.setVisibility(GONE);
        }
    }


    /**
     * Int constants for the row's trailing control, matching the integer stored in attribute index
     * 8.
     */
    @IntDef({Mode.ARROW, Mode.TOGGLE, Mode.DEFAULT})
    public @interface Mode {
        // descriptor is arrow
        int ARROW = 1;
        // descriptor is control
        int TOGGLE = 2;

        int DEFAULT = 0;

    }

    /**
     * Final and assigned once in the constructor: DEFAULT in the layout editor, otherwise the XML
     * value.
     */
    @Mode
    private final int mode;


    @Mode
    public int getMode() {
        return mode;
    }

    /**
     * Registered on the whole row in the constructor, so a tap anywhere on the row flips the
     * switch, whatever the mode.
     */
    public void onClick(View v) {
        switchView.toggle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with onAttachedToWindow, which installs a fresh SwitchCheckListener, so the
        // switch holds no listener while the row is detached.
        switchView.setOnCheckedChangeListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // switchView stays unassigned when the constructor returns early in edit mode, hence the
        // null check.
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(new SwitchCheckListener(this));
        }
    }


    public void setChecked(boolean checked) {
        checkMode(Mode.TOGGLE);
        // Unlike setCheckedImmediately, this does not pass the state on to setItemStatusInner, so
        // the row's colors stay as they were.
        switchView.setChecked(checked);
    }

    public void setCheckedImmediately(boolean checked) {
        checkMode(Mode.TOGGLE);
        switchView.setCheckedImmediately(checked);
        setItemStatusInner(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Forwarded because disabling the parent layout alone does not disable its child switch.
        switchView.setEnabled(enabled);
    }


    public void setExplanation(CharSequence explanation) {
        explanationView.setText(explanation);
    }


    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /**
     * colorId is a color resource id resolved through ContextCompat. Like setItemStatus, this
     * needs an icon drawable already set.
     */
    public void setIconTintColorResource(int colorId) {
        Drawable myDrawable = iconView.getDrawable();
        myDrawable.setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_ATOP);
        setIcon(myDrawable);
    }

    /**
     * Only GONE, INVISIBLE and VISIBLE are applied. Any other int is ignored, and nothing happens
     * while iconView is unassigned.
     */
    public void setIconVisibility(int visibility){
        if(iconView != null){
            if(visibility == GONE){
                iconView.setVisibility(View.GONE);
            }else if(visibility == INVISIBLE){
                iconView.setVisibility(View.INVISIBLE);
            }else if(visibility == VISIBLE){
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        checkMode(Mode.TOGGLE);
        checkedListener = onCheckedChangeListener;
    }

    public void setRightText(CharSequence rightText) {
        // Ignored while rightTextView is unassigned, as after construction in edit mode.
        if(rightTextView != null) {
            rightTextView.setText(rightText);
        }
    }

    public void setRightTextVisible(int visibility){
        if(rightTextView !=null){
            rightTextView.setVisibility(visibility);
        }
    }

    public void setSummary(CharSequence summary) {
        // The constructor shows the summary only when the attribute is non-empty, so setting text
        // here also makes it visible.
        summaryView.setVisibility(VISIBLE);
        summaryView.setText(summary);
    }

    /**
     * Set explanation with string resource.
     *
     * @param explanation Explanation to set.
     */
    public void setExplanation(@StringRes int explanation) {
        explanationView.setText(explanation);
    }


    /**
     * Unchecked cast: the caller's variable type decides T, so a view of the wrong class fails
     * with ClassCastException at the assignment.
     */
    private static <T> T findView(View view, @IdRes int resId) {
        return (T) view.findViewById(resId);
    }

    /**
     * Guards the switch-only API. For example, calling setChecked on an ARROW row throws "mode
     * incorrect".
     */
    private void checkMode(@Mode final int expected) {
        if (mode != expected) {
            throw new IllegalStateException("mode incorrect");
        }
    }

    public SLPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated before the edit-mode check so that the layout editor still renders the
        // children.
        inflate(context, R.layout.sl_preference, this);

        // In the layout editor, the view lookups and attribute reads are skipped, which leaves
        // every view field null and the mode DEFAULT.
        if (isInEditMode()) {
            mode = Mode.DEFAULT;
            return;
        }

        iconView = findView(this, R.id.sl_preference_icon);

        explanationView = findView(this, R.id.sl_preference_explanation);
        summaryView = findView(this, R.id.sl_preference_summary);
        titleDividerView = findView(this, R.id.sl_preference_title_divider);
        switchView = findView(this, R.id.sl_preference_switch);
        redPointView = findView(this, R.id.sl_preference_red_point);
        arrowView = findView(this, R.id.sl_preference_arrow);
        dividerView = findView(this, R.id.sl_preference_divider);
        spinnerView = findView(this, R.id.spinner);
        rightTextView = findView(this, R.id.tv_right_text);

        // The numeric indices are positions in R.styleable.SLPreference. They stay correct only
        // while that array keeps its order.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SLPreference);

        //mode
        mode = typedArray.getInteger(8, Mode.DEFAULT);
        setMode(mode);

        //设置模块可用状态
        statusEnabled = typedArray.getBoolean(7, statusEnabled);

        // icon
        final Drawable icon = typedArray.getDrawable(5);
        // Without an icon, the icon view is hidden and the summary gets 16dp left, 17dp right and
        // 12dp bottom padding.
        if (icon == null) {
            iconView.setVisibility(GONE);
            summaryView.setPadding(dpToPx(getContext(), 16f), 0,dpToPx(getContext(), 17f), dpToPx(getContext(), 12f));
        } else {
            // Transparent doubles as the "no tint given" marker, so a fully transparent tint is
            // never applied.
            int tintColor = typedArray.getColor(6, Color.TRANSPARENT);
            if(tintColor != Color.TRANSPARENT){
                icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
            setIcon(icon);
        }

        // explanation
        final CharSequence title = typedArray.getString(3);
        setExplanation(title);

        int titleTextColor = typedArray.getColor(4
                , Color.WHITE);
        // White is both the default and the "unset" marker, so an explicit white keeps the
        // layout's title color. The summary and right-text colors below follow the same rule.
        if(titleTextColor != Color.WHITE){
            explanationView.setTextColor(titleTextColor);
        }

        // title/divider
        final CharSequence dividerTitle = typedArray.getString(2);
        // The section header above the row appears only for a non-empty string.
        if (!TextUtils.isEmpty(dividerTitle)) {
            titleDividerView.setText(dividerTitle);
            titleDividerView.setVisibility(VISIBLE);
        }

        //summary
        final String summary = typedArray.getString(15);
        if (!TextUtils.isEmpty(summary)) {
            summaryView.setText(summary);
            summaryView.setVisibility(VISIBLE);
        }
        int summaryTextColor = typedArray.getColor(16
                , Color.WHITE);
        if(summaryTextColor != Color.WHITE){
            summaryView.setTextColor(summaryTextColor);
        }

        //Red Point
        boolean redPoint = typedArray.getBoolean(13, false);
        redPointView.setVisibility(redPoint ? VISIBLE : GONE);

        // divider
        final boolean showDivider = typedArray.getBoolean(12, false);
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);

        boolean showRightText = typedArray.getBoolean(14, false);
        if(showRightText){
            rightTextView.setVisibility(VISIBLE);
            // The right-text color is read only when the right text is shown.
            int t_color = typedArray.getColor(9, Color.WHITE);
            if(t_color != Color.WHITE){
                rightTextView.setTextColor(t_color);
            }
        }
        //右侧文本的icon
        Drawable rightIcon = typedArray.getDrawable(10);
        // The right-text icon is applied even when the right text stays hidden. Its padding comes
        // from index 11 and defaults to 0 px.
        if(rightIcon != null) {
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(rightIcon, null, null, null);
            rightTextView.setCompoundDrawablePadding(
                    typedArray.getDimensionPixelSize(11, 0));
        }

        // switch
        if (mode == Mode.TOGGLE) {
            final boolean checked = typedArray.getBoolean(1, false);
            // checkMode inside setChecked passes here because mode is TOGGLE in this branch.
            setChecked(checked);
        }

        if(mode == Mode.ARROW){
            final Drawable arrowIcon = typedArray.getDrawable(0);
            // A non-null arrow attribute selects the bundled sl_icon_arrow drawable, tinted darker
            // gray, as the arrow image.
            if(arrowIcon != null){
                Drawable myDrawable = ContextCompat.getDrawable(context,R.drawable.sl_icon_arrow);
                if(myDrawable != null) {
                    myDrawable.setColorFilter(ContextCompat.getColor(context,
                            R.color.darker_gray), PorterDuff.Mode.SRC_ATOP);
                    arrowView.setImageDrawable(myDrawable);
                }
            }
        }

        // Recycled after the last attribute read. The TypedArray must not be read after this.
        typedArray.recycle();

        setOnClickListener(this);
        // Installed here as well as in onAttachedToWindow, so the switch has a listener even
        // before the first attach.
        switchView.setOnCheckedChangeListener(new SwitchCheckListener(this));
    }

    /**
     * Rounds to the nearest pixel. For example, 17dp at density 1.5 gives 25.5 + 0.5 = 26.0, so 26
     * px.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
