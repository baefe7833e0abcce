package com.tools.camscanner.activity

import androidx.appcompat.app.AppCompatActivity

/** Shows that work is going on for `_loading_time` ms, then returns. */
class ProcessingActivity : AppCompatActivity()
