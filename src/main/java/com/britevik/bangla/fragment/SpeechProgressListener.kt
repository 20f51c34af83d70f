/*
 * Receives TextToSpeech progress callbacks and ignores any whose id differs from the one it was
 * built with. On completion or error it resets the speaker icon by posting to the fragment's
 * rootHandler, since these callbacks can run on a thread other than the fragment's.
 */
package com.britevik.bangla.fragment

import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.britevik.bangla.R

// Restores the speaker icon when the tracked utterance finishes or fails
@Suppress("PrivatePropertyName")
internal class SpeechProgressListener(
    private val targetUtteranceId: String,
    private val fragment: NewsDetailFragment
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String) {
        if (utteranceId == targetUtteranceId) {
            Log.d("NewsDetailFragment", "onStart: ")
        }
    }

    override fun onDone(utteranceId: String) {
        if (utteranceId == targetUtteranceId) {
            Log.d("NewsDetailFragment", "onDone: ")
            fragment.rootHandler.post {
                fragment.binding.toolbarNewsDetail.menu.findItem(R.id.menu_speaker)
                    .setIcon(R.drawable.ic_volume_up)
            }
        }
    }

    /**
     * Unlike onStart and onDone, the log here runs for every id; only the icon reset is filtered.
     */
    override fun onError(utteranceId: String) {
        Log.d("NewsDetailFragment", "onError: ")
        if (utteranceId == targetUtteranceId) {
            fragment.rootHandler.post {
                fragment.binding.toolbarNewsDetail.menu.findItem(R.id.menu_speaker)
                    .setIcon(R.drawable.ic_volume_up)
            }
        }
    }
}
