/*
 * Tests the splash screen's intro sound. The manifest's launch intent opens SplashActivity, which
 * starts dd_katapertama 200 ms after opening, then starts MainActivity and finishes only after the
 * intro ends. Other cases cover recreation before the intro starts, leaving during the intro, and
 * an intro whose data source throws. Every sound gets 300 ms from AppTest, so home is due at 200 +
 * 300 = 500 ms.
 */
package com.solrivia.katapertama

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTest() {

    /** Starts the manifest's launcher activity, as the host does. */
    @Test
    fun launcherPlaysIntroThenOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        assertTrue(splash is SplashActivity)

        // The intro starts at 200 ms and lasts 300 ms: home must wait for its end.
        idle(400)
        // At 400 ms the intro has started, so exactly one sound has loaded, but home has not
        // opened yet.
        assertEquals(listOf(sound(R.raw.dd_katapertama)), played)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        idle(200)
        // At 600 ms the intro, which ended at 500 ms, is over: home has started and the splash is
        // finishing.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingTheSplashStopsTheIntroAndOpensNoHome() {
        // Rotated before the intro starts: only the new splash plays it and opens home.
        val rotated = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(100)
        // Recreated at 100 ms, before the 200 ms start, so the old instance plays nothing. The one
        // recorded sound and the one home start come from the new instance.
        val splash = rotated.recreate().get()
        idle(1000)
        assertEquals(listOf(sound(R.raw.dd_katapertama)), played)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A second read finding nothing shows that home was started only once.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Back while the intro plays: it is released and home never opens.
        var intro: ShadowMediaPlayer? = null
        // Records the shadow of the next player created, which is the intro of the splash built
        // below.
        ShadowMediaPlayer.setCreateListener { _, shadow -> intro = shadow }
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // At 300 ms the intro has been playing for 100 ms.
        idle(300)
        left.get().onBackPressed()
        left.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, intro!!.state)
        idle(1000)
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun homeOpensWhenTheIntroCannotPlay() {
        ShadowMediaPlayer.addException(sound(R.raw.dd_katapertama), IOException("no decoder"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // When the intro cannot load, home is already started by 200 ms, with no 300 ms wait for
        // an end.
        idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
