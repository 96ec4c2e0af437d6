/*
 * Opens the learn screen from the home screen for colors, body parts, animals and numbers. It
 * checks the shown item, the sounds, arrow navigation, tap responses, the audio toggle and the
 * home button. The shows helper compares the resource ids behind the content and label backgrounds
 * with Constant.images and Constant.labels at a given category and index. Each sound lasts 300 ms,
 * so the idle steps place each check just before or just after a sound ends.
 */
package com.solrivia.katapertama

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearnActivityTest : AppTest() {

    private fun learn(button: Int, menuButton: Int = 0) =
            Robolectric.buildActivity(LearnActivity::class.java, open(button, menuButton)).setup()

    private fun LearnActivity.shows(category: Int, index: Int) {
        assertEquals(Constant.images[category][index], resId(findViewById<View>(R.id.content_learn).background))
        assertEquals(Constant.labels[category][index], resId(findViewById<View>(R.id.content_label).background))
    }

    @Test
    fun arrowsWrapAndOnlyBodySwitchesWithoutSliding() {
        val colors = learn(R.id.btn_main_color, R.id.btn_learn).get()
        assertEquals(R.drawable.bgwarna, resId(colors.findViewById<ImageView>(R.id.learnbg).drawable))
        colors.shows(BaseActivity.LEARN_COLOR, 0)
        assertEquals(sound(Constant.colorNames[0]), played.last())
        assertTrue((colors.findViewById<View>(R.id.content_learn).background as AnimationDrawable).isRunning)

        // Left from color 0 keeps item 0 on screen at first. It wraps to the last color, item 7,
        // only after 310 ms, and item 7's name sound comes another 310 ms later.
        colors.findViewById<View>(R.id.button_left).performClick()
        colors.shows(BaseActivity.LEARN_COLOR, 0)
        idle(310)
        colors.shows(BaseActivity.LEARN_COLOR, 7)
        idle(310)
        assertEquals(sound(Constant.colorNames[7]), played.last())
        // Right from item 7 wraps back to item 0 within 620 ms.
        colors.findViewById<View>(R.id.button_right).performClick()
        idle(620)
        colors.shows(BaseActivity.LEARN_COLOR, 0)

        // Body parts open straight from the home button, with no menu. Their arrows switch the
        // item and its name at once: left from 0 wraps to item 5, and right returns to 0.
        val body = learn(R.id.btn_main_body).get()
        body.findViewById<View>(R.id.button_left).performClick()
        body.shows(BaseActivity.LEARN_BODY, 5)
        assertEquals(sound(Constant.bodyNames[5]), played.last())
        body.findViewById<View>(R.id.button_right).performClick()
        body.shows(BaseActivity.LEARN_BODY, 0)
    }

    @Test
    fun animalSaysNameThenItsSoundAndAnswersTaps() {
        val animals = learn(R.id.btn_main_animal, R.id.btn_learn).get()
        val image = animals.findViewById<View>(R.id.content_learn)
        val frames = image.background as AnimationDrawable
        // Only the background music and the animal's name have loaded so far, and the frames stay
        // still until the name ends.
        assertEquals(listOf(sound(R.raw.music_background), sound(Constant.animalNames[0])), played)
        assertFalse(frames.isRunning)
        idle(310)
        // After the 300 ms name, the animal's own sound plays and the frame animation starts.
        assertEquals(sound(Constant.animalSounds[0]), played.last())
        assertTrue(frames.isRunning)

        idle(600)
        // After 600 ms the animation is on its second frame. A tap on the image replays the animal
        // sound and restarts the animation at frame 0.
        assertSame(frames.getFrame(1), frames.current)
        image.performClick()
        assertEquals(sound(Constant.animalSounds[0]), played.last())
        assertSame(frames.getFrame(0), frames.current)
        idle(310)
        animals.findViewById<View>(R.id.content_label).performClick()
        assertEquals(sound(Constant.animalNames[0]), played.last())
    }

    @Test
    fun audioButtonSwitchesMusicAndHomeGoesBack() {
        val controller = learn(R.id.btn_main_number, R.id.btn_learn)
        val learn = controller.get()
        val audio = learn.findViewById<View>(R.id.btn_audio)
        // The player is captured once, so the same instance is checked after the toggles and after
        // pause and resume.
        val music = learn.backgroundMusic!!
        assertEquals("Ad", learn.findViewById<TextView>(R.id.adviewlearn).text)
        audio.performClick()
        assertFalse(music.isPlaying)
        assertEquals(R.drawable.button_audio_off, resId(audio.background))
        // A pause and resume must not restart music the user turned off.
        controller.pause().resume()
        assertFalse(music.isPlaying)

        audio.performClick()
        assertTrue(music.isPlaying)
        assertEquals(R.drawable.button_audio_on, resId(audio.background))
        learn.findViewById<View>(R.id.btn_home).performClick()
        assertTrue(learn.isFinishing)
    }
}
