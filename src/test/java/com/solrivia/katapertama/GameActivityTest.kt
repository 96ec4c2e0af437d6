/*
 * Plays a whole animal quiz opened from the home screen's animal menu. Each answer view's Boolean
 * tag marks whether it is the right answer, and the test checks the images and sounds for right,
 * wrong and repeated taps until the game finishes. A second test builds the color quiz sixty times
 * to see where the first color item lands. Every sound lasts 300 ms, so a 310 ms idle lets one
 * sound end.
 */
package com.solrivia.katapertama

import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameActivityTest : AppTest() {

    private fun answers(game: GameActivity) =
            listOf(R.id.answer1, R.id.answer2, R.id.answer3).map { game.findViewById<ImageView>(it) }

    @Test
    fun quizAsksMarksAndEndsAfterTenRightAnswers() {
        val game = Robolectric.buildActivity(GameActivity::class.java, open(R.id.btn_main_animal, R.id.btn_play)).setup().get()
        assertEquals(R.drawable.bg_hewan, resId(game.findViewById<ImageView>(R.id.bg_game).drawable))
        assertEquals("Ad", game.findViewById<TextView>(R.id.adviewgame).text)
        repeat(Constant.DEFAULT_NUM_OF_QUESTION) {
            assertFalse(game.isFinishing)
            // The prompt, then the item's name.
            assertEquals(sound(R.raw.dd_exercise_hewan), played.last())
            idle(310)
            // Finds which animal was announced by matching the last sound against
            // Constant.animalNames. The right answer's image must sit at that same index in
            // animalImagesSmall.
            val item = Constant.animalNames.indexOfFirst { sound(it) == played.last() }
            val right = answers(game).single { it.tag == true }
            val wrong = answers(game).filter { it.tag == false }
            assertEquals(Constant.animalImagesSmall[item], resId(right.background))
            // The two wrong choices must be two different animal images, and neither may equal the
            // right one.
            assertEquals(2, wrong.map { resId(it.background) }.filter { it in Constant.animalImagesSmall && it != resId(right.background) }.distinct().size)

            right.performClick()
            // This tap comes while the 300 ms name sound is still playing, so it is ignored and
            // leaves no mark.
            assertNull(right.drawable)
            idle(310)
            wrong[0].performClick()
            assertEquals(R.drawable.ans_wrong, resId(wrong[0].drawable))
            assertEquals(sound(R.raw.wrong_ans), played.last())
            // The ans_wrong mark lasts less than one second before it is cleared.
            idle(1000)
            assertNull(wrong[0].drawable)

            right.performClick()
            assertEquals(R.drawable.ans_right, resId(right.drawable))
            assertEquals(sound(R.raw.correct_ans), played.last())
            // A second tap once correct_ans ends, before the next question, is not another answer.
            idle(310)
            right.performClick()
            // These 690 ms bring the total to 1000 ms after the right tap. By then the next
            // question has cleared the mark, unless this was the last question and the game is
            // finishing.
            idle(690)
            if (!game.isFinishing) assertNull(right.drawable)
        }
        assertTrue(game.isFinishing)
    }

    @Test
    fun firstItemCanBeAWrongChoice() {
        val intent = open(R.id.btn_main_color, R.id.btn_play)
        // Sixty fresh games give the first color item many chances to appear among the wrong
        // choices. A single appearance is enough to pass.
        val wrongChoices = (1..60).flatMap {
            val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
            answers(game).filter { it.tag == false }.map { resId(it.background) }
        }
        assertTrue(Constant.colorImagesSmall[0] in wrongChoices)
    }
}
