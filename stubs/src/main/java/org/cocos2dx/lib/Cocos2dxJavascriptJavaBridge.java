// Stands in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge. The engine and
// the game's scripts are not built here, so evalString keeps each script it is given, for the script
// side (a test or a harness) to read, instead of running it in the JS VM.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {

    private static final List<String> scripts = new ArrayList<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** The scripts evaluated so far, oldest first. */
    public static synchronized List<String> evaluatedScripts() {
        return new ArrayList<>(scripts);
    }

    /** Evaluates a script in the game's JS context; returns 1 as the engine does on success. */
    public static synchronized int evalString(String value) {
        scripts.add(value);
        return 1;
    }
}
