package com.selmemex.mobilesdk.ui.fragment

import android.view.MotionEvent
import android.view.View

/**
 * Listener that consumes every touch event on the BaseFragment
 */
object BaseFragmentOnCreateViewTouchListener : View.OnTouchListener {
    /**
     * Returning true consumes every event, so touches never reach views below the fragment.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
