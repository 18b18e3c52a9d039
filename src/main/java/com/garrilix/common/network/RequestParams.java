/*
 * Produces two kinds of form map. signParams adds time and an MD5 sign to a sorted map the caller
 * fills. The build...Params methods go through of(), which starts from the uid and adds key/value
 * pairs unsigned. The uid is read from AdCacheManager on every call, so a map holds the uid that
 * was current when it was built.
 */
package com.garrilix.common.network;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import unnamed.AdCacheManager;

/**
 * Builds the form fields of the backend's requests. Every map carries the user's uid; signed maps
 * also carry a timestamp and an MD5 sign over their sorted fields.
 */
public class RequestParams {

    /** The HEADER value: the app's name, with the uid when the endpoint wants the user. */
    public static String buildHeaders(boolean withUser, boolean json) {
        // For example, withUser true and json false give app=short_drama;uid=U, where U is the
        // cached uid. Both false give only app=short_drama, and json true appends ;json.
        return "app=short_drama" + (withUser ? ";uid=" + AdCacheManager.getInstance().getUid() : "") + (json ? ";json" : "");
    }

    /**
     * This mutates the caller's map, since time is put into it. The result is a new HashMap with
     * the same fields plus sign, and sign is never part of the signed text.
     */
    public static Map<String, String> signParams(TreeMap<String, String> params) {
        // Seconds since the epoch. It is inserted before the loop so it sorts into the signed text
        // like any other key.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // TreeMap iterates in key order, so for loadDrama the text is
            // compilationsId=7&index=3&time=T&uid=U& with the trailing & kept. A null value
            // contributes nothing after its =.
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        Map<String, String> out = new HashMap<>(params);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, so %032x pads back to the full 32 lowercase hex
            // digits of the 16-byte digest.
            out.put("sign", String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            // The checked exceptions for a missing MD5 or UTF-8 become unchecked, so signParams
            // declares none.
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Map<String, String> of(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AdCacheManager.getInstance().getUid());
        // Pairs are read two at a time, so with an odd count the last key has no value and is
        // dropped. For example, of("page", "2", "pagesize", "20") gives uid=U, page=2,
        // pagesize=20. A pair whose key is uid would replace the cached uid.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // A null value is stored as an empty string rather than null.
            params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return params;
    }

    public static Map<String, String> buildBaseParams() {
        // The map holds only uid; buildRtaTargetParams and buildAppConfigParams build the same
        // map.
        return of();
    }

    public static Map<String, String> buildRtaTargetParams() {
        return of();
    }

    public static Map<String, String> buildAppConfigParams() {
        return of();
    }

    public static Map<String, String> buildCommentListParams(String commentId) {
        return of("comment_id", commentId);
    }

    public static Map<String, String> buildCircleYuanBaoParams(String fc) {
        return of("fc", fc);
    }

    public static Map<String, String> buildDetailParams(String id) {
        return of("id", id);
    }

    public static Map<String, String> buildHomePageNewParams(String dramaId) {
        return of("drama_id", dramaId);
    }

    public static Map<String, String> buildCaigeDatiParams(String id) {
        return of("id", id);
    }

    public static Map<String, String> buildClockInRewardParams(String id) {
        return of("id", id);
    }

    public static Map<String, String> buildTaskRedXiaoeParams(String tid) {
        return of("tid", tid);
    }

    public static Map<String, String> buildNameParams(String name) {
        return of("name", name);
    }

    public static Map<String, String> buildVerifyParams(String validate, String captchaId) {
        return of("validate", validate, "captchaId", captchaId);
    }

    public static Map<String, String> buildAuthParams(String token, String accessToken) {
        return of("token", token, "accessToken", accessToken);
    }

    public static Map<String, String> buildPageParams(String page, String size) {
        return of("page", page, "pagesize", size);
    }

    public static Map<String, String> buildUserTagParams(String page, String size) {
        return of("page", page, "pagesize", size);
    }

    public static Map<String, String> buildAppUpdateParams(String version, String type) {
        return of("version", version, "type", type);
    }

    public static Map<String, String> buildTagSearchParams(String tag, String page) {
        return of("tag", tag, "page", page);
    }

    public static Map<String, String> buildPhoneCodeParams(String phone, String code) {
        return of("phone", phone, "code", code);
    }

    public static Map<String, String> buildTaskRedParams(String tid, String redId, String fc) {
        return of("tid", tid, "red_id", redId, "fc", fc);
    }

    public static Map<String, String> buildCommentParams(String redId, String fc, String type) {
        return of("red_id", redId, "fc", fc, "type", type);
    }

    public static Map<String, String> buildDepositParams(String tab, String withdrawId, String payType, String type) {
        return of("tab", tab, "withdrawId", withdrawId, "payType", payType, "type", type);
    }

    public static Map<String, String> buildPaymentParams(String price, String memberType, String payType, String dramaId, String sceneId) {
        return of("price", price, "member_type", memberType, "pay_type", payType, "drama_id", dramaId, "scene_id", sceneId);
    }

    public static Map<String, String> buildDramaRedParams(String type, String fc, String redId, String roundIndices, String totalRounds) {
        return of("type", type, "fc", fc, "red_id", redId, "round_indices", roundIndices, "total_rounds", totalRounds);
    }

    public static Map<String, String> buildBindWechatParams(String openId, String unionId, String nickname, String headImgUrl, String sex, String accessToken, String code) {
        return of("openid", openId, "unionid", unionId, "nickname", nickname, "headimgurl", headImgUrl, "sex", sex, "access_token", accessToken, "code", code);
    }
}
