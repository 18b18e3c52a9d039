/*
 * Reward dialog that shows a gold reward and adds it to a gold total kept in LocalStorage, once
 * per setData call. Create it with newInstance and call setData before the view is built, because
 * initView reads rewardValue as well as the inherited doubleRewardId and channelId. onClick does
 * not handle clicks itself. It wraps the fragment, the view and a JoinPoint in a
 * ShowGoldClickClosure for AspectManager.aroundClick, and handleClick does the work when that
 * closure runs. After the views are filled, a delayed GoldDialogShownEvent is posted.
 */
package com.brivalio.v.show.plays.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrilix.common.event.ChannelRewardEvent;
import com.garrilix.common.event.GoldDialogShownEvent;
import com.garrilix.common.event.GoldRewardEvent;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectManager;
import unnamed.DelayedTask;
import unnamed.HandlerUtil;
import unnamed.LocalStorage;
import unnamed.NumberUtil;

/**
 * 使用奖励显示弹窗
 *
 */
public class ShowGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused as the static part of every JoinPoint that
     * onClick creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Gold count sent in GoldRewardEvent on close; it is kept apart from rewardValue, which is
     * what gets shown and added to the stored total.
     */
    private int goldAmount;
    /**
     * When non-empty, this is shown as the dialog text instead of the formatted rewardValue.
     */
    private String htmlText;
    private ImageView ivDouble;
    private String rewardValue;
    /**
     * Stops a rebuilt view from adding the same reward to the stored total twice; setData resets
     * it to false.
     */
    private boolean rewardSaved;

    static {
        initJoinPoints();
    }

    private void closeDialog() {
        super.dismissDialog(true);
    }

    // 织入的 onClick 连接点信息
    private static void initJoinPoints() {
        // The factory records this file and class, and the static part describes execution of
        // onClick(View) returning void.
        Factory factory = new Factory("ShowGoldDialogFragment.java", ShowGoldDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment",
                        "android.view.View", "v", "", "void"), 125);
    }

    /**
     * Only the close icon and the main button react, and both run the same steps: dismiss, post
     * ChannelRewardEvent if a channel id was set, then post GoldRewardEvent with goldAmount. Any
     * other view id does nothing.
     */
    static final void handleClick(ShowGoldDialogFragment fragment, View view, JoinPoint point) {
        int id = view.getId();
        if (id == R.id.closeIv || id == R.id.doubleBtnIv) {
            fragment.closeDialog();
            if (!TextUtils.isEmpty(fragment.channelId)) {
                EventBus.getDefault().post(new ChannelRewardEvent(fragment.channelId, true));
            }
            EventBus.getDefault().post(new GoldRewardEvent(true, fragment.goldAmount));
        }
    }

    /**
     * The argument Bundle stays empty, so the reward data comes in only through setData.
     */
    public static ShowGoldDialogFragment newInstance() {
        ShowGoldDialogFragment fragment = new ShowGoldDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // The state order must match the casts in ShowGoldClickClosure.run: fragment, view, join
        // point. handleClick runs only when that closure's run is invoked through AspectManager.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        AspectManager aspect = AspectManager.aspectOf();
        Object[] state = {this, view, point};
        aspect.aroundClick(new ShowGoldClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_base;
    }

    @Override
    protected void initView(@NonNull View view) {
        // The two null checks cover a missing dialog or window; 0.85 is the dim level behind the
        // dialog.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setDimAmount(0.85f);
            }
        }
        dialogTag = "ShowGoldDialogFragment";
        TextView goldTv = view.findViewById(R.id.goldTv);
        TextView btnDouble = view.findViewById(R.id.doubleBtnIv);
        ivDouble = view.findViewById(R.id.ivDouble);

        TextView tvGold = view.findViewById(R.id.userGoldTv);
        closeIv = view.findViewById(R.id.closeIv);
        TextView tvMoney = view.findViewById(R.id.userMoneyTv);
        closeIv.setOnClickListener(this);
        btnDouble.setOnClickListener(this);
        // With no double-reward id the button becomes a plain accept button, its badge image is
        // hidden and any animation is cleared. Otherwise the button and badge are shown and share
        // one loaded Animation instance.
        if(TextUtils.isEmpty(doubleRewardId)){
            btnDouble.clearAnimation();
            ivDouble.clearAnimation();
            btnDouble.setText("开心收下");
            ivDouble.setVisibility(View.GONE);
        }else{
            btnDouble.setText("金币翻倍");
            ivDouble.setVisibility(View.VISIBLE);
            btnDouble.setVisibility(View.VISIBLE);
            Animation btnAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim);
            btnDouble.setAnimation(btnAnimation);
            ivDouble.setAnimation(btnAnimation);

        }
        if (TextUtils.isEmpty(htmlText)) {
            // Appending "" turns a null rewardValue into the text "null" instead of passing null
            // to the format.
            String finalText = getString(R.string.dialog_gold, rewardValue + "");
            goldTv.setText(Html.fromHtml(finalText));
        } else {
            goldTv.setText(Html.fromHtml(htmlText));
        }

        // This adds rewardValue to the stored total once per reward; recreating the view only
        // shows the stored total. Example: stored "100" with reward "20" writes "120".
        int userGold = NumberUtil.parseInt(LocalStorage.INSTANCE.getString("KEY_USER_GOLD", "0"));
        if (!rewardSaved) {
            userGold += NumberUtil.parseInt(rewardValue);
            LocalStorage.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(userGold));
            rewardSaved = true;
        }
        tvGold.setText(String.valueOf(userGold));
        // Both labels show the same updated total; the second goes through NumberUtil.format
        // inside dialog_user_money.
        tvMoney.setText(getString(R.string.dialog_user_money, NumberUtil.format(userGold)));
        // Listeners receive GoldDialogShownEvent 300 ms after initView, not while the views are
        // being filled.
        HandlerUtil.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldDialogShownEvent());
            }
        }, 300L);
    }

    /**
     * Resetting rewardSaved makes the next initView add this rewardValue to the stored total.
     * channelId goes into the inherited field that handleClick checks.
     */
    public void setData(String rewardValue, int gold, boolean isVideoBtn, String channelId) {
        this.rewardValue = rewardValue;
        this.rewardSaved = false;
        this.goldAmount = gold;
        this.channelId = channelId;
    }
}
