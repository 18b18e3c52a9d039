/*
 * Lets the user bind a phone number with an SMS code. The data-bound click handler checks the
 * input and calls the view model, and two observers react to its results. A successful code
 * request starts a countdown on the send-code view. A successful bind shows a toast, reports the
 * outcome and finishes the host activity. The launch position, read from arguments or restored
 * from saved state, decides whether the outcome goes out as an EventBus event or into the shared
 * app view model.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.event.BindPhoneEvent
import com.garrilix.common.event.PageCloseEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentSmsVerificationBinding
import com.brivalio.v.show.viewmodel.SMSVerificationViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.CodeCountdown
import unnamed.PhoneValidator
import unnamed.ToastUtils2

class SMSVerificationFragment : BaseDbFragment<SMSVerificationViewModel, FragmentSmsVerificationBinding>(){

    /**
     * Created in initView and cancelled in onDestroyView, so it stops updating the send-code view
     * once that view is gone.
     */
    private var countdownTimer: CodeCountdown? = null
    /**
     * Set only when requestCode accepts a number. bindPhone sends this value, not the field's
     * current text, so editing the field after asking for a code does not change the number that
     * gets bound.
     */
    private var phoneNumber: String = ""
    private var launchPosition: String = ""

    companion object {

        /**
         * 处理绑定手机号结果
         * @param success 绑定是否成功
         */
        private fun SMSVerificationFragment.handleBindResult(success: Boolean) {
            // A failed bind returns silently, with no toast, and the page stays open.
            if (isFragmentDestroy()) return
            if (!success) return
            ToastUtils2.showToast("绑定手机号成功")
            // A non-empty position sends the result to EventBus subscribers tagged with that
            // position. An empty one, as when no argument was given, sets the app-wide
            // bindPhoneState instead.
            if (!TextUtils.isEmpty(launchPosition)) {
                EventBus.getDefault().post(BindPhoneEvent(true, launchPosition))
            } else {
                getAppViewModel().bindPhoneState().setValue(true)
            }
            activity?.finish()
        }

        /**
         * 处理发送验证码结果
         * @param success 发送是否成功
         */
        private fun SMSVerificationFragment.handleCodeSentResult(success: Boolean) {
            if (isFragmentDestroy()) return
            if (success) {
                // The countdown starts only on success. A failed send starts no countdown and
                // shows nothing here.
                countdownTimer?.start()
            }
        }

    }

    override fun createObserver() {
        val SMSVerificationFragment = this

        mViewModel.bindPhoneResult.observe(viewLifecycleOwner) {
            SMSVerificationFragment.handleBindResult(it)
        }
        mViewModel.verificationCodeResult.observe(this) {
            SMSVerificationFragment.handleCodeSentResult(it)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Arguments take priority. Saved state is read only when they give an empty value.
        launchPosition = arguments?.getString("launch_sms_position", "") ?: ""
        // 在 Activity 重建场景下，从 savedInstanceState 恢复入口参数
        if (TextUtils.isEmpty(launchPosition) && savedInstanceState != null) {
            launchPosition = savedInstanceState.getString("launch_sms_position", "")
        }

        mDatabind.setClick(SmsClickHandler())

        mDatabind.setViewModel(mViewModel)

        ActivityUtils.setupWindow(activity)

        ActivityUtils.setupStatusBar(activity)

        countdownTimer = CodeCountdown(mDatabind.tvSendCode, 60)

        mDatabind.titleBar.setOnTitleBarListener(object :
            OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar){
                activity?.finish()
                // The title bar's back arrow and the system back button both finish the activity
                // and post PageCloseEvent(true), so the page closes the same way either way.
                EventBus.getDefault().post(PageCloseEvent(true))
            }
        })

        // 拦截系统返回键：关闭页面并发送关闭事件
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
                EventBus.getDefault().post(PageCloseEvent(true))
            }
        })
    }


    override fun layoutId()=R.layout.fragment_sms_verification

    override fun onDestroyView() {
        // 释放倒计时对象
        countdownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 在 Activity 重建前保存入口参数
        outState.putString("launch_sms_position", launchPosition)
        super.onSaveInstanceState(outState)
    }

    inner class SmsClickHandler {
        fun requestCode() {
            if (PhoneValidator.isPhoneNumber(mDatabind.etPhone.text.toString())) {
                // 记录当前请求验证码的手机号，供绑定接口复用
                phoneNumber = mDatabind.etPhone.text.toString()
                mViewModel.getVerificationCode(phoneNumber)
            } else {
                ToastUtils2.showToast("请输入正确的手机号")
            }
        }

        fun bindPhone() {
            // Needs a number stored by an earlier requestCode call and a non-empty code field. The
            // code's format is not checked here.
            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(mDatabind.etCode.text.toString())) {
                mViewModel.bindPhoneInfo(phoneNumber, mDatabind.etCode.text.toString())
            } else {
                ToastUtils2.showToast("请填写完整信息")
            }
        }
    }

}
