// Stand-in for the game's activity, which the Cocos2d-x engine runs. The engine is not part of
// this project: this plain activity only lets the launch screen start it.
package org.cocos2dx.javascript;

import android.app.Activity;

public class AppActivity extends Activity {
}
