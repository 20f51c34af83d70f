/*
 * Turns touch events on a view into four swipe callbacks that subclasses override. onTouch passes
 * each event to a GestureDetector, and the detector reports flings to the inner listener. On a
 * fling, the listener compares the start and end points. The axis with the larger movement decides
 * between horizontal and vertical, and a callback fires only when both distance and velocity on
 * that axis exceed 100.
 */
package com.britevik.bangla.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(val context: Context) : View.OnTouchListener {

    private var gestureDetector: GestureDetector? = GestureDetector(context, GestureListener())

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The detector's result is returned, so the view treats the touch as consumed whenever the
        // detector does.
        return gestureDetector!!.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Claiming every down event is what lets the detector see the rest of the gesture and
         * report a fling.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false

            try {
                val diffY = e2!!.y - e1!!.y
                val diffX = e2.x - e1.x


                // Equal movement on both axes takes the vertical branch. Example: a move of 150
                // right and 40 up with velocityX 800 passes both thresholds and calls
                // onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {

                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true

                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {

                    // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true


                }

            } catch (e: Exception) {
                // Any exception, including a missing start or end event hitting !!, is printed and
                // the fling is reported as not handled.
                e.printStackTrace()
            }

            return result
        }


    }

    /**
     * Empty by default, so subclasses override only the directions they need.
     */
    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}
}
