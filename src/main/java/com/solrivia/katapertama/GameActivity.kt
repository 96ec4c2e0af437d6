/*
 * A quiz screen for one category. Each question picks a random item, places its small image in a
 * random one of three answer slots and fills the other two slots with distinct random items. It
 * then plays a prompt clip followed by the item's spoken name. Each slot's tag records whether it
 * holds the correct item, and onCheckJawaban reads that tag when a slot is tapped. A correct tap
 * counts toward DEFAULT_NUM_OF_QUESTION and, after one second, builds the next question or leaves
 * the screen. The shared mp and isSoundPlaying fields make taps wait while a clip from playSound
 * is playing.
 */
package com.solrivia.katapertama

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.AdView
import java.util.Random

class GameActivity : BaseActivity() {

    /**
     * Set by each MediaPlayer.create call in playSound and
     * playExerciseQuestion.
     */
    private lateinit var mp: MediaPlayer

    /**
     * Category code from the intent, used as the first index into Constant's outer arrays.
     */
    private var selection = 0
    /**
     * Set when playSound starts a clip and cleared when the latest clip finishes; onCheckJawaban
     * ignores taps while it is true.
     */
    private var isSoundPlaying: Boolean = false
    /**
     * Correct answers so far; reset to 0 when the quiz ends.
     */
    private var currQuestion: Int = 0
    /**
     * Index of the current item within the category; the repeat button reads it, so it always
     * refers to the question on screen.
     */
    private var questionIdx = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        initView()
        val mAdView = findViewById<AdView>(R.id.adviewgame)
        initAds(mAdView)
    }

    private fun initView() {
        // Falls back to LEARN_COLOR when the extra is absent.
        selection = intent.getIntExtra(BaseActivity.LEARN_SELECT, BaseActivity.LEARN_COLOR)

        // Change background based on selection
        findViewById<ImageView>(R.id.bg_game).setImageResource(Constant.backgrounds[selection])

        // Create a question from the given category
        createQuestion()

        // Repeat question button
        findViewById<ImageView>(R.id.btn_repeat_question).setOnClickListener { playSound(Constant.names[selection][questionIdx]) }
    }

    private fun createQuestion() {
        // For colours, 8 images give a maximum of 7, so item indexes range from 0 to 7.
        val maxRandValue = Constant.images[selection].size - 1
        questionIdx = randInt(0, maxRandValue)
        // Slot 1 to 3 that will hold the correct item.
        val answerPosition = randInt(1, Constant.DEFAULT_NUM_OF_OPTION)

        createOptions(answerPosition, questionIdx, true)

        // Collects the indexes already used so each wrong option differs from the answer and from
        // the others. The category therefore needs at least DEFAULT_NUM_OF_OPTION items, or
        // randIntUnique never finds a fresh value.
        val numlist = ArrayList<Int>()
        numlist.add(questionIdx)

        for (i in 1..Constant.DEFAULT_NUM_OF_OPTION) {
            if (i != answerPosition) {
                val qNo = randIntUnique(0, maxRandValue, numlist)
                createOptions(i, qNo, false)
                numlist.add(qNo)
            }
            // Runs on the last pass, after every slot is filled. For example, with answerPosition
            // 2, slots 1 and 3 get wrong items, slot 2 is skipped, and the audio starts at i = 3.
            if (i == Constant.DEFAULT_NUM_OF_OPTION) {
                playExerciseQuestion(Constant.names[selection][questionIdx])
            }
        }
    }

    /**
     * The item picture is set as the background, and the image drawable is cleared so the previous
     * question's right or wrong mark disappears. The tag is true only on the correct slot.
     */
    private fun createOptions(position: Int, contentIdx: Int, status: Boolean) {
        when (position) {
            1 -> {
                findViewById<ImageView>(R.id.answer1).setImageDrawable(null)
                findViewById<ImageView>(R.id.answer1).setBackgroundResource(Constant.imagesSmall[selection][contentIdx])
                findViewById<ImageView>(R.id.answer1).setTag(status)
            }
            2 -> {
                findViewById<ImageView>(R.id.answer2).setImageDrawable(null)
                findViewById<ImageView>(R.id.answer2).setBackgroundResource(Constant.imagesSmall[selection][contentIdx])
                findViewById<ImageView>(R.id.answer2).setTag(status)
            }
            3 -> {
                findViewById<ImageView>(R.id.answer3).setImageDrawable(null)
                findViewById<ImageView>(R.id.answer3).setBackgroundResource(Constant.imagesSmall[selection][contentIdx])
                findViewById<ImageView>(R.id.answer3).setTag(status)
            }
        }
    }

    private fun randInt(min: Int, max: Int): Int {
        // nextInt(n) returns 0 to n-1, so the result is min to max inclusive; randInt(1, 3) is
        // nextInt(3) + 1, giving 1, 2 or 3.
        return Random().nextInt(max - min + 1) + min
    }

    private fun randIntUnique(min: Int, max: Int, othernum: List<*>): Int {
        val rand = Random()

        var randomNum = rand.nextInt(max - min + 1) + min
        var flagUnique = false
        // Draws again until the value is not in othernum. With othernum [4] and a range of 0 to 7,
        // any draw of 4 is retried.
        while (!flagUnique) {
            randomNum = rand.nextInt(max - min + 1) + min
            flagUnique = !othernum.contains(randomNum)
        }
        return randomNum
    }

    fun onCheckJawaban(view: View) {
        val iv = view as ImageView
        // A null tag marks a slot already answered correctly in this question, so the tap is
        // ignored.
        if (iv.getTag() != null) {
            if (!isSoundPlaying) {
                // The tag holds the Boolean set in createOptions and is read back through its
                // text.
                if (iv.getTag().toString().toBoolean()) {
                    currQuestion++
                    // Answered: taps on it are ignored until the next question sets the tags again.
                    iv.setTag(null)
                    iv.setImageResource(R.drawable.ans_right)
                    playSound(R.raw.correct_ans)
                    // The one-second delay leaves the tick and the correct sound in view before
                    // the next question replaces the slots. After the tenth correct answer, the
                    // counter resets and the screen closes instead.
                    Handler().postDelayed({
                        if (currQuestion == Constant.DEFAULT_NUM_OF_QUESTION) {
                            currQuestion = 0
                            onBackPressed()
                        } else {
                            createQuestion()
                        }
                    }, 1000)
                } else {
                    // A wrong slot keeps its tag, so it can be tapped again; only the mark is
                    // cleared after one second.
                    iv.setImageResource(R.drawable.ans_wrong)
                    playSound(R.raw.wrong_ans)
                    Handler().postDelayed({ iv.setImageDrawable(null) }, 1000)
                }
            }
        }
    }

    fun onHomeClick(view: View) {
        playButtonSound()
        onBackPressed()
    }

    private fun playExerciseQuestion(id: Int) {
        // LEARN_BODY has no case below, so it keeps this colour prompt.
        var sound = R.raw.dd_exercise_warna
        when (selection) {
            BaseActivity.LEARN_COLOR -> sound = R.raw.dd_exercise_warna
            BaseActivity.LEARN_ANIMAL -> sound = R.raw.dd_exercise_hewan
            BaseActivity.LEARN_NUMBER -> sound = R.raw.dd_exercise_angka
        }
        // If the prompt cannot be created, the item name plays at once; otherwise it plays when
        // the prompt finishes.
        mp = MediaPlayer.create(this, sound) ?: return playSound(id)
        mp.setOnCompletionListener {
            it.release()
            playSound(id)
        }
        mp.start()
    }

    private fun playSound(id: Int) {
        // When the clip cannot be created, the method returns before isSoundPlaying is set, so
        // taps stay accepted.
        mp = MediaPlayer.create(this, id) ?: return
        isSoundPlaying = true
        mp.setOnCompletionListener {
            it.release()
            // Only the latest player clears it, so a sound followed by another (repeat) does not.
            if (it == mp) isSoundPlaying = false
        }
        mp.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }
}
