/*
 * Runnable that swaps HomeFragment between its loading shimmer and its real content. When loading,
 * it starts and shows the shimmer and hides the content; otherwise it does the reverse.
 */
package com.britevik.bangla.fragment.dashboard

import android.view.View

internal class ShimmerVisibilityUpdate(private val loading: Boolean, private val fragment: HomeFragment) :
    Runnable {
    override fun run() {
        if (loading) fragment.binding.shimmerTopFragment.rootShimmer.startShimmer() else fragment.binding.shimmerTopFragment.rootShimmer.stopShimmer()
        fragment.binding.shimmerTopFragment.rootShimmer.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.scrollRealContent.visibility = if (loading) View.GONE else View.VISIBLE
    }

}
