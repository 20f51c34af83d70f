/*
 * Toggle the article loading placeholder: showing makes it visible and starts its animation, while
 * hiding removes it from layout and stops it.
 */
package com.britevik.bangla.fragment

import android.view.View

internal fun NewsDetailFragment.showNewsDetailShimmer() {
    binding.shimmerArticalDetail.rootShimmer.visibility = View.VISIBLE
    binding.shimmerArticalDetail.rootShimmer.showShimmer(true)
}

internal fun NewsDetailFragment.hideNewsDetailShimmer() {
    binding.shimmerArticalDetail.rootShimmer.visibility = View.GONE
    binding.shimmerArticalDetail.rootShimmer.stopShimmer()
}
