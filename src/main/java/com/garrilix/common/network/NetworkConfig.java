/*
 * Its constructor only calls RetrofitManager.getInstance(), so whatever that singleton prepares on
 * first access is done as soon as a NetworkConfig is made.
 */
package com.garrilix.common.network;

import com.zzxy.httplibrary.RetrofitManager;

/** Prepares the HTTP layer: builds the Retrofit client for the configured base URL before the first request. */
public class NetworkConfig {

    public NetworkConfig() {
        RetrofitManager.getInstance();
    }
}
