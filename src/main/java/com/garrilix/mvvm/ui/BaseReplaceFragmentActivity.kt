/*
 * Every start method stores the fragment in pending under a fresh key and puts only that key in
 * the Intent. onCreate removes the entry, so each key is used at most once.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * An activity that shows one fragment. start() hands the fragment over through a static map keyed
 * by a number in the Intent; the fragment's arguments carry its bundle.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the fragment by itself, and the map entry is
        // already gone, so the lookup runs only on first creation.
        if (savedInstanceState == null) {
            // A missing extra gives -1, which is never a stored key because keys start at 0. Any
            // key absent from the map ends the activity with nothing shown.
            val fragment = pending.remove(intent.getIntExtra(KEY_FRAGMENT, -1)) ?: run { finish(); return }
            // commitNow attaches the fragment before onCreate returns, filling the activity's
            // content view.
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
            // A null bundle keeps whatever arguments the fragment already has.
            if (bundle != null) fragment.arguments = bundle
            val key = nextKey++
            pending[key] = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key))
        }

        /** Shows the fragment with its bundle; through the launcher when one is given, so the caller gets the result. */
        @JvmStatic
        @JvmOverloads
        fun <T : Fragment> startFragment(fragment: T, context: Context, bundle: Bundle? = null, launcher: ActivityResultLauncher<Intent>? = null) {
            if (bundle != null) fragment.arguments = bundle
            val key = nextKey++
            pending[key] = fragment
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key)
            // With a launcher the result comes back to the caller's registered callback; without
            // one nothing is returned.
            if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
        }

        @JvmStatic
        fun <T : Fragment> startFragmentForResult(fragment: T, activity: Activity, bundle: Bundle?, launcher: ActivityResultLauncher<Intent>) =
            startFragment(fragment, activity, bundle, launcher)

        @JvmStatic
        fun replaceFragment(fragment: Fragment, activity: Activity) = start(fragment, activity)
    }
}
