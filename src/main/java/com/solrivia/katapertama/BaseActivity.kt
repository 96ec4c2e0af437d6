/*
 * Base class for the app's activities. It keeps one looping background-music player tied to the
 * activity lifecycle: the player is paused in onPause, restarted in onResume only after
 * playBackgroundMusic has run, and stopped and released in onDestroy. Each resume also refreshes
 * the screen size in pixels. It adds helpers for loading an ad, running animator resources on a
 * view and playing a one-shot button sound. The companion's category codes travel as an intent
 * extra and index the per-category arrays in Constant.
 */
package com.solrivia.katapertama

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.DisplayMetrics
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Base Activity of all the activities present
 */
abstract class BaseActivity : Activity() {

    var backgroundMusic: MediaPlayer? = null // to control the background music
    /**
     * Becomes true only once playBackgroundMusic has started the player, so onResume never starts
     * music in an activity that did not ask for it.
     */
    var backgroundMusicStatus: Boolean = false
    /**
     * Both sizes stay 0 until the first onResume fills them in.
     */
    var screenHeight: Float = 0f // screen height of device
    var screenWidth: Float = 0f  // screen width of device

    // Initialize AdMob view in an activity
    fun initAds( adView: AdView) {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    // Apply Animation on an image
    fun animateSqueeze(v: View) {
        // Scaling down and up played as a single 'squeeze' animation
        val animSqueeze = AnimatorInflater.loadAnimator(this, R.animator.squeeze) as AnimatorSet
        animSqueeze.setTarget(v)
        animSqueeze.start()
    }

    // Apply Animation on an image
    fun animateShake(v: View) {
        val animShake = AnimatorInflater.loadAnimator(this, R.animator.shake) as AnimatorSet
        animShake.setTarget(v)
        animShake.start()
    }

    fun playBackgroundMusic() {
        // MediaPlayer.create returns null when the clip cannot be prepared; the method then
        // returns early and backgroundMusicStatus stays false.
        backgroundMusic = MediaPlayer.create(this, R.raw.music_background) ?: return
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        backgroundMusic!!.isLooping = true
        backgroundMusic!!.start()
        backgroundMusicStatus = true
    }

    fun playButtonSound() {
        // Each call gets its own player, which its completion listener releases, so quick repeated
        // taps each play in full.
        val mp = MediaPlayer.create(this, R.raw.button) ?: return
        mp.setOnCompletionListener {
            mp.release()
        }
        mp.start()
    }


    override fun onPause() {
        super.onPause()
        // pause keeps the playback position, so the start in onResume continues from there.
        if (null != backgroundMusic) {
            backgroundMusic!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels.toFloat()
        screenWidth = displayMetrics.widthPixels.toFloat()

        if (null != backgroundMusic && backgroundMusicStatus) {
            backgroundMusic!!.start()
        }
    }

    override fun onDestroy() {
        // The field is set to null after release, so the null checks in onPause and onResume skip
        // the released player.
        if (null != backgroundMusic) {
            backgroundMusic!!.stop()
            backgroundMusic!!.release()
            backgroundMusic = null
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_ANIMATION_DURATION: Long = 500
        const val QUICK_ANIMATION_DURATION: Long = 300
        /**
         * Intent extra key whose value is one of the LEARN_ codes below; 0 to 3 select colour,
         * animal, body or number.
         */
        const val LEARN_SELECT = "MESSAGE"
        const val LEARN_COLOR = 0
        const val LEARN_ANIMAL = 1
        const val LEARN_BODY = 2
        const val LEARN_NUMBER = 3
    }
}
