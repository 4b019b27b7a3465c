// Stands in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxGLSurfaceView, the view the game
// renders into. The engine is not built here, so the view is a plain black surface that keeps the
// screen on while the game shows, as the engine's view does.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * A FrameLayout here, not Cocos2d-x's GLSurfaceView, so nothing renders through GL.
 */
public class Cocos2dxGLSurfaceView extends FrameLayout {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setKeepScreenOn(true);
    }
}
