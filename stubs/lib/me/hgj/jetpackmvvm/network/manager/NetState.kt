// Stand-in for the unserved JetpackMvvm library: only what this app calls.
package me.hgj.jetpackmvvm.network.manager

/** The network state: whether the network is reachable. */
class NetState(val isSuccess: Boolean = true)
