/*
 * Declares the Retrofit calls for an access-token exchange and a user-info lookup, plus a holder
 * for their base URL. Both methods follow the Kotlin suspend shape: they take a Continuation and
 * return Object, so Kotlin callers simply await the bean while Java callers must pass a
 * continuation.
 */
package com.garrilix.mvvm.net;

import kotlin.Metadata;

@Metadata
public abstract interface ApiService {
    /**
     * Interface fields are implicitly static and final, so this is one shared reference to the
     * BaseUrl singleton.
     */
    public com.garrilix.mvvm.net.ApiService.BaseUrl baseUrlHolder = com.garrilix.mvvm.net.ApiService.BaseUrl.INSTANCE;
    
    /**
     * Every argument is sent as a URL query parameter rather than a request body, even though the
     * verb is POST.
     */
    @retrofit2.http.POST(value = "sns/oauth2/access_token")
    public abstract java.lang.Object getAccessToken(@retrofit2.http.Query(value = "appid")
    java.lang.String appid, @retrofit2.http.Query(value = "secret")
    java.lang.String secret, @retrofit2.http.Query(value = "code")
    java.lang.String code, @retrofit2.http.Query(value = "grant_type")
    java.lang.String grant_type,
    kotlin.coroutines.Continuation<? super unnamed.AccessTokenBean> continuation);
    
    @retrofit2.http.POST(value = "sns/userinfo")
    public abstract java.lang.Object getUserInfo(@retrofit2.http.Query(value = "access_token")
    java.lang.String accessToken, @retrofit2.http.Query(value = "openid")
    java.lang.String openId,
    kotlin.coroutines.Continuation<? super unnamed.UserInfoBean> continuation);
    
    @Metadata
    public static final class BaseUrl {
        public static final com.garrilix.mvvm.net.ApiService.BaseUrl INSTANCE = new com.garrilix.mvvm.net.ApiService.BaseUrl();
        
        private BaseUrl() {
            super();
        }
        
        public final java.lang.String getBaseUrl() {
            return "https://service.example/";
        }
    }
}
