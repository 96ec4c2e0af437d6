package com.solrivia.katapertama

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper.getMainLooper
import android.view.View
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Gives every sound 300 ms of media info (the looping music ten minutes), as the host would, and
 * records each sound the app loads.
 */
abstract class AppTest {
    val played = ArrayList<DataSource>()

    @Before
    fun registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider {
            played.add(it)
            ShadowMediaPlayer.MediaInfo(if (it == sound(R.raw.music_background)) 600_000 else 300, 0)
        }
    }

    fun sound(id: Int): DataSource = DataSource.toDataSource("android.resource://com.solrivia.katapertama/$id")

    fun idle(millis: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    /** Taps a home button (then a menu button, if given) and returns the Intent the app sends. */
    fun open(button: Int, menuButton: Int = 0): Intent {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(button).performClick()
        if (menuButton != 0) ShadowDialog.getLatestDialog().findViewById<View>(menuButton).performClick()
        idle(310)
        played.clear()
        return shadowOf(home).nextStartedActivity
    }
}
