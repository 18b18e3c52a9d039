/*
 * Red-envelope dialog that shows the sender's avatar and name from redEnvelope, with an animated
 * open button. onClick packs the fragment, the view and a JoinPoint into a SportRedClickClosure
 * for AspectManager.aroundClick, and handleClick acts when that closure runs. The open button
 * calls the RedPacketOpener set through setButtonHandler and then closes the dialog. The close
 * icon closes the dialog and then asks for an interstitial ad.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.common.bean.redenvelope.HongBaoBean;
import com.garrilix.common.widget.RoundedImageView;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;
import unnamed.RedPacketOpener;

/**
 * 打开红包弹窗
 *
 */
public class SportRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused as the static part of every click JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    RoundedImageView avatarView;
    TextView nameView;
    /**
     * Read only in initView; if it is still null then, the avatar and name keep their layout
     * defaults.
     */
    HongBaoBean redEnvelope;
    /**
     * Optional; when it is null, the open button only closes the dialog.
     */
    private RedPacketOpener buttonHandler;
    ImageView closeView;

    static {
        initJoinPoints();
    }

    private void showInterstitialAd() {
        // Returns without showing the ad when the fragment has no activity or the activity is
        // destroyed, so the presenter always gets a live activity.
        if (getActivity() == null) return;
        if (getActivity().isDestroyed()) return;
        InterFullSinglePresenter.Companion
                .getInstance(getActivity())
                .showInterFullAd(1070, getActivity());
    }

    // 织入的 onClick 连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("SportRedDialogFragment.java", SportRedDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.SportRedDialogFragment",
                        "android.view.View", "v", "", "void"), 79);
    }

    /**
     * 关闭弹窗
     */
    private void closeDialog() {
        super.dismissDialog(true);
    }

    /**
     * The close icon dismisses first and then requests the ad. The open button runs the opener
     * before dismissing. Other ids are ignored.
     */
    static final void handleClick(SportRedDialogFragment fragment, View view, JoinPoint point) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            fragment.closeDialog();
            fragment.showInterstitialAd();
        } else if (id == R.id.btnIv) {
            if (fragment.buttonHandler != null) {
                fragment.buttonHandler.open();
            }
            fragment.closeDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // The state order must match the casts in SportRedClickClosure.run: fragment, view, join
        // point.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        AspectManager aspect = AspectManager.aspectOf();
        Object[] state = {this, view, point};
        aspect.aroundClick(new SportRedClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    public void setButtonHandler(RedPacketOpener buttonHandler) {
        this.buttonHandler = buttonHandler;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sport_red;
    }

    @Override
    protected void initView(@NonNull View view) {
        dialogTag = "SportRedDialogFragment";

        ImageView root = view.findViewById(R.id.btnIv);
        closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        nameView = view.findViewById(R.id.tv_name);
        avatarView = view.findViewById(R.id.user_avatar);
        // Glide is called only when there is an activity; the name is set either way.
        if (redEnvelope != null) {
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load(redEnvelope.getTouxiang())
                        .into(avatarView);
            }
            nameView.setText(redEnvelope.getName());
        }
        root.setOnClickListener(this);
        root.setVisibility(View.VISIBLE);
        // The open button gets the same animation resource that the gold dialog uses for its
        // double button.
        Animation btnAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim);
        root.setAnimation(btnAnimation);
    }
}
