package com.fennomex.camera.lite.credit.reward.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.fennomex.camera.lite.credit.R
import org.uma.util.DensityUtils

/**
 * Draws coins over the activity's decor view. Each coin bursts from the screen center to its own
 * offset, then flies to endLocation.
 */
class CoinBurstAnimator{

    private var burstOffsetX: IntArray? = null

    private var burstOffsetY: IntArray? = null

    /**
     * burst icon display duration
     */
    private val durationMs = 400
    private val center = IntArray(2)
    // Location the coin icons fly to, in window coordinates
    private var endLocation = IntArray(2)
    private var container: ViewGroup? = null
    /**
     * Collect-phase time for each coin, by index. This table, the offsets and the sizes all hold 5
     * entries, so burstCount must stay at or below 5.
     */
    private val burstDurations = intArrayOf(250, 400, 600, 300, 500)

    private var burstSizes: IntArray? = null
    private var burstCount = 5
    private var animatorSets: Array<AnimatorSet?>? = null
    @JvmField
    var listener: AnimListener? = null
    interface AnimListener {
        fun onAnimationEnd()
    }

    @JvmField
    var cancelled = false

    /**
     * We need to create a container which containers coin burst views.
     * In order to make coin burst view flying to the end location from middle point,
     * We need to refer itself as a coordinate center.
     */
    private fun createContainer(activity: Activity): ViewGroup {
        val decorView = activity.window.decorView as ViewGroup
        //burst image views will be centered, so we need to find out screen middle points
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        // Entry i of the offset and size tables belongs to coin i, in pixels converted from dp.
        burstOffsetX = intArrayOf(-DensityUtils.dp2px(activity,  40f), -DensityUtils.dp2px(activity,  45f), 0,
            DensityUtils.dp2px(activity,  45f), DensityUtils.dp2px(activity,  40f))
        burstOffsetY = intArrayOf(DensityUtils.dp2px(activity,  -10f), DensityUtils.dp2px(activity,  35f),
            DensityUtils.dp2px(activity,  25f), DensityUtils.dp2px(activity,  10f), DensityUtils.dp2px(activity,  45f))
        burstSizes = intArrayOf(DensityUtils.dp2px(activity,  30f), DensityUtils.dp2px(activity,  40f),
            DensityUtils.dp2px(activity,  50f), DensityUtils.dp2px(activity,  40f), DensityUtils.dp2px(activity,  30f))
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // This is the display center, not the window's. Flight targets are measured from it, e.g.
        // 1080x1920 gives center (540, 960).
        center[0] = width / 2
        center[1] = height / 2
        val container = FrameLayout(activity)
        container.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                .MATCH_PARENT)
        container.id = Int.MAX_VALUE
        container.setBackgroundResource(android.R.color.transparent)
        // Added once. Later show() calls reuse this container, and dismiss() only hides it.
        // A hidden container left by an earlier animator is taken out first.
        decorView.findViewById<View>(Int.MAX_VALUE)?.let {
            if (it.visibility == View.GONE) decorView.removeView(it)
        }
        decorView.addView(container)
        return container
    }

    /**
     * @param container this container is a root view which holds whole screen items
     * @param view burst view
     * @param center initial display
     */
    private fun addBurstView(container: ViewGroup, view: View, center: IntArray, burstSize: Int): View {
        container.addView(view)
        val centerX = center[0]
        val centerY = center[1]
        val params = FrameLayout.LayoutParams(burstSize, burstSize)
        params.leftMargin = centerX - burstSize / 2
        params.topMargin = centerY - burstSize / 2
        view.layoutParams = params
        return view
    }

    /**
     * @param activity Activity
     * @param endLocation the location where coin icon is flying towards, in window coordinates.
     * @param coins reward amount shown in the toast
     * @param animate when it is true, the coins burst and fly to endLocation right away.
     * When it is false, a reward toast is shown first and the coins fly after 1500 ms.
     */
    fun show(activity: Activity, endLocation: IntArray, coins: Int, animate: Boolean) {
        // Cleared so a previous dismiss() does not carry over to this run.
        cancelled = false
        if (container == null) {
            container = createContainer(activity)
        } else {
            // Old sets are cancelled before their views are removed, so they stop driving detached
            // views.
            animatorSets?.forEach {
                it?.cancel()
            }
            container?.apply {
                removeAllViews()
                // dismiss() leaves the container GONE.
                visibility = View.VISIBLE
            }
        }
        if (animate) {
            createBurstViews(activity, endLocation)
        } else {
            // With a root given, inflate attaches the layout and returns the container itself, so
            // the lookups below search the container.
            val animLayout = LayoutInflater.from(activity).inflate(R.layout.rewards_toast_layout, container)
            val coinNumTv = animLayout.findViewById<TextView>(R.id.toast_coin_num_tv)
            coinNumTv.text = activity.getString(R.string.reward_amount, coins)

            val iconIv = animLayout.findViewById<LottieAnimationView>(R.id.toast_iv)
            iconIv.playAnimation()

            // The 1500 ms matches the delay CoinsAmountView waits before counting. It runs on the
            // UI thread because it touches views.
            Task.delay(1500).continueWith(ToastAnimationTask(this, iconIv, activity, endLocation), Task.UI_THREAD_EXECUTOR)
        }
    }

    private fun createBurstViews(act: Activity, dest: IntArray) {
        // Stored before animateBurst() reads it.
        endLocation = dest
        animatorSets = arrayOfNulls(burstCount)
        for (index in 0 until burstCount) {
            val iv = ImageView(act)
            iv.setImageResource(R.drawable.icon_coin)
            // show() creates the container and tables first, which is what makes these non-null.
            addBurstView(container!!, iv, center, burstSizes!![index])
            animateBurst(iv, burstOffsetX!![index], burstOffsetY!![index], index)
        }
    }

    private fun animateBurst(view: ImageView, offsetX: Int, offsetY: Int, index: Int) {
        val x1 = PropertyValuesHolder.ofFloat("translationX", 0f, offsetX.toFloat())
        val y1 = PropertyValuesHolder.ofFloat("translationY", 0f, offsetY.toFloat())
        val animatorBurst = ObjectAnimator.ofPropertyValuesHolder(view, x1, y1)
        animatorBurst.interpolator = LinearInterpolator()
        animatorBurst.duration = durationMs.toLong()
        animatorBurst.repeatCount = 0

        // Translation is relative to the coin's centered layout position, so the target is
        // endLocation - center. For example, endLocation (100, 80) with center (540, 960) ends at
        // (-440, -880).
        val x2 = PropertyValuesHolder.ofFloat("translationX", offsetX.toFloat(), (endLocation[0] - center[0]).toFloat())
        val y2 = PropertyValuesHolder.ofFloat("translationY", offsetY.toFloat(), (endLocation[1] - center[1]).toFloat())
        val animatorCollect = ObjectAnimator.ofPropertyValuesHolder(view, x2, y2)
        animatorCollect.interpolator = LinearInterpolator()
        animatorCollect.duration = burstDurations[index].toLong()
        animatorCollect.repeatCount = 0
        val animatorSet = AnimatorSet()
        animatorSets?.set(index, animatorSet)
        // Each coin takes 400 ms plus its own duration, e.g. coin 2 takes 400 + 600 = 1000 ms.
        animatorSet.play(animatorCollect).after(animatorBurst)
        animatorSet.addListener(BurstEndListener(this, view, index))
        animatorSet.start()
    }

    fun setListener(listener: AnimListener) {
        this.listener = listener
    }

    fun dismiss() {
        // Set before end(), because end() jumps to final values and fires the end callbacks at
        // once.
        cancelled = true
        animatorSets?.forEach {
            it?.end()
        }
        if (container != null) {
            container!!.visibility = View.GONE
        }
    }
}
