/*
 * Checks how QdRequest.loadRtaTarget reports each kind of outcome to its ResultCallback. rtaCheck
 * runs one request, waits until Outcome marks itself done and hands back the recorded values.
 * Before calling it, each test sets the uid or RetrofitManager.baseUrl to pick which branch fires.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.app.AppBuildConfig;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.network.mvvm.QdRequest;
import com.zzxy.httplibrary.RetrofitManager;

import org.junit.Test;

import unnamed.AdCacheManager;

/** The request envelope: payload on status 200, business errors, login invalid, transport failure. */
public class QdRequestTest extends BackendTestBase {

    /** What a callback received. */
    static class Outcome implements QdRequest.ResultCallback<RtaIsTargetBean> {
        Object data;
        /**
         * Only onError writes this, so it stays null after a success and shows which callback ran.
         * status is written by both callbacks.
         */
        Boolean business;
        int status;
        String msg;
        boolean done;

        @Override
        public void onSuccess(RtaIsTargetBean data, int status, String msg) {
            this.data = data;
            this.status = status;
            done = true;
        }

        @Override
        public void onError(boolean isBusinessError, int status, String msg) {
            business = isBusinessError;
            this.status = status;
            this.msg = msg;
            done = true;
        }
    }

    private static Outcome rtaCheck() {
        Outcome outcome = new Outcome();
        new QdRequest().loadRtaTarget(outcome);
        // Polls up to 400 times with idle(10), then fails if neither callback ran.
        for (int i = 0; i < 400 && !outcome.done; i++) idle(10);
        assertTrue("a callback ran", outcome.done);
        return outcome;
    }

    @Test
    public void successDeliversTheTypedPayload() {
        loadConfig();
        Outcome outcome = rtaCheck();
        assertEquals(200, outcome.status);
        assertTrue(outcome.data instanceof RtaIsTargetBean);
        assertEquals(Boolean.FALSE, ((RtaIsTargetBean) outcome.data).is_rta_target());
    }

    @Test
    public void unknownLoginIsABusinessErrorThatDropsTheIdentity() {
        // A uid the server does not know gives status 80001 as a business error. After it, the
        // stored uid is expected to be cleared to an empty string.
        AdCacheManager.getInstance().setUid("99999");
        Outcome outcome = rtaCheck();
        assertEquals(Boolean.TRUE, outcome.business);
        assertEquals(80001, outcome.status);
        assertFalse(outcome.msg.isEmpty());
        assertEquals("", AdCacheManager.getInstance().getUid());
    }

    @Test
    public void httpAndTransportFailuresAreNotBusinessErrors() {
        // A path that does not exist on the server gives HTTP 404. It is reported as a
        // non-business error that carries the HTTP status.
        RetrofitManager.baseUrl = backend.url() + "missing/";
        Outcome notFound = rtaCheck();
        assertEquals(Boolean.FALSE, notFound.business);
        assertEquals(404, notFound.status);

        // Port 1 on localhost is expected to refuse the connection, so no response ever arrives.
        // That case reports status -1 with the app's network_error text.
        RetrofitManager.baseUrl = "http://127.0.0.1:1/";
        Outcome down = rtaCheck();
        assertEquals(Boolean.FALSE, down.business);
        assertEquals(-1, down.status);
        assertEquals(AppBuildConfig.appContext.getString(com.garrilix.common.R.string.network_error), down.msg);
    }
}
