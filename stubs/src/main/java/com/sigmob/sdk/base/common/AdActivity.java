// Stand-in for the Sigmob ad SDK's ad activity: plain stand-in that lets the project's code run
// (the about page opens it); it shows nothing paid and tracks nothing.
package com.sigmob.sdk.base.common;

import android.app.Activity;

public class AdActivity extends Activity {
}
