package com.solrivia.katapertama

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    private val handler = Handler()
    private var intro: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        Log.d("SplashActivity", " ===== Init ===== ")

        // This Handler is created on the main thread, so the callback runs there 200 ms later.
        handler.postDelayed({
            Log.d("SplashActivity", " ===== Play Intro ===== ")
            playIntro()
        }, 200)
    }

    private fun playIntro() {
        Log.d("SplashActivity", " ===== Load sound ===== ")

        // Without a player (e.g. a decoder failure) home opens at once.
        val mp = MediaPlayer.create(this@SplashActivity, R.raw.dd_katapertama) ?: return openHome()
        intro = mp

        // Home opens only when the intro completes, so the splash lasts the clip length plus 200
        // ms.
        mp.setOnCompletionListener{
            Log.d("SplashActivity", " ===== MP release ===== ")
            it.release()
            openHome()
        }

        Log.d("SplashActivity", " ===== Start sound ===== ")

        mp.start()
    }

    private fun openHome() {
        Log.d("SplashActivity", " ===== Go Home ===== ")
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so back from home never returns here.
        finish()
    }

    // Leaving (back, rotation) cancels the pending intro and releases a playing one, so it neither
    // plays on nor opens home.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        intro?.release()
        super.onDestroy()
    }
}
