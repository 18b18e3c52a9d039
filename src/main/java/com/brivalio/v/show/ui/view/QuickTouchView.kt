/*
 * Counts taps in quick succession and, once enough land, notifies the listener and opens
 * TestFragment through BaseReplaceFragmentActivity.startFragment. Each ACTION_DOWN raises
 * touchTime, and each ACTION_UP reschedules delayRunnable 200 ms ahead, so the count is zeroed
 * whenever a pause between releases exceeds that window.
 */
package com.brivalio.v.show.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.test.TestFragment

class QuickTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : View(context, attrs, defStyleAttr) {

    var onQuickTouchListener : OnQuickTouchListener?=null

    var touchTime=0

    /**
     * With the default of 10, the tenth press triggers on its release; the count check happens
     * only on ACTION_UP.
     */
    var touchEventTime=10//快速点击10次 则唤起测试页面

    interface OnQuickTouchListener{
        fun onQuickTouch()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN->{
                touchTime += 1
            }
            MotionEvent.ACTION_UP->{
                if(touchTime >= touchEventTime){
                    removeCallbacks(delayRunnable)
                    touchTime=0
                    onQuickTouchListener?.onQuickTouch()
                    BaseReplaceFragmentActivity.startFragment(TestFragment(), context)
                    // Rescheduling the reset after triggering keeps a burst of extra taps from
                    // being counted towards a second trigger.
                    postDelayed(delayRunnable,200)
                }else{
                    removeCallbacks(delayRunnable)
                    postDelayed(delayRunnable,200)
                }
            }
        }
        // Returning true for ACTION_DOWN is what keeps the later ACTION_UP of the same gesture
        // coming to this view.
        return true
    }

    // 200ms 内未再次点击则重置计数
    var delayRunnable : Runnable = Runnable { touchTime = 0 }
}
