/*
 * Tests the home screen. The color, animal and number buttons announce their title and open a
 * MenuDialog whose learn and play buttons start LearnActivity or GameActivity, with the category
 * number under BaseActivity.LEARN_SELECT. The body button skips the menu and starts learning once
 * its title sound ends. Back asks for confirmation through an ExitDialog. The looping background
 * music follows pause, resume and destroy, and the squeeze and shake animations are sampled frame
 * by frame.
 */
package com.solrivia.katapertama

import android.media.AudioManager
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun categoryButtonsOpenMenusThatStartLearnAndPlay() {
        val home = home()
        assertTrue(home.backgroundMusic!!.isLooping && home.backgroundMusic!!.isPlaying)
        assertEquals("Ad", home.findViewById<TextView>(R.id.adview).text)

        // Each triple holds a home button, its title sound and the category number expected in the
        // started intent: color 0, animal 1, number 3.
        val categories = listOf(Triple(R.id.btn_main_color, Constant.colorName, 0),
                Triple(R.id.btn_main_animal, Constant.animalName, 1), Triple(R.id.btn_main_number, Constant.numberName, 3))
        for ((button, title, category) in categories) {
            // Each category is opened twice from the same home screen, once for each menu button,
            // so both destinations get the same category number.
            for ((menuButton, screen) in listOf(R.id.btn_learn to LearnActivity::class.java, R.id.btn_play to GameActivity::class.java)) {
                home.findViewById<View>(button).performClick()
                assertEquals(sound(title), played.last())
                val menu = ShadowDialog.getLatestDialog()
                assertTrue(menu is MenuDialog && menu.isShowing)
                menu.findViewById<View>(menuButton).performClick()
                assertFalse(menu.isShowing)
                // Robolectric removes an intent when nextStartedActivity reads it, so each pass of
                // the loop sees only the start it caused.
                val started = shadowOf(home).nextStartedActivity
                assertEquals(screen.name, started.component!!.className)
                assertEquals(category, started.getIntExtra(BaseActivity.LEARN_SELECT, -1))
            }
        }
    }

    @Test
    fun bodyButtonOpensLearnWhenItsTitleEnds() {
        val home = home()
        home.findViewById<View>(R.id.btn_main_body).performClick()
        assertEquals(sound(Constant.bodyName), played.last())
        // Nothing starts while the body title plays. 310 ms later the 300 ms title has ended and
        // the learn intent is there.
        assertNull(shadowOf(home).nextStartedActivity)

        idle(310)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LearnActivity::class.java.name, started.component!!.className)
        assertEquals(BaseActivity.LEARN_BODY, started.getIntExtra(BaseActivity.LEARN_SELECT, -1))
    }

    @Test
    fun backAsksBeforeLeaving() {
        val home = home()
        // The first back press is answered no, so the dialog closes and home stays open. The
        // second is answered yes, and home finishes.
        home.onBackPressed()
        val stay = ShadowDialog.getLatestDialog()
        assertTrue(stay is ExitDialog && stay.isShowing)
        stay.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(stay.isShowing)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun musicFollowsPauseResumeAndDestroy() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val music = controller.get().backgroundMusic!!
        // The hardware volume keys on this screen adjust the media stream.
        assertEquals(AudioManager.STREAM_MUSIC, controller.get().volumeControlStream)
        controller.pause()
        assertFalse(music.isPlaying)
        controller.resume()
        assertTrue(music.isPlaying)
        // After destroy, the activity has dropped its player reference and the player has been
        // released, which leaves it in the END state.
        controller.pause().stop().destroy()
        assertNull(controller.get().backgroundMusic)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).state)
    }

    @Test
    fun squeezeAndShakeAnimateTheView() {
        // Frames then follow the clock, one 16 ms step at a time, instead of running to the end at once.
        ShadowChoreographer.setPaused(true)
        // Integer division sets the step count, so frames(160) runs ten 16 ms steps.
        fun frames(millis: Int) = repeat(millis / 16) { idle(16) }
        val home = home()
        val view = home.findViewById<View>(R.id.btn_main_color)
        home.animateSqueeze(view)
        frames(160)
        // After 160 ms the view has shrunk below 0.9 on both axes. 300 ms more brings it back to
        // full size.
        assertTrue(view.scaleX < 0.9f && view.scaleY < 0.9f)
        frames(300)
        assertEquals(1f, view.scaleX, 0.001f)

        home.animateShake(view)
        frames(64)
        // The shake moves the view more than 10 px left by 64 ms and more than 10 px right by 160
        // ms. It is back at 0 by 560 ms.
        assertTrue(view.translationX < -10f)
        frames(96)
        assertTrue(view.translationX > 10f)
        frames(400)
        assertEquals(0f, view.translationX, 0.001f)
    }
}
