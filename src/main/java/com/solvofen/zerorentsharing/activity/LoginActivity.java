package com.solvofen.zerorentsharing.activity;

import android.app.Activity;

/** A screen of the larger program; the home tab only opens it. */
public class LoginActivity extends Activity {
}
