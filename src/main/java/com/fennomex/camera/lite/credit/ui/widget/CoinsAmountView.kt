/*
 * Shows a coin balance as a number and an icon, and runs small animations on them: a scale pulse
 * on the number, a fade and a looping bounce on the icon, and a count animator built from the old
 * and new amounts. showReward links this to CoinBurstAnimator, which flies coin icons toward the
 * center of this view's icon, then starts the count either at once or 1500 ms later to match the
 * delayed toast path. Each animator is created on first use and kept in a field, so later plays
 * reuse it. release cancels them all and drops the burst animator, and it runs by itself when the
 * view leaves its window.
 */
package com.fennomex.camera.lite.credit.ui.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import bolts.Task
import com.fennomex.camera.lite.credit.R
import com.fennomex.camera.lite.credit.reward.anim.CoinBurstAnimator
import org.uma.util.DensityUtils

/**
 * Contains coin count and coin icon.
 */
class CoinsAmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    private val amountText: TextView
    private val coinIcon: ImageView
    private var countAnimator: ValueAnimator? = null
    private var scaleAnimator: ObjectAnimator? = null
    private var bounceAnimator: ObjectAnimator? = null
    private var fadeAnimator: ObjectAnimator? = null
    private var burstAnimator: CoinBurstAnimator? = null
    /**
     * Negative of the dp2px result for 4 dp, so a translationY of this value moves the icon up.
     */
    private val bounceHeight: Float

    init {
        inflate(context, R.layout.coins_amount_layout, this)
        amountText = findViewById(R.id.coin_num_tv)
        coinIcon = findViewById(R.id.coin_icon_iv)
        clipChildren = false
        bounceHeight = -DensityUtils.dp2px(context, BAOUNCE_MOVE_Y_DP).toFloat()
    }

    /**
     * The first call only builds the animator (1 to 1.4 to 1 on both axes over 800 ms). Later
     * calls end any current run, so the start in playScale plays again from the beginning.
     */
    private fun startScaleAnimator() {
        if (scaleAnimator != null) {
            scaleAnimator!!.end()
            return
        }
        val scalePh1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.4f, 1f)
        val scalePh2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.4f, 1f)
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(amountText, scalePh1, scalePh2)
        scaleAnimator!!.duration = SCALE_ANIMATION_DURATION_MS
    }

    fun startCount(oldCoins: Int, newCoins: Int) {
        createCountAnimator(oldCoins, newCoins)
        countAnimator?.start()
    }

    fun playScale() {
        startScaleAnimator()
        scaleAnimator?.start()
    }

    /**
     * Same build-once pattern as the scale animator: alpha goes 1 to 0 to 1 over 500 ms.
     */
    private fun startFadeAnimator() {
        if (fadeAnimator != null) {
            fadeAnimator!!.end()
            return
        }
        fadeAnimator = ObjectAnimator.ofFloat(coinIcon, "alpha", 1f, 0f, 1f)
        fadeAnimator!!.duration = 500
    }

    private fun startBounceAnimator() {
        if (bounceAnimator != null) {
            bounceAnimator!!.end()
            return
        }
        // Ten values over 1000 ms give nine equal steps: three shrinking hops (full, half, quarter
        // height), then three flat steps, so the icon rests for about a third of each cycle. It
        // repeats until stopBounce or release.
        bounceAnimator = ObjectAnimator.ofFloat(coinIcon, "translationY", 0f, bounceHeight, 0f,
                bounceHeight / 2, 0f, bounceHeight / 4, 0f, 0f, 0f, 0f)
        bounceAnimator!!.repeatCount = ValueAnimator.INFINITE
        bounceAnimator!!.duration = 1000
    }

    fun stopBounce() {
        if (bounceAnimator != null) {
            bounceAnimator!!.end()
        }
    }

    fun stopCount() {
        if (countAnimator != null) {
            countAnimator!!.end()
        }
    }

    fun playFade() {
        startFadeAnimator()
        fadeAnimator?.start()
    }

    fun playBounce() {
        startBounceAnimator()
        bounceAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 9998 shows "9998". 9999 gives 9.999, which formats as "10.0" in num_kilo. 99000 gives
     * "99.0". 99001 and above exceed 99 and show "99k+".
     */
    fun setCoinsAmount(amount: Int) {
        if (amount < 9999) {
            amountText.text = amount.toString()
        } else if (amount / 1000f > 99) {
            amountText.text = "99k+"
        } else {
            amountText.text = context.getString(R.string.num_kilo, String.format("%.1f", amount / 1000f))
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(ColorItemDecoration(this, l))
    }

    /**
     * The old animator is ended first so it reaches its final value and fires its listeners once.
     * Its listeners are then removed before the field is replaced.
     */
    private fun createCountAnimator(oldValue: Int, newValue: Int) {
        if (countAnimator != null) {
            countAnimator!!.end()
            countAnimator!!.removeAllUpdateListeners()
            countAnimator!!.removeAllListeners()
            countAnimator = null
        }
        countAnimator = ObjectAnimator.ofInt(0, newValue)
        countAnimator!!.setupStartValues()
        countAnimator!!.duration = COLOR_ANIMATION_DURATION_MS
        countAnimator!!.addUpdateListener(AnalyticsTracker(this, oldValue))
        countAnimator!!.addListener(CountEndListener(this))
    }

    /**
     * @param oldValue origin coins amount
     * @param newValue new earned coins amount
     * @param animate when it is true, the coins burst and the count starts right away.
     * When it is false, a reward toast is shown first and the count starts after 1500 ms.
     */
    fun showReward(oldValue: Int, newValue: Int, animate: Boolean) {
        // With no positive reward there is no burst, only the count.
        if (newValue > 0) {
            if (burstAnimator == null) {
                burstAnimator = CoinBurstAnimator()
                burstAnimator?.setListener(FontListAdapter(this@CoinsAmountView))
            }
            val location = IntArray(2)
            // The target is the icon's center in window coordinates, which matches the coordinates
            // CoinBurstAnimator expects for endLocation.
            coinIcon.getLocationInWindow(location)
            location[0] = location[0] + coinIcon.width / 2
            location[1] = location[1] + coinIcon.height / 2

            // The view's context must be an Activity, or this cast throws.
            burstAnimator?.show(context as Activity, location, newValue, animate)
            if (animate) {
                startCount(oldValue, newValue)
            } else {
                Task.delay(1500).continueWith(RewardDelayTask(this, oldValue, newValue),
                        Task.UI_THREAD_EXECUTOR)
            }

        } else {
            startCount(oldValue, newValue)
        }
    }

    /**
     * Nulling burstAnimator means the next showReward builds a fresh one and registers a fresh
     * listener.
     */
    fun release() {
        if (countAnimator != null) {
            countAnimator!!.cancel()
        }
        if (scaleAnimator != null) {
            scaleAnimator!!.cancel()
        }
        if (bounceAnimator != null) {
            bounceAnimator!!.cancel()
        }
        if (fadeAnimator != null) {
            fadeAnimator!!.cancel()
        }
        burstAnimator?.dismiss()
        burstAnimator = null
    }

    companion object {
        private val COLOR_ANIMATION_DURATION_MS: Long = 1000
        private val SCALE_ANIMATION_DURATION_MS: Long = 800
        private const val BAOUNCE_MOVE_Y_DP = 4f
    }
}
