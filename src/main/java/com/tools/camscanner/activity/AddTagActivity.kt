package com.tools.camscanner.activity

import androidx.appcompat.app.AppCompatActivity

/** Adds and removes a document folder's tags. */
class AddTagActivity : AppCompatActivity()
