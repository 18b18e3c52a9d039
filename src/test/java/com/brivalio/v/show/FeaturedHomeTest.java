/*
 * Calls the requests DPDramaVideoFragment3 makes on DPDramaViewModel3 and checks the LiveData they
 * fill. It then drives the new-user reward: a NewUserFlowEvent sets the app-wide ad reward state
 * according to the KEY_NEW_USER_RED flag. submitNewUserReward is answered with success on the
 * first claim and with an error on the second.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivalio.v.show.viewmodel.DPDramaViewModel3;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.bean.RedPacketBean;
import com.garrilix.common.event.NewUserFlowEvent;
import com.garrilix.common.network.mvvm.QdRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalStorage;

/** The featured home: what DPDramaVideoFragment3 asks its view model for, against the stand-in. */
public class FeaturedHomeTest extends BackendTestBase {

    @Test
    public void featuredHomeLoadsIndexTabsBannerAndHome() {
        loadConfig();
        DPDramaViewModel3 vm = new DPDramaViewModel3();
        // The four requests are started together, and the loop below waits until all four LiveData
        // values are set, for at most 300 rounds of idle(10).
        vm.requestHlkkIndex();
        vm.requestDramaFenlei();
        vm.requestGoodDramaRecommand();
        vm.requestDramaHomePage();
        for (int i = 0; i < 300 && (vm.getIndex().getValue() == null || vm.getFenlei().getValue() == null
                || vm.getGoodRecommand().getValue() == null || vm.getHomePage().getValue() == null); i++) idle(10);
        assertNotNull(vm.getIndex().getValue());
        // 3 genres and 3 recommended dramas, the same counts the screen tests see as tabs and
        // carousel covers.
        assertEquals(3, vm.getFenlei().getValue().getFenlei_list().size());
        assertEquals(3, vm.getGoodRecommand().getValue().getData_rs().size());
        assertNotNull(vm.getHomePage().getValue());
    }

    @Test
    public void newUserStepAsksForTheAdAndTheRewardIsPaidOnce() {
        loadConfig();
        // With the flag false the event leaves the reward state at 0, and with it true at 3. Only
        // the last observed value is checked each time.
        LocalStorage.putBoolean("KEY_NEW_USER_RED", false);
        List<Integer> states = new ArrayList<>();
        // observeForever has no lifecycle, so every value set is recorded, and the observer stays
        // attached for the rest of the test.
        AppKT.getInstance().getAdRewardState().observeForever(states::add);
        // The check follows post with no idling, so the state must be set during the post itself.
        EventBus.getDefault().post(new NewUserFlowEvent(true));
        assertEquals(0, (int) states.get(states.size() - 1));
        LocalStorage.putBoolean("KEY_NEW_USER_RED", true);
        EventBus.getDefault().post(new NewUserFlowEvent(true));
        assertEquals(3, (int) states.get(states.size() - 1));

        DPDramaViewModel3 vm = new DPDramaViewModel3();
        // onSuccess records "ok" and onError records the message, so answers keeps the replies in
        // arrival order.
        List<String> answers = new ArrayList<>();
        QdRequest.ResultCallback<RedPacketBean> cb = new QdRequest.ResultCallback<RedPacketBean>() {
            @Override
            public void onSuccess(RedPacketBean data, int errCode, String errMsg) {
                answers.add("ok");
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                answers.add(errMsg);
            }
        };
        // The second claim is made only after the first has answered, so it meets a reward already
        // paid.
        vm.submitNewUserReward(cb);
        for (int i = 0; i < 300 && answers.size() < 1; i++) idle(10);
        vm.submitNewUserReward(cb);
        for (int i = 0; i < 300 && answers.size() < 2; i++) idle(10);
        assertEquals("ok", answers.get(0));
        // The repeat claim fails, and its message contains 已领取.
        assertTrue(answers.get(1).contains("已领取"));
    }
}
