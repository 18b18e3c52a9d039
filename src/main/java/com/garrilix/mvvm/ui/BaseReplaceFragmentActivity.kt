package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * An activity that shows one fragment. start() hands the fragment over through a static map keyed
 * by a number in the Intent; the fragment's arguments carry its bundle.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = pending.remove(intent.getIntExtra(KEY_FRAGMENT, -1)) ?: run { finish(); return }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }
    }

    companion object {
        private const val KEY_FRAGMENT = "replace_fragment_key"
        private val pending = HashMap<Int, Fragment>()
        private var nextKey = 0

        @JvmStatic
        fun start(fragment: Fragment, activity: Activity) = startWithBundle(fragment, activity, null)

        @JvmStatic
        fun startWithBundle(fragment: Fragment, activity: Activity, bundle: Bundle?) {
            if (bundle != null) fragment.arguments = bundle
            val key = nextKey++
            pending[key] = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key))
        }

        @JvmStatic
        fun replaceFragment(fragment: Fragment, activity: Activity) = start(fragment, activity)
    }
}
