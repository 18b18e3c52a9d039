package com.garrilix.splash.viewmodel;

import kotlin.Metadata;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * 首页启动页面的 ViewModel。
 */
@Metadata
public final class HomeSplashViewModel extends BaseViewModel {

}
