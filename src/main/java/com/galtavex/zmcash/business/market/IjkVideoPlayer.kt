/*
 * Wraps an IjkMediaPlayer in a FrameLayout that shows video through a SurfaceView it adds on
 * demand. The first setVideoPath stores the path and adds the surface. Once that surface reports a
 * size, SurfaceCallback finds no player and calls prepare through onSurfaceReady. prepare builds a
 * fresh player via initPlayer, sets the path and display, and starts asynchronous preparation.
 * Later setVideoPath calls prepare straight away on the existing surface, and releasePlayer drops
 * the player so the next surface change prepares again.
 */
package com.galtavex.zmcash.business.market

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import java.io.IOException

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 视频播放类
 */
class IjkVideoPlayer : FrameLayout {
    //底层播放器
    private var mediaPlayer: IMediaPlayer? = null
    //显示视频的SurfaceView
    private var surfaceView: SurfaceView? = null
    //视频播放资源地址
    private var videoPath: String = ""
    //视频监听器
    private var listener: PlayerListener? = null
    /**
     * Saved by init and used by addSurfaceView to build the SurfaceView.
     */
    private var context: Context? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * 初始化播放器
     */
    fun initPlayer(){
        //重置
        mediaPlayer?.stop()
        // The old player is detached from the surface before release, so only the new player is
        // handed the holder in prepare.
        mediaPlayer?.setDisplay(null)
        mediaPlayer?.release()
        // Player options have to be set before setDataSource and prepareAsync, and prepare only
        // calls those after this method returns.
        val player = IjkMediaPlayer()
        //错误等级
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR)
        //使用MediaCodec硬解码
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
        mediaPlayer = player
        //设置监听器
        mediaPlayer?.setOnPreparedListener(listener)
        mediaPlayer?.setOnCompletionListener(listener)
        mediaPlayer?.setOnInfoListener(listener)
        mediaPlayer?.setOnSeekCompleteListener(listener)
        mediaPlayer?.setOnBufferingUpdateListener(listener)
        mediaPlayer?.setOnErrorListener(listener)
    }

    /**
     * Preparation does not start here; it starts from SurfaceCallback once the new surface has a
     * size.
     */
    fun addSurfaceView() {
        surfaceView = SurfaceView(context)
        val holder = surfaceView?.holder
        //添加回调函数
        holder?.addCallback(SurfaceCallback())
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        surfaceView?.layoutParams = layoutParams
        //添加视图到界面上
        addView(surfaceView)
    }

    fun init(context: Context) {
        this.context = context
        //获取焦点
        isFocusable = true
    }

    /**
     * Returns false when there is no player, whether before the first prepare or after
     * releasePlayer.
     */
    val isPlaying: Boolean
        //当前是否播放中
        get() = mediaPlayer != null && mediaPlayer!!.isPlaying

    /**
     * 就绪
     */
    fun prepare() {
        initPlayer()
        try {
            mediaPlayer?.setDataSource(videoPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer?.setDisplay(surfaceView?.holder)
        // Returns at once; the listener's onPrepared is called when the player is ready, and
        // startPlayback can follow from there.
        mediaPlayer?.prepareAsync()
    }

    /**
     * 暂停
     */
    fun pause() {
        mediaPlayer?.pause()
    }

    /**
     * Both getters read the player directly and give 0 while it is null.
     */
    val currentPosition: Long
        /**
         * 当前播放时长
         */
        get() = mediaPlayer?.currentPosition ?: 0

    val duration: Long
        /**
         * 获取视频总时长
         */
        get() = mediaPlayer?.duration ?: 0

    /**
     * 释放资源
     */
    fun releasePlayer() {
        mediaPlayer?.reset()
        //释放播放器
        mediaPlayer?.release()
        // Clearing the field makes the next surfaceChanged run prepare again instead of only
        // setting the display.
        mediaPlayer = null
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        mediaPlayer?.start()
    }

    fun setListener(listener: PlayerListener?) {
        // Kept for the player the next initPlayer builds; only the prepared listener reaches the
        // current player.
        this.listener = listener
        mediaPlayer?.setOnPreparedListener(listener)
    }

    /**
     * 添加视频资源
     */
    fun setVideoPath(path: String) {
        // The first call, while videoPath still holds its initial value, only adds the surface,
        // and that surface's callback then prepares. Later calls prepare on the surface that is
        // already there.
        if (TextUtils.equals("", videoPath)) {
            videoPath = path
            addSurfaceView()
        } else {
            videoPath = path
            prepare()
        }
    }

    /**
     * Open, with empty defaults, so callers override only the events they need.
     */
    open class PlayerListener : IMediaPlayer.OnPreparedListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnErrorListener {
        /**
         * 视频就绪监听
         */
        override fun onPrepared(iMediaPlayer: IMediaPlayer) {
        }

        override fun onBufferingUpdate(iMediaPlayer: IMediaPlayer, percent: Int) {
        }

        override fun onCompletion(iMediaPlayer: IMediaPlayer) {
        }

        /**
         * 监听视频缓冲的监听
         */
        override fun onInfo(iMediaPlayer: IMediaPlayer, what: Int, extra: Int): Boolean {
            // onInfo and onError both return true by default, reporting each event as handled.
            return true
        }

        /**
         * 视频出现错误
         */
        override fun onError(iMediaPlayer: IMediaPlayer, what: Int, extra: Int): Boolean {
            return true
        }

        override fun onSeekComplete(iMediaPlayer: IMediaPlayer) {
            //跳转到指定位置操作完成时回调这个方法
        }
    }

    /**
     * SUrfaceView的callback函数
     */
    inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {}
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // surfaceChanged is used instead of surfaceCreated because it also runs after the
            // surface first gets a size, so prepare sees a holder ready to draw into. A later
            // change (layout, rotation, a surface made again) only hands the player the surface,
            // so the video keeps its position.
            if (mediaPlayer == null) onSurfaceReady(this@IjkVideoPlayer) else mediaPlayer?.setDisplay(holder)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

    /**
     * Static entry point the surface callback uses to start preparation for a given player.
     */
    companion object {
        /**
         * surfaceView就绪状态
         * @param vp
         */
        @JvmStatic
        fun onSurfaceReady(vp: IjkVideoPlayer) {
            //加载数据
            vp.prepare()
        }
    }
}
