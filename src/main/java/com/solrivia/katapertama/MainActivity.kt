/*
 * Home screen that routes to the learning categories. Each of the four buttons plays a title
 * sound. Color, animal and number then open a MenuDialog with both its play id and learn id set to
 * that category, while body waits for its sound to finish and then starts LearnActivity directly.
 * Back shows an ExitDialog in place of the default behavior. Players made here release themselves
 * when playback completes.
 */
package com.solrivia.katapertama

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView

import com.google.android.gms.ads.AdView

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        playBackgroundMusic()

        findViewById<ImageView>(R.id.btn_main_color).setOnClickListener {
            onColorStart()
        }

        findViewById<ImageView>(R.id.btn_main_animal).setOnClickListener {
            onAnimalStart()
        }

        findViewById<ImageView>(R.id.btn_main_body).setOnClickListener {
            onBodyStart()
        }

        findViewById<ImageView>(R.id.btn_main_number).setOnClickListener {
            onNumberStart()
        }

        val adView = findViewById<AdView>(R.id.adview)
        initAds(adView)
    }

    /**
     * super is not called, so back does not close this screen here; the dialog is shown instead.
     */
    override fun onBackPressed() {
        val exitDialog = ExitDialog(this)
        exitDialog.show()
    }

    /**
     * The title sound and the dialog start together; the menu does not wait for the sound to end.
     */
    private fun onColorStart() {
        this.playSound(Constant.colorName)
        val menuDialog = MenuDialog(this)
        menuDialog.setPlayId(LEARN_COLOR)
        menuDialog.setLearnId(LEARN_COLOR)
        menuDialog.show()
    }

    private fun onAnimalStart() {
        this.playSound(Constant.animalName)
        val menuDialog = MenuDialog(this)
        menuDialog.setPlayId(LEARN_ANIMAL)
        menuDialog.setLearnId(LEARN_ANIMAL)
        menuDialog.show()
    }

    // Body has no menu; it opens the learn screen once the title sound ends
    private fun onBodyStart() {
        this.playSoundWithAction(Constant.bodyName) {
            val intent = Intent(this, LearnActivity::class.java)
            // The body category makes LearnActivity switch items without the slide animation.
            intent.putExtra(LEARN_SELECT, LEARN_BODY)
            startActivity(intent)
        }
    }

    private fun onNumberStart() {
        this.playSound(Constant.numberName)
        val menuDialog = MenuDialog(this)
        menuDialog.setPlayId(LEARN_NUMBER)
        menuDialog.setLearnId(LEARN_NUMBER)
        menuDialog.show()
    }

    /**
     * If create returns null the sound is skipped without error and the caller carries on.
     */
    private fun playSound(soundId: Int) {
        val mediaPlayer = MediaPlayer.create(this, soundId) ?: return
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    }

    private fun playSoundWithAction(soundId: Int, action: () -> Unit) {
        // Without a player (e.g. a decoder failure) the action runs at once.
        val mediaPlayer = MediaPlayer.create(this, soundId) ?: return action()
        // Release comes before action, so the player is freed before the next screen starts.
        mediaPlayer.setOnCompletionListener {
            it.release()
            action()
        }
        mediaPlayer.start()
    }
}
