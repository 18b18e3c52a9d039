/*
 * Supplies one item_tik_tok view per list entry to a RecyclerView-based pager. Binding registers
 * the entry's original video URL and position with PlayStatsTracker, loads the cover into the
 * thumbnail over a black placeholder, and records the URL in the holder. Detaching removes that
 * URL from the tracker again. One play-control listener is shared by all items and is copied onto
 * each TikTokView at bind time.
 */
package com.garrilix.player.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.drama.DramasListBean;
import com.garrilix.player.R;
import com.garrilix.player.widget.TikTokView;
import com.garrilix.player.widget.component.JlPrepareView;

import java.util.List;

import unnamed.PlayStatsTracker;

import xyz.doikki.videocontroller.component.ErrorView;

public class DramaDetailPagerAdapter extends RecyclerView.Adapter<DramaDetailPagerAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so changes to it reach the pager only after the
     * caller notifies the adapter.
     */
    private List<DramasListBean.Data> dramas;
    private TikTokView.OnPlayCtrlListener playCtrlListener;

    /**
     * Only binds made after this call pick up the new listener; holders that are already bound
     * keep the previous one until they are rebound.
     */
    public void setPlayCtrlListener(TikTokView.OnPlayCtrlListener playCtrlListener) {
        this.playCtrlListener = playCtrlListener;
    }


    public DramaDetailPagerAdapter(List<DramasListBean.Data> dramas) {

        this.dramas = dramas;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, but onBindViewHolder still dereferences the list without
        // a check.
        return dramas != null ? dramas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DramasListBean.Data data = dramas.get(position);

        // The tracker pairs the URL with the adapter position; onViewDetachedFromWindow removes
        // the same URL.
        PlayStatsTracker.getInstance(context).add(data.getOriginalVideoUrl(),position);
        Glide.with(context).load(data.getCoverImgUrl()).placeholder(android.R.color.black).into(holder.thumbView);
        // The stored URL is what detach uses to unregister the item, so it must be set on every
        // bind.
        holder.position = position;
        holder.videoUrl = data.getOriginalVideoUrl();
        holder.tiktokView.setOnPlayCtrlListener(playCtrlListener);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This uses the URL stored at bind time, so it does not depend on the current list contents.
        PlayStatsTracker.getInstance(holder.itemView.getContext()).remove(holder.videoUrl);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tiktokView;
        public JlPrepareView prepareView;
        public ErrorView errorView;
        public ImageView thumbView;
        public FrameLayout container;
        public int position;
        public String videoUrl;

        ViewHolder(View itemView) {
            super(itemView);
            tiktokView = itemView.findViewById(R.id.tiktok_View);
            prepareView = itemView.findViewById(R.id.prepare_View);
            errorView = itemView.findViewById(R.id.error_View);
            // The thumbnail is looked up inside the TikTokView rather than the item root, so the
            // layout must nest iv_thumb within tiktok_View.
            thumbView = tiktokView.findViewById(R.id.iv_thumb);
            container = itemView.findViewById(R.id.container);
            // The holder is stored as the item view's tag, so code that has only the view can
            // reach these fields.
            itemView.setTag(this);
        }
    }
}
