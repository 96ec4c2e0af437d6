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
        assertEquals(listOf(sound(R.raw.dd_katapertama)), played)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
