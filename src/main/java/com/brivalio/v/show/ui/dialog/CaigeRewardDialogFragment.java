/*
 * onClick does not act by itself. It packs the fragment, the clicked view and a JoinPoint into a
 * state array and passes a closure to AspectManager's aroundClick. The static part of that
 * JoinPoint is built once, in the static initializer. showDialog records the bean before showing.
 * bindBean writes the gold and yb amounts into the reward text both at initView and when a dialog
 * already on screen gets a new bean.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.caige.CaigeRedInfoBean;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.dialog.BaseDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AspectManager;

/**
 * The quiz's red-packet reward: gold and ingots of a CaigeRedInfoBean. The result goes to
 * callback: 1 = taken, 0 = closed.
 */
public class CaigeRewardDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Built once by initJoinPoints and shared by every onClick of every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    public Function1<Integer, Unit> callback;
    private CaigeRedInfoBean bean;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CaigeRewardDialogFragment.java", CaigeRewardDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.CaigeRewardDialogFragment",
                        "android.view.View", "v", "", "void"), 80);
    }

    /** Target of CaigeRewardClickClosure: the take button reports 1, the close icon 0. */
    static final void handleClick(CaigeRewardDialogFragment fragment, View view, JoinPoint point) {
        int id = view.getId();
        // Clicks on any other view are ignored, with no dismissal and no callback.
        if (id == R.id.tvCaigeTake || id == R.id.closeIv) {
            // Dismisses with state loss allowed, so a click after the state was saved still closes
            // the dialog. The callback runs after the dismissal and is skipped when null, so then
            // the click only closes.
            fragment.dismissDialog(true);
            if (fragment.callback != null) fragment.callback.invoke(id == R.id.tvCaigeTake ? 1 : 0);
        }
    }

    public void setOnResultListener(Function1<Integer, Unit> listener) {
        callback = listener;
    }

    /** Shows the dialog for bean, or shows bean in it when it is already on screen. */
    public void showDialog(FragmentManager manager, String tag, CaigeRedInfoBean bean) {
        this.bean = bean;
        dialogTag = tag;
        // A second call while added does not call show again. It only rebinds the text, or leaves
        // it to initView if the view is not created yet.
        if (isAdded()) {
            if (getView() != null) bindBean(getView());
        } else {
            show(manager, tag);
        }
    }

    /**
     * Same as showDialog.
     */
    public void showReward(FragmentManager manager, String tag, CaigeRedInfoBean bean) {
        showDialog(manager, tag, bean);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        // The order is fragment, view, join point, the same order as handleClick's parameters.
        Object[] state = {this, view, point};
        AspectManager.aspectOf().aroundClick(new CaigeRewardClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_caige_reward;
    }

    @Override
    protected void initView(@NonNull View view) {
        // Back and outside touches do not close the dialog, so it only goes away through the two
        // buttons, each of which reports a result.
        setCancelable(false);
        view.findViewById(R.id.closeIv).setOnClickListener(this);
        view.findViewById(R.id.tvCaigeTake).setOnClickListener(this);
        bindBean(view);
    }

    private void bindBean(View view) {
        // With no bean yet, the reward text keeps the layout's own content.
        if (bean == null) return;
        ((TextView) view.findViewById(R.id.tvCaigeReward))
                .setText(getString(R.string.area8_caige_reward, bean.getGold(), bean.getYb()));
    }
}
