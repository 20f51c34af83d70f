/*
 * A text view that reads the shared globalSize when it is built. Views created after that value
 * changes use the new size, while views that already exist keep theirs.
 */
package com.britevik.bangla.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SimpleTextView : AppCompatTextView{

    companion object {
        /**
         * One-argument setTextSize treats this as scaled pixels.
         */
        var globalSize: Float = 12.0f
        var DEFAULT_TEXT_SIZE: Float = 12.0f
    }

    constructor(context: Context) : super(context) {
        setTextSize(globalSize)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTextSize(globalSize)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setTextSize(globalSize)
    }
}
