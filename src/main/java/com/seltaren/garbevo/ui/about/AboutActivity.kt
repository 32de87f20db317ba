package com.seltaren.garbevo.ui.about

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because Hilt injects this entry point's fields here before setContent.
        super.onCreate(savedInstanceState)
        setContent { AboutScreen() }
    }
}
