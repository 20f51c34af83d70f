package com.britevik.bangla.utils

import com.britevik.bangla.R

/**
 * The font sizes offered in settings; MainActivity applies resId on top of its theme.
 */
enum class FontStyle(val resId: Int) {
    Small(R.style.FontStyle_Small),
    Medium(R.style.FontStyle_Medium),
    Large(R.style.FontStyle_Large),
    XLarge(R.style.FontStyle_XLarge)
}
