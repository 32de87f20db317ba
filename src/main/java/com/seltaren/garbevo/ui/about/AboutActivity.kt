/*
 * Shows the About screen by setting Compose content that wraps AboutScreen in a Surface inside
 * Container.
 */
package com.seltaren.garbevo.ui.about

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import app.theme.Container
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity, and the annotation argument makes BaseActivity the superclass of
 * Hilt_AboutActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class AboutActivity : Hilt_AboutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Container(false) { Surface { AboutScreen() } } }
    }
}
