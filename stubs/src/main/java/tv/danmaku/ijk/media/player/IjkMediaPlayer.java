// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (ijkplayer-java and its native
// libraries are not served by Maven Central). It hands every call on to android.media.MediaPlayer.
// Like ijkplayer, it starts playback once prepared (unless paused before that), and it ignores calls
// made in a state the platform player does not accept.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int IJK_LOG_ERROR = 6;

    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer player = new MediaPlayer();
    private boolean startOnPrepared = true;
    private boolean prepared = false;
    private OnPreparedListener onPreparedListener;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startOnPrepared) {
                player.start();
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    /**
     * ijkplayer's native log level; the platform player keeps its own logging.
     */
    public static void native_setLogLevel(int level) {
    }

    /**
     * The platform player chooses its decoder (hardware MediaCodec where it can) by itself, so
     * "mediacodec", the option the app sets, changes nothing.
     */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        player.setDisplay(sh);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        try {
            player.prepareAsync();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void start() {
        if (!prepared) {
            startOnPrepared = true;
            return;
        }
        try {
            player.start();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        prepared = false;
    }

    @Override
    public void pause() {
        if (!prepared) {
            startOnPrepared = false;
            return;
        }
        try {
            player.pause();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void reset() {
        player.reset();
        prepared = false;
    }

    @Override
    public void release() {
        player.release();
        prepared = false;
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null
                : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null
                : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null
                : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
