/*
 * Shows one learning category item by item. onCreate reads the category from the intent, sets the
 * backdrop, and shows the first item's picture, label and spoken name. The arrow buttons move
 * contentIdx with wrap-around, then either swap the item at once or slide it out and back in;
 * setContent changes the picture mid-slide and setContentSound speaks afterwards. Tapping the
 * picture or the label replays a sound, and the isSoundPlaying flag keeps those taps from
 * overlapping. Every sound and the frame animation go through the shared mp and contentAnimation
 * fields, which each new item replaces.
 */
package com.solrivia.katapertama

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.google.android.gms.ads.AdView

class LearnActivity : BaseActivity() {

    /**
     * Holds the most recent player made by setContentSound, playContentSound or playLabelSound;
     * each of those calls assigns a new one here.
     */
    private lateinit var mp: MediaPlayer
    /**
     * Starts as an empty placeholder so animateContent can run before setContent; setContent
     * replaces it with the picture's own frame animation.
     */
    private var contentAnimation = AnimationDrawable()
    /**
     * Position of the current item in the category's Constant tables; the arrow handlers keep it
     * between 0 and size - 1.
     */
    private var contentIdx = 0
    /**
     * Set only by the picture and label taps; setContentSound and playAnimalSound never touch it.
     */
    private var isSoundPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn)

        playBackgroundMusic()

        // Falls back to the color category when the intent carries no selection. The same value
        // indexes every Constant table used below.
        val learnSelection = intent.getIntExtra(LEARN_SELECT, LEARN_COLOR)
        val contentBg = findViewById<ImageView>(R.id.learnbg)
        contentBg.setImageResource(Constant.backgrounds[learnSelection])
        // setContent must come before setContentSound, because the latter may start
        // contentAnimation, which setContent loads.
        setContent(learnSelection)
        setContentSound(learnSelection)

        findViewById<ImageView>(R.id.content_learn).setOnClickListener {
            playContentSound(learnSelection)
            animateContent()
        }

        findViewById<ImageView>(R.id.content_label).setOnClickListener {
            playLabelSound(learnSelection)
        }

        findViewById<ImageView>(R.id.button_right).setOnClickListener {
            onRightBtnClick(learnSelection)
        }

        findViewById<ImageView>(R.id.button_left).setOnClickListener {
            onLeftBtnClick(learnSelection)
        }

        val adView = findViewById<AdView>(R.id.adviewlearn)
        initAds(adView)
    }

    /**
     * Wraps forward: with five items, index 4 becomes 0; any other index grows by one.
     */
    private fun onRightBtnClick(learn: Int) {
        if (contentIdx == Constant.images[learn].size - 1) {
            contentIdx = 0
        } else {
            contentIdx++
        }
        // Body content is switched directly, without the slide animation
        if (learn == LEARN_BODY) {
            setContent(learn)
            setContentSound(learn)
        } else {
            // Slides the picture out to the left; the sound is not started here but after the
            // slide-in ends.
            animateContentTransition(learn,  screenWidth, -screenWidth)
        }
    }

    /**
     * Wraps backward: with five items, index 0 becomes 4; any other index drops by one.
     */
    private fun onLeftBtnClick(learn: Int) {
        if (contentIdx == 0) {
            contentIdx = Constant.images[learn].size - 1
        } else {
            contentIdx--
        }
        if (learn == LEARN_BODY) {
            setContent(learn)
            setContentSound(learn)
        } else {
            animateContentTransition(learn, -screenWidth, screenWidth)
        }
    }

    /**
     * Slides the image out to slideOutTo, swaps the content while it is off screen, then slides it
     * back in from slideInFrom. The right button passes slideInFrom = width and
     * slideOutTo = -width, so the image leaves to the left and returns from the right.
     */
    private fun animateContentTransition(learn: Int, slideInFrom: Float, slideOutTo: Float) {
        val slideOut = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.content_learn), "translationX", 0.0f, slideOutTo)
        slideOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Swapping here, while the image is fully off screen, hides the change from the
            // viewer.
            override fun onAnimationEnd(animation: Animator?) {
                setContent(learn)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        slideOut.duration = QUICK_ANIMATION_DURATION

        val slideIn = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.content_learn), "translationX", slideInFrom, 0.0f)
        slideIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // The name is spoken only once the new item is back in place.
                setContentSound(learn)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        slideIn.duration = QUICK_ANIMATION_DURATION

        // playSequentially makes slideIn wait until slideOut ends, so the swap in slideOut's end
        // listener falls between the two moves.
        val slideAnimator = AnimatorSet().apply {
            playSequentially(slideOut, slideIn)
        }

        slideAnimator.start()
    }

    /**
     * Each image resource must inflate to an AnimationDrawable, or the cast on the next line
     * throws ClassCastException. Picture and label share the same index, so the two tables must
     * line up item for item.
     */
    private fun setContent(learn: Int) {
        findViewById<ImageView>(R.id.content_learn).setBackgroundResource(Constant.images[learn][contentIdx])
        contentAnimation = findViewById<ImageView>(R.id.content_learn).background as AnimationDrawable
        findViewById<ImageView>(R.id.content_label).setBackgroundResource(Constant.labels[learn][contentIdx])
    }
    private fun setContentSound(learn: Int) {
        val name = Constant.names[learn][contentIdx]
        // If no player can be made, the picture still animates and nothing plays.
        mp = MediaPlayer.create(this, name) ?: return animateContent()
        mp.setOnCompletionListener{
            it.release()
            // Animals play their own sound once the name has been spoken
            if (learn == LEARN_ANIMAL) {
                playAnimalSound()
                animateContent()
            }
        }
        mp.start()
        // Items outside the animal category animate while their name plays; animals wait for the
        // completion listener above.
        if (learn != LEARN_ANIMAL) {
            animateContent()
        }
    }

    /**
     * For animals a picture tap plays the animal's own sound rather than its name; other
     * categories repeat the name. Taps are ignored while the flag is set.
     */
    private fun playContentSound(learn: Int) {
        if (!this.isSoundPlaying) {
            val name = if (learn == LEARN_ANIMAL) Constant.animalSounds[contentIdx] else Constant.names[learn][contentIdx]
            // A failed create returns before the flag is set, so the next tap tries again.
            this.mp = MediaPlayer.create(this, name) ?: return
            this.isSoundPlaying = true
            this.mp.setOnCompletionListener{
                it.release()
                this.isSoundPlaying = false
            }
            this.mp.start()
        }
    }

    /**
     * Plays the spoken name for every category, animals included.
     */
    private fun playLabelSound(learn: Int) {
        if (!this.isSoundPlaying) {
            val name = Constant.names[learn][contentIdx]
            this.mp = MediaPlayer.create(this, name) ?: return
            this.isSoundPlaying = true
            this.mp.setOnCompletionListener{
                it.release()
                this.isSoundPlaying = false
            }
            this.mp.start()
        }
    }

    private fun playAnimalSound() {
        // Uses a local player, so mp keeps the name player; this one releases itself on
        // completion.
        val animalSound = MediaPlayer.create(this, Constant.animalSounds[contentIdx]) ?: return
        animalSound.setOnCompletionListener { it.release() }
        animalSound.start()

    }

    /**
     * Stopping first resets the drawable, because start has no effect on an AnimationDrawable that
     * is already running; the pair restarts it from the first frame.
     */
    private fun animateContent() {
        contentAnimation.stop()
        contentAnimation.start()
    }

    /**
     * Plays the button sound, then goes back as the back key would.
     */
    fun onHomeClick(view: View) {
        playButtonSound()
        onBackPressed()
    }

    /**
     * Toggles the background music and swaps the icon to match the new state.
     */
    fun onAudioClick(view: View) {
        playButtonSound()
        if (backgroundMusicStatus) {
            // Skipped if no background player exists. The stored status is flipped only after the
            // player and icon have been switched.
            backgroundMusic?.pause()
            view.setBackgroundResource(R.drawable.button_audio_off)
        } else {
            backgroundMusic?.start()
            view.setBackgroundResource(R.drawable.button_audio_on)
        }
        backgroundMusicStatus = !backgroundMusicStatus
    }
}
