// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/** The ViewModel base class of every screen. */
open class BaseViewModel : ViewModel()
