/*
 * Plain stand-in for the remote video player's view, which cannot stream here: its player is ready
 * at once and reports to the kept listeners, through which a test plays the player's part.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import b.a.a.o;
import c.f.a.a.a.a.a_2;
import c.f.a.a.a.a.c_2;
import c.f.a.a.a.d_2;
import c.f.a.a.a.e_2;

public class YouTubePlayerView extends View implements o.Lifecycle.Observer {
    public final List<a_2> listeners = new ArrayList<>();
    public final List<c_2> fullScreenListeners = new ArrayList<>();
    public String videoId;
    public float startSeconds;
    public d_2 state;

    public final e_2 player = new e_2() {
        @Override
        public void pause() {
            report(d_2.PAUSED);
        }

        @Override
        public void b(String id, float start) {
            videoId = id;
            startSeconds = start;
            report(d_2.PLAYING);
        }
    };

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void a(c_2 listener) {
        fullScreenListeners.add(listener);
    }

    public void a(a_2 listener) {
        listeners.add(listener);
        // onReady runs inside this call. The library reports ready only after its web player
        // loads.
        listener.onReady(player);
    }

    public void report(d_2 newState) {
        state = newState;
        for (a_2 listener : listeners) {
            listener.onStateChange(player, newState);
        }
    }

    @Override
    public void onStop() {
        player.pause();
    }
}
