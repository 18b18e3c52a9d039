/*
 * Requests an SMS verification code and binds a phone number through the repository. Each call
 * passes success and failure callbacks to RequestManagerFailKT, and those callbacks set the
 * LiveData results and show toasts.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ToastUtils2
import unnamed.createRepository

/**
 * Package：com.brivalio.v.show.viewmodel
 */
class SMSVerificationViewModel : BaseViewModel() {

    /**
     * 验证码返回的结果
     */
    val verificationCodeResult = MutableLiveData<Boolean>()

    /**
     * 绑定手机号返回的结果
     */
    val bindPhoneResult = MutableLiveData<Boolean>()

    /**
     * 获取验证码方法
     */
    fun getVerificationCode(phone: String) {
        createRepository().getVerificationCode(
            phone, RequestManagerFailKT({
                // Assigning value uses LiveData's main-thread setter, so this callback has to run
                // on the main thread.
                verificationCodeResult.value = true
                ToastUtils2.showToast("获取验证码成功")
            }, {
                verificationCodeResult.value = false
                ToastUtils2.showToast(it.errMsg)
            }))
    }

    /**
     * 绑定手机号
     */
    fun bindPhoneInfo(phone: String, code: String) {
        createRepository().bindPhone(phone, code, RequestManagerFailKT({
            bindPhoneResult.value = true
        }, {
            // A failure only shows the error message, so bindPhoneResult is set only on success
            // and only to true.
            ToastUtils2.showToast(it.errMsg)
        }))
    }

}
