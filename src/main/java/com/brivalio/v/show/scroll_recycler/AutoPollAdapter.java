/*
 * Adapter for a list that is, in practice, endless. It reports Integer.MAX_VALUE items and
 * inflates item_auto_list for every row. Binding ignores the position and only resizes each row's
 * background image from the screen width, so all rows look alike.
 */
package com.brivalio.v.show.scroll_recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;

import unnamed.DensityUtils;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.PollViewHolder> {

    private final Context context;

    public AutoPollAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PollViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.backgroundImage.getLayoutParams();
        // Height is the screen width scaled by 1562/557, multiplied first in int arithmetic. A
        // screen 1080 px wide gives 1080 * 1562 / 557 = 3028 px.
        layoutParams.height = DensityUtils.getScreenWidth(context) * 1562 / 557;
        holder.backgroundImage.setLayoutParams(layoutParams);
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_list,parent,false);
        return new PollViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With this count and identical rows, auto-scrolling practically never reaches the end of
        // the list.
        return Integer.MAX_VALUE;
    }

    class PollViewHolder extends RecyclerView.ViewHolder{
        ImageView backgroundImage;

        public PollViewHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.bg_iv);
        }
    }
}
