// Stand-in for PlayerBase's com.kk.taurus.playerbase.widget.BaseVideoView (renderer stand-in): it decodes
// nothing. It holds the data source and the play state and shows the clip's name in a TextView child.
// Every clip "lasts" DURATION_MS: start() schedules PLAYER_EVENT_ON_PLAY_COMPLETE on the main looper after
// the time still left; pause(), stop() and stopPlayback() cancel it.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;

public class BaseVideoView extends FrameLayout {

    public static final int DURATION_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            position = DURATION_MS;
            state = IPlayer.STATE_PLAYBACK_COMPLETE;
            fire(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE);
        }
    };
    private final TextView nameView;
    private DataSource dataSource;
    private OnPlayerEventListener listener;
    private int state = IPlayer.STATE_IDLE;
    private int position;
    private long startedAt;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        handler.removeCallbacks(complete);
        this.dataSource = dataSource;
        position = 0;
        state = IPlayer.STATE_INITIALIZED;
        nameView.setText(clipName(dataSource));
        fire(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /** Plays from the start, or on from where pause() left off; ignored without a data source. */
    public void start() {
        if (dataSource == null || state == IPlayer.STATE_STARTED || state == IPlayer.STATE_END) {
            return;
        }
        boolean resuming = state == IPlayer.STATE_PAUSED;
        if (!resuming) {
            position = 0;
        }
        state = IPlayer.STATE_STARTED;
        startedAt = SystemClock.uptimeMillis();
        // The library completes when the decoder reaches the end; here completion is timed. Paused
        // at 1200 ms, a resume schedules it 3000 - 1200 = 1800 ms later.
        handler.postDelayed(complete, DURATION_MS - position);
        fire(resuming ? OnPlayerEventListener.PLAYER_EVENT_ON_RESUME : OnPlayerEventListener.PLAYER_EVENT_ON_START);
    }

    public void pause() {
        if (state != IPlayer.STATE_STARTED) {
            return;
        }
        handler.removeCallbacks(complete);
        position = getCurrentPosition();
        state = IPlayer.STATE_PAUSED;
        fire(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE);
    }

    public void resume() {
        if (state == IPlayer.STATE_PAUSED) {
            start();
        }
    }

    public void stop() {
        handler.removeCallbacks(complete);
        if (state == IPlayer.STATE_STARTED || state == IPlayer.STATE_PAUSED || state == IPlayer.STATE_PLAYBACK_COMPLETE) {
            state = IPlayer.STATE_STOPPED;
            position = 0;
            fire(OnPlayerEventListener.PLAYER_EVENT_ON_STOP);
        }
    }

    /** Stops and lets go of the data source; start() does nothing until setDataSource is called again. */
    public void stopPlayback() {
        stop();
        dataSource = null;
        position = 0;
        state = IPlayer.STATE_END;
        nameView.setText("");
        fire(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY);
    }

    public boolean isPlaying() {
        return state == IPlayer.STATE_STARTED;
    }

    public int getState() {
        return state;
    }

    public int getDuration() {
        return dataSource == null ? 0 : DURATION_MS;
    }

    public int getCurrentPosition() {
        if (state != IPlayer.STATE_STARTED) {
            return position;
        }
        // The position is elapsed uptime since start() plus the paused offset, capped at
        // DURATION_MS, not a decoder position as in the library.
        return (int) Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - startedAt);
    }

    private void fire(int eventCode) {
        if (listener != null) {
            listener.onPlayerEvent(eventCode, new Bundle());
        }
    }

    private static String clipName(DataSource source) {
        if (source == null) {
            return "";
        }
        if (!TextUtils.isEmpty(source.getTitle())) {
            return source.getTitle();
        }
        String path = !TextUtils.isEmpty(source.getData()) ? source.getData() : source.getAssetsPath();
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
