/*
 * Once the YouTube player view is ready, hands the player to the fragment so onPause can pause it,
 * then loads the article's video from its start.
 */
package com.britevik.bangla.fragment

import android.util.Log
import com.britevik.bangla.dataClasses.NewsDetailModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

//video is ready
class VideoReadyListener(
    private val model: NewsDetailModel,
    private val fragment: NewsDetailFragment
) :
    AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)
        Log.d("NewsDetailFragment", "onReady: video id " + model.videoId)
        fragment.mYouTubePlayer = youTubePlayer
        youTubePlayer.loadVideo(model.videoId, 0f)
        // Pausing right after loading keeps the video from playing until the user starts it.
        youTubePlayer.pause()
    }
}
