/*
 * Sends one signed report of a drama episode and returns the server's answer unchanged. loadDrama
 * puts uid, compilationsId and index into a sorted map and signs it through
 * RequestParams.signParams. It creates the call from GarrilixApiService with a HEADER string that
 * carries the uid, then passes it to the inherited enqueue. The ResultCallback given to enqueue
 * forwards both outcomes, with their status and message, to the caller's OptionClickListener.
 */
package com.garrilix.common.network;

import androidx.annotation.NonNull;

import com.garrilix.common.network.mvvm.GarrilixApiService;
import com.garrilix.common.network.mvvm.QdRequest;
import com.zzxy.httplibrary.RetrofitManager;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import unnamed.AdCacheManager;

/** Reports a played drama episode (Users/dspVideo) and hands the answer to an OptionClickListener. */
public class DramaRepository extends QdRequest {

    public interface OptionClickListener<T> {
        void onError(boolean isLoglog, int code, String errMsg);

        void onSuccess(T t, int code, String msg);
    }

    public void loadDrama(String dramaId, String index, @NonNull OptionClickListener<Object> listener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", dramaId);
        treeMap.put("index", index);
        // A TreeMap is required because signParams signs fields in key order. The call also puts
        // time into treeMap and returns a new map with sign added.
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .reportDspVideo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                listener.onSuccess(data, status, msg);
            }

            @Override
            public void onError(boolean isBusinessError, int status, String msg) {
                listener.onError(isBusinessError, status, msg);
            }
        });
    }
}
