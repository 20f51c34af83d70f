/*
 * Runnable that passes a list of items to the addAll method of HomeFragment's news adapter.
 */
package com.britevik.bangla.fragment.dashboard

internal class NewsListAddUpdate(
    private val fragment: HomeFragment,
    private val items: ArrayList<Any>
) : Runnable {
    override fun run() {
        fragment.homeNewsAdapter?.addAll(items)
    }

}
