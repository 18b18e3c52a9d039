/*
 * Binds DramaFindBean entries into the jldrama_item_drama_discover layout for a RecyclerView-based
 * pager. Each bind registers the entry's original video URL with PlayStatsTracker, fills the
 * thumbnail, cover, title and expandable introduction, and attaches three click listeners that
 * forward the entry to ItemListener. The control view and the follow view request play, and the
 * continue-watch view requests details. Detaching looks the entry up again by its stored position
 * and unregisters its URL.
 */
package com.garrilix.player.core.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrilix.common.bean.drama.DramaFindBean;
import com.garrilix.player.R;
import com.garrilix.player.widget.DramaDiscoverControlView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.PlayStatsTracker;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;

public class DramaDiscoverPagerAdapter extends RecyclerView.Adapter<DramaDiscoverPagerAdapter.ViewHolder> {

    private List<DramaFindBean> dramas;
    private String tag = "DramaDiscover";
    /**
     * Package-private so that the click listener classes in this package can read it when a click
     * happens; while it is null, clicks are ignored.
     */
    ItemListener listener;


    public DramaDiscoverPagerAdapter(List<DramaFindBean> dramas) {
        this.dramas = dramas;
    }

    @Override
    public int getItemCount() {
        return dramas != null ? dramas.size() : 0;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // The stored position can lie past the end if the list shrank after binding: for example,
        // with 3 entries left and position 4, nothing is removed.
        if (holder.position >= dramas.size()) {
            return;
        }

        DramaFindBean data = dramas.get(holder.position);
        PlayStatsTracker.getInstance(holder.itemView.getContext()).remove(data.getOriginalVideoUrl());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DramaFindBean data = dramas.get(position);
        PlayStatsTracker.getInstance(context).add(data.getOriginalVideoUrl(), position);
        // The cover URL is loaded twice: once into the thumbnail inside the control view over a
        // white placeholder, and once into coverView through ImageLoader.
        Glide.with(context)
                .load(data.getCoverImgUrl())
                .placeholder(android.R.color.white)
                .into(holder.thumbView);
        holder.position = position;
        Log.d(tag, "onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");
        ImageLoader.INSTANCE.loadImage(context, data.getCoverImgUrl(), holder.coverView);

        holder.nameView.setText(data.getTitle());

        // New listener objects are created on every bind, so a recycled holder always reports the
        // entry it was last bound to.
        holder.controlView.setOnClickListener(new DramaDiscoverPagerAdapter$1(this, data));
        holder.controlView.continueWatchView.setOnClickListener(new DramaDiscoverPagerAdapter$2(this, data));
        holder.followView.setOnClickListener(new DramaDiscoverPagerAdapter$3(this, data));
        holder.descView.setContent(data.getIntroduce());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jldrama_item_drama_discover, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DramaDiscoverControlView controlView;
        public PrepareView prepareView;
        public ErrorView errorView;
        public ImageView thumbView;
        public FrameLayout container;
        public TextView followView;
        public ImageView coverView;
        public TextView nameView;
        public ExpandableTextView descView;
        public int position;

        ViewHolder(View itemView) {
            super(itemView);
            controlView = itemView.findViewById(R.id.tiktok_View);
            prepareView = itemView.findViewById(R.id.prepare_View);
            errorView = itemView.findViewById(R.id.error_View);
            // The thumbnail sits inside the control view, so that view must be found first.
            thumbView = controlView.findViewById(R.id.iv_thumb);
            container = itemView.findViewById(R.id.container);
            followView = itemView.findViewById(R.id.tv_zhuiju);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            itemView.setTag(this);
        }
    }

    /**
     * Receives the bean of the clicked entry. onPlayClick is fired from two views and
     * onDetailClick from one.
     */
    public interface ItemListener {
        void onPlayClick(DramaFindBean data);

        void onDetailClick(DramaFindBean data);

    }
}
