// Stands in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge. The engine and
// the game's scripts are not built here, so evalString keeps each script it is given and hands it to
// the listener that plays the script side (a test or a harness), instead of running it in the JS VM.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {

    public interface ScriptListener {
        void onScript(String script);
    }

    private static final List<String> scripts = new ArrayList<>();
    private static volatile ScriptListener listener;

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** The script side listens here for what native code evaluates. */
    public static void setScriptListener(ScriptListener scriptListener) {
        listener = scriptListener;
    }

    /** The scripts evaluated so far, oldest first. */
    public static synchronized List<String> evaluatedScripts() {
        return new ArrayList<>(scripts);
    }

    /** Evaluates a script in the game's JS context; returns 1 as the engine does on success. */
    public static int evalString(String value) {
        synchronized (Cocos2dxJavascriptJavaBridge.class) {
            scripts.add(value);
        }
        ScriptListener l = listener;
        if (l != null) {
            l.onScript(value);
        }
        return 1;
    }
}
