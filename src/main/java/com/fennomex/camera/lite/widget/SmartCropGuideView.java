/*
 * Overlays a four-step cutout tutorial on a CutOutEditCanvasView, placing a tip panel, step label
 * and finger animation for each step. The host drives progress by forwarding pager events to
 * onPageScrolled/onPageSelected and by calling onStepTwoAnimationEnd and checkStickerInFrame.
 * These calls move currentStep through 1, 2, 3 and 4, and then to the finish panel. Layout depends
 * on viewHeight and bottomOffset, which are measured in a post after the first layout, so start()
 * defers step one through showPending until then. setRootViewHeight must be called before step
 * four uses its heights. A static running flag, shared with SmartCropGuideDialog, records whether
 * a guide is active.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalrezo.message.R;
import com.fennomex.camera.lite.cutout.ui.CutOutEditCanvasView;
import com.fennomex.camera.lite.sticker.FlipIconAction;
import com.fennomex.camera.lite.sticker.ScaleIconAction;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.sticker.StickerIcon;

import org.uma.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartCropGuideView extends FrameLayout implements View.OnClickListener {
    /**
     * Static, so every instance and the dialog share one value. It is set by start() and cleared
     * by cancel, finish or detach.
     */
    private static boolean running;
    private RelativeLayout dynamicView;
    private LinearLayout finishView;
    private JsonAnimationView fingerAnimationView;
    private ForegroundColorSpan colorSpan;
    private ImageView personView;
    private ImageView bubbleDownView;
    private ImageView bubbleUpView;
    private View obscurationView;
    /**
     * Zero until the first setCurrentStep. The step methods handle 1 to 4.
     */
    private int currentStep;
    /**
     * Zero until the post in initViews measures the view, and start() uses that zero to detect the
     * unmeasured state.
     */
    private int viewHeight;
    /**
     * 42dp divided by 100, then multiplied by onPageScrolled's offset. For example, at density 3
     * this is 126/100 = 1.26, so an offset of 100 lifts the panel by 126px plus slideOffset.
     */
    private float translationFactor;
    /**
     * The last value passed to onPageScrolled, reused by the step two and step three layouts.
     */
    private float slideOffset;
    /**
     * A percentage, taken from a resource, of viewHeight. For example, 2000px at 40 gives 800.
     */
    private int bottomOffset;
    private TextView tipTextView;
    private TextView stepTextView;
    private RelativeSizeSpan sizeSpan;
    private TextView finishButton;
    private Context context;
    private ICancelGuideListener cancelGuideListener;
    /**
     * Set by start() so the post in initViews can run step one once measured. Cleared on detach.
     */
    private boolean showPending;
    private IStepChangedListener stepChangedListener;
    private CutOutEditCanvasView editCanvasView;
    private int rootViewHeight;
    /**
     * Same percentage as bottomOffset, applied to rootViewHeight instead. Only showStepFour reads
     * it.
     */
    private int scaledRootHeight;
    private List<StickerIcon> stickerIcons = new ArrayList<>();
    private int itemSize;


    public SmartCropGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartCropGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        translationFactor = DensityUtils.dp2px(this.context, 42.0F) / 100f;
        int itemPadding = DensityUtils.dp2px(this.context, 48.0F);
        // A third of the screen width after 48dp of padding. For example, a 1080px screen at
        // density 3 gives (1080 − 144) / 3 = 312px.
        itemSize = (int) ((DensityUtils.getScreenSize(this.context).x - itemPadding) / 3.0f);
        LayoutInflater.from(context).inflate(com.ImageCutter.PhotoEditor.CutPastePhoto.R.layout.smart_crop_guide_view, this);
        initViews();
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * The finish panel is bottomOffset minus the panel offset tall, and the obscuration view ends
     * bottomOffset above the bottom. The step panel and finger are hidden, and refreshStickers
     * redraws the canvas without borders.
     */
    private void showFinishStep() {
        if (editCanvasView != null) {
            editCanvasView.setBorder(false);
            editCanvasView.refreshStickers();
        }
        FrameLayout.LayoutParams layoutParams = (LayoutParams) finishView.getLayoutParams();
        layoutParams.height = bottomOffset - context.getResources().
                getDimensionPixelOffset(R.dimen.smart_crop_guide_panel_offset);
        finishView.setLayoutParams(layoutParams);
        layoutParams = (LayoutParams) obscurationView.getLayoutParams();
        layoutParams.bottomMargin = bottomOffset;
        obscurationView.setLayoutParams(layoutParams);

        setViewVisible(obscurationView, true);
        setViewVisible(finishView, true);
        setViewVisible(dynamicView, false);
        if (fingerAnimationView.isAnimating()) {
            fingerAnimationView.cancelAnimation();
        }
        setViewVisible(fingerAnimationView, false);
        // Setting a listener makes the view clickable, and onClick ignores it, so taps on it are
        // consumed.
        obscurationView.setOnClickListener(this);
        finishButton.setOnClickListener((View view) -> {
            // Finishing clears running directly rather than through onClick.
            running = false;
            if (cancelGuideListener != null) {
                cancelGuideListener.onCancelGuide();
            }
        });
    }

    private void showStepOne() {
        if (editCanvasView != null) {
            editCanvasView.setBorder(false);
        }
        LayoutParams layoutParams = (LayoutParams) dynamicView.getLayoutParams();
        // Puts the panel 84dp lower than bottomOffset.
        layoutParams.bottomMargin = bottomOffset - DensityUtils.dp2px(context, 84.0F);
        dynamicView.setLayoutParams(layoutParams);
        SpannableStringBuilder builder = new SpannableStringBuilder("1/4");
        // Both spans cover only index 0, the step digit before the slash. The same span objects
        // are reused for every step label.
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stepTextView.setText(builder);
        tipTextView.setText(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.smart_crop_guide_step_one_title);
        fingerAnimationView.setImageAssetsFolder("guide/images");
        fingerAnimationView.setAnimation("guide/smart_crop_guide_step2.json");
        LayoutParams params = (LayoutParams) fingerAnimationView.getLayoutParams();
        params.setMarginEnd(DensityUtils.dp2px(context, 20.0F));
        // Puts the finger 44dp below the top of the bottomOffset area, sized as one square item.
        params.topMargin = viewHeight - bottomOffset + DensityUtils.dp2px(context, 44.0F);
        params.width = itemSize;
        params.height = itemSize;
        fingerAnimationView.setLayoutParams(params);
    }

    private void showStepFour() {
        int rootWidth = DensityUtils.getScreenSize(context).x;
        SpannableStringBuilder builder = new SpannableStringBuilder("4/4");
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stepTextView.setText(builder);
        tipTextView.setText(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.smart_crop_guide_step_four_title);
        LayoutParams layoutParams = (LayoutParams) dynamicView.getLayoutParams();
        // Needs scaledRootHeight, so setRootViewHeight must have run earlier or the height is
        // negative.
        layoutParams.height = scaledRootHeight - context.getResources().
                getDimensionPixelOffset(R.dimen.smart_crop_guide_panel_offset);
        dynamicView.setLayoutParams(layoutParams);
        int bubbleWidth = DensityUtils.dp2px(context, 140.0F);
        fingerAnimationView.setAnimation("guide/smart_crop_guide_step4.json");
        LayoutParams params = (LayoutParams) fingerAnimationView.getLayoutParams();
        params.gravity = (Gravity.START | Gravity.BOTTOM);
        // The area between the scaled root height and the bottom bar. Its shorter side, min,
        // defines a square centred in it, and the finger's bottom-start corner is placed on that
        // square. For example, height 900 and width 1080 give min 900, marginStart 90 and
        // marginBottom bottomOffset. Height 1200 gives min 1080, marginStart 0 and marginBottom
        // bottomOffset + 60.
        int height = rootViewHeight - scaledRootHeight -
                context.getResources().getDimensionPixelOffset(R.dimen.smart_crop_guide_bottom_bar_height);
        int min = (int) Math.min(height, rootWidth);
        int marginBottom = (int) (bottomOffset + 0.5f * (height - min));
        int marginStart = (int) (0.5f * (rootWidth - min));
        params.bottomMargin = marginBottom;
        params.setMarginStart(marginStart);
        params.width = bubbleWidth;
        params.height = bubbleWidth;
        fingerAnimationView.setLayoutParams(params);
        if (editCanvasView != null) {
            // Installs the scale and flip icons built in initViews.
            editCanvasView.getStickerLayout().getStickerView().setIcons(stickerIcons);
        }
    }

    private void showStepTwo() {
        SpannableStringBuilder builder = new SpannableStringBuilder("2/4");
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stepTextView.setText(builder);
        tipTextView.setText(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.smart_crop_guide_step_two_title);
        fingerAnimationView.setImageAssetsFolder("guide/images");
        fingerAnimationView.setAnimation("guide/smart_crop_guide_step3.json");
        LayoutParams layoutParams = (LayoutParams) fingerAnimationView.getLayoutParams();
        // For example, with itemSize 312 at density 3, the end margin is 72 + 218.4, truncated to
        // 290px. The top margin follows the panel, which has been lifted by slideOffset.
        int endMargin = (int) (DensityUtils.dp2px(context, 24.0F) + itemSize * 0.7f);
        int topMargin = (int) (viewHeight - bottomOffset - slideOffset
                + DensityUtils.dp2px(context, 126.0F) + itemSize * 1.4f);
        layoutParams.setMarginEnd(endMargin);
        layoutParams.topMargin = topMargin;
        fingerAnimationView.setLayoutParams(layoutParams);
    }

    /**
     * Created once and shared by every step label. setCurrentStep calls this before any step
     * method reads them.
     */
    private void initSpans() {
        if (colorSpan == null) {
            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.drawable.mes_center_vector_next));
        }
        if (sizeSpan == null) {
            sizeSpan = new RelativeSizeSpan(2.0f);
        }
    }

    private void showStepThree() {
        SpannableStringBuilder builder = new SpannableStringBuilder("3/4");
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stepTextView.setText(builder);
        setViewVisible(bubbleDownView, false);
        setViewVisible(bubbleUpView, true);
        personView.setImageResource(com.ImageCutter.PhotoEditor.CutPastePhoto.R.drawable.smart_crop_guide_person_up);
        tipTextView.setText(com.ImageCutter.PhotoEditor.CutPastePhoto.R.string.smart_crop_guide_step_three_title);
        // With the panel bottom at offset and its height bottomOffset + slideOffset − offset, its
        // top ends at viewHeight − bottomOffset − slideOffset, the same line the step two layout
        // uses.
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.smart_crop_guide_panel_offset);
        dynamicView.setGravity(Gravity.TOP);
        LayoutParams layoutParams = (LayoutParams) dynamicView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = (int) (bottomOffset + slideOffset - offset);
        layoutParams.bottomMargin = offset;
        dynamicView.setLayoutParams(layoutParams);
        layoutParams = (LayoutParams) fingerAnimationView.getLayoutParams();
        int margin = DensityUtils.dp2px(context, 80.0F);
        layoutParams.setMarginEnd(margin);
        layoutParams.topMargin = margin;
        fingerAnimationView.setLayoutParams(layoutParams);
    }

    private void initViews() {
        stepTextView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_step_tv);
        fingerAnimationView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_finger_animation_view);
        dynamicView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_dynamic_view);
        bubbleDownView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_bubble_down_iv);
        bubbleUpView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_bubble_up_iv);
        tipTextView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_tip_tv);
        personView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_person_iv);
        finishView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_finish_view);
        finishButton = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_finish_button);
        obscurationView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_obscurationView);
        View bottomView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_bottom_view);
        FrameLayout topView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_top_view);
        ImageView cancelView = findViewById(com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_cancel_iv);
        // onClick acts only on the cancel icon, so these listeners make the other views absorb
        // taps.
        topView.setOnClickListener(this);
        bottomView.setOnClickListener(this);
        dynamicView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        fingerAnimationView.setInterruptWaitTime(1500);
        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(getContext(),
                com.ImageCutter.PhotoEditor.CutPastePhoto.R.drawable.cutout_sticker_icon_scale), 3);
        scaleIcon.setIconAction(new ScaleIconAction());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(getContext(),
                com.ImageCutter.PhotoEditor.CutPastePhoto.R.drawable.cutout_sticker_icon_flip), 2);
        flipIcon.setIconAction(new FlipIconAction());
        stickerIcons.add(scaleIcon);
        stickerIcons.add(flipIcon);
        // the measured height is only known after the first layout pass
        post(() -> {
            viewHeight = getMeasuredHeight();
            int percentage = getContext().getResources().getInteger(R.integer.smart_crop_guide_height_percent);
            bottomOffset = (viewHeight * percentage) / 100;
            // Covers start() having been called before measurement.
            if (showPending) {
                setCurrentStep(1);
            }
        });
    }

    /**
     * Each step method sets its own animation first, and then the finger, which pager events hide,
     * is shown and played. Values outside 1 to 4 change no layout but still play and notify.
     */
    private void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        initSpans();
        switch (this.currentStep) {
            case 1:
                showStepOne();
                break;
            case 2:
                showStepTwo();
                break;
            case 3:
                showStepThree();
                break;
            case 4:
                showStepFour();
                break;
            default:
                break;
        }
        setViewVisible(fingerAnimationView, true);
        if (!fingerAnimationView.isAnimating()) {
            fingerAnimationView.playAnimation();
        }
        if (stepChangedListener != null) {
            stepChangedListener.onStepChanged(this.currentStep);
        }

    }


    public static void setRunning(boolean r) {
        running = r;
    }

    public void onStepTwoAnimationEnd() {
        if (fingerAnimationView.isAnimating()) {
            fingerAnimationView.cancelAnimation();
        }
        if (editCanvasView != null) {
            editCanvasView.setBackgroundDeleteButton(false);
        }
        setViewVisible(fingerAnimationView, false);
        if (currentStep == 2) {
            // Clears the lift applied during paging, because step three places the panel by
            // margins.
            dynamicView.setTranslationY(0f);
            setCurrentStep(3);
        }
    }

    public void start() {
        running = true;
        showPending = true;
        // If the view is already measured, step one runs now. Otherwise the post in initViews runs
        // it. Calling this again repeats step one.
        if (viewHeight > 0) {
            setCurrentStep(1);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.ImageCutter.PhotoEditor.CutPastePhoto.R.id.crop_guide_cancel_iv) {
            running = false;
            if (cancelGuideListener != null) {
                cancelGuideListener.onCancelGuide();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps a pending post from starting step one on a detached view.
        showPending = false;
        running = false;
        if (fingerAnimationView.isAnimating()) {
            fingerAnimationView.cancelAnimation();
        }
    }

    public void setCancelGuideListener(ICancelGuideListener cancelGuideListener) {
        this.cancelGuideListener = cancelGuideListener;
    }

    public void setEditCanvasView(CutOutEditCanvasView editCanvasView) {
        this.editCanvasView = editCanvasView;
    }

    public void setRootViewHeight(int rootViewHeight) {
        this.rootViewHeight = rootViewHeight;
        int percentage = getContext().getResources().getInteger(R.integer.smart_crop_guide_height_percent);
        // For example, a root height of 2200 at 40% gives 880.
        scaledRootHeight = (this.rootViewHeight * percentage) / 100;

    }

    public void setStepChangedListener(IStepChangedListener listener) {
        stepChangedListener = listener;
    }


    public interface ICancelGuideListener {
        void onCancelGuide();
    }

    public void onPageScrolled(int position, float slideOffset, int offset) {
        this.slideOffset = slideOffset;
        // The panel follows the pager only in steps 1 and 2.
        if (currentStep == 1 || currentStep == 2) {
            dynamicView.setTranslationY(-translationFactor * offset - slideOffset);
        }
        // Zero offset is taken as the page being at rest, which hides the delete button.
        if (offset == 0 && editCanvasView != null) {
            editCanvasView.setBackgroundDeleteButton(false);
        }
    }

    /**
     * Moves to step 2 from step 1 at position 0, and at position 1 moves back to step 1 from step
     * 2 or on to step 4 from step 3. Any other combination leaves the finger hidden. The two
     * checks are sequential, so going from step 2 to step 1 does not fall through.
     */
    public void onPageSelected(int position) {
        if (fingerAnimationView.isAnimating()) {
            fingerAnimationView.cancelAnimation();
        }
        setViewVisible(fingerAnimationView, false);
        if (position == 0 && currentStep == 1) {
            setCurrentStep(2);
        }
        if (position == 1) {
            if (currentStep == 2) {
                setCurrentStep(1);
            }
            if (currentStep == 3) {
                setCurrentStep(4);
            }

        }
    }

    public void checkStickerInFrame(@NonNull Sticker sticker) {
        Rect targetRect = new Rect();
        fingerAnimationView.getGlobalVisibleRect(targetRect);
        PointF centerPoint = sticker.getCenterPoint();
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.smart_crop_guide_bottom_bar_height);
        // The sticker's centre is shifted down by the bottom bar height before testing it against
        // the finger's on-screen rectangle. This runs at any step, because currentStep is not
        // checked.
        if (targetRect.contains((int) centerPoint.x, (int) (centerPoint.y + offset))) {
            showFinishStep();
        }
    }

    public interface IStepChangedListener {
        void onStepChanged(int step);
    }

    private void setViewVisible(View view, Boolean show) {
        // Changes visibility only when the current state differs, and hides with GONE so the view
        // leaves the layout.
        if ((view.getVisibility() == VISIBLE) ^ show) {
            view.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
