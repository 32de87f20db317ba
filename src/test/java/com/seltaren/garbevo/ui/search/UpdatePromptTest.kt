package com.seltaren.garbevo.ui.search

import com.seltaren.garbevo.AppDriver
import com.seltaren.garbevo.ui.updateapp.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen offers the stand-in's newer version once; a second start on the same day does not. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun newerVersionIsOfferedOnceADay() {
        driver.start(SearchActivity::class.java)
        driver.start(SearchActivity::class.java)
        assertEquals(listOf("SearchActivity", "UpdateActivity", "SearchActivity"), driver.started.map { it.javaClass.simpleName })
    }
}
