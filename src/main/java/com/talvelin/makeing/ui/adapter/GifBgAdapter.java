package com.talvelin.makeing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import com.talvelin.makeing.R;
import com.talvelin.makeing.entitys.BgGifInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class GifBgAdapter extends BaseRecylerAdapter<BgGifInfo> {
    private Context context;

    public GifBgAdapter(Context context, List<BgGifInfo> mDatas, int layout) {
        super(context, mDatas, layout);
        this.context = context;
    }

    /**
     * Items with a url hide iv_null and play that path as a looping video. An item without one
     * shows iv_null only when it is at position 0, and every other position is left as it is.
     */
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        BgGifInfo bgGifInfo = mDatas.get(position);
        if (bgGifInfo.getUrl() != null) {
            holder.itemView.findViewById(R.id.iv_null).setVisibility(View.GONE);
            VideoView videoView = holder.itemView.findViewById(R.id.vv_gif_item);
            videoView.setVideoPath(bgGifInfo.getUrl());
            // Calling start before preparation only records the request; playback begins once the
            // player is prepared.
            videoView.start();
            // Looping is set here because the MediaPlayer only exists after preparation.
            videoView.setOnPreparedListener(mp -> {
                mp.start();
                mp.setLooping(true);
            });
        } else {
            if (position == 0) {
                holder.itemView.findViewById(R.id.iv_null).setVisibility(View.VISIBLE);
            }
        }

    }

}
