package com.tools.camscanner.cropper.ui

import androidx.appcompat.app.AppCompatActivity

/** The cropper with filters (issue 11 finishes it). */
class CroppingActivityV3 : AppCompatActivity()
