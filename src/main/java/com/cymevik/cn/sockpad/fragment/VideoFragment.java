package com.cymevik.cn.sockpad.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.util.EventBusUtil;

/**
 * One step page of a measuring guide: plays assets/&lt;videoFile&gt;. When the clip ends it posts
 * eventId with its position, so the host can move on to the next step.
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.videoplayer)
    BaseVideoView mPlayer;

    private String videoFile;
    private int position;
    private String eventId;

    public static VideoFragment newInstance(String videoFile, int position, String eventId) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoFile", videoFile);
        bundle.putInt("position", position);
        bundle.putString("eventId", eventId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int getLayoutRes() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData() {
        videoFile = getArguments().getString("videoFile");
        position = getArguments().getInt("position");
        eventId = getArguments().getString("eventId");
    }

    @Override
    public void initView() {
        mPlayer.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
                    EventBusUtil.post(eventId, position);
                }
            }
        });
        init();
    }

    /**
     * Stops the clip and sets it again, so the next play() starts from the beginning. Does nothing
     * before the view exists.
     */
    public void init() {
        if (mPlayer == null) return;
        mPlayer.stop();
        DataSource dataSource = new DataSource();
        dataSource.setAssetsPath(videoFile);
        mPlayer.setDataSource(dataSource);
    }

    public void play() {
        if (mPlayer == null) return;
        mPlayer.start();
    }

    @Override
    public void onDestroyView() {
        // Lets go of the clip, so no completion is posted after the page is gone.
        mPlayer.stopPlayback();
        super.onDestroyView();
    }
}
