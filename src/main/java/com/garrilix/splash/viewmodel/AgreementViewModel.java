package com.garrilix.splash.viewmodel;

import kotlin.Metadata;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * 用户协议界面的 ViewModel。
 */
@Metadata
public final class AgreementViewModel extends BaseViewModel {

}
