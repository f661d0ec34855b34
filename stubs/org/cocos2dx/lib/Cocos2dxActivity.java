// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain green view
// stands where the native game would draw.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Cocos2dxActivity extends Activity {
	protected LinearLayout adLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View game = new View(this);
		game.setBackgroundColor(Color.rgb(0, 100, 40));
		setContentView(game);
	}
}
