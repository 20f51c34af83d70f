package com.britevik.bangla.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent of the app's activities. It adds nothing yet; MainActivity gets showProgress and
 * the rest of its overrides from IMainActivity and the framework classes.
 */
open class BaseActivity : AppCompatActivity()
