/*
 * Concrete ad listener that forwards every callback to the Kotlin interface's DefaultImpls,
 * keeping the interface's default behaviour for Java callers.
 */
package com.brivalio.v.show.ui.util;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;

import kotlin.Metadata;

@Metadata
public class FullRewardAdCallback implements BestInterFullRewardAdPresenter.AdListener {
    @Override
    public void skip(int i) {
        // Kotlin interface defaults are reached from Java as static DefaultImpls helpers that take
        // the receiver explicitly, hence passing this.
        BestInterFullRewardAdPresenter.AdListener.DefaultImpls.skip(this, i);
    }

    @Override
    public void onAdClosed(int i) {
        BestInterFullRewardAdPresenter.AdListener.DefaultImpls.onAdClosed(this, i);
    }

    @Override
    public void onAdError(int i, String s) {
        BestInterFullRewardAdPresenter.AdListener.DefaultImpls.onAdError(this, i, s);
    }

    @Override
    public void onAdShown(int i) {
        BestInterFullRewardAdPresenter.AdListener.DefaultImpls.onAdShown(this, i);
    }
}
