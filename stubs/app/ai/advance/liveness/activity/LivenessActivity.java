// Stand-in for ai.advance.liveness.activity.LivenessActivity of the advance.ai liveness SDK, which
// is not served: the SDK's detection screen. The stand-in has no detector, so the screen closes at
// once without a result (RESULT_CANCELED); LivenessResult keeps what it held.
package ai.advance.liveness.activity;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
