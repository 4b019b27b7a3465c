// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (ijkplayer-java is not served by
// Maven Central). Only the members IjkVideoPlayer calls; IjkMediaPlayer implements them over
// android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

import java.io.IOException;

public interface IMediaPlayer {

    void setDisplay(SurfaceHolder sh);

    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void start();

    void stop();

    void pause();

    void reset();

    void release();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
