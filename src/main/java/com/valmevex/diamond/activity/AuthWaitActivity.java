/*
 * Shows the waiting-for-review screen and closes itself after a delay: initView sets the title and
 * schedules a one-shot TimerTask that calls finish() on the Timer's background thread. onDestroy
 * cancels both, so a pending task does not fire after the screen is gone.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 等待审核界面
 */
public class AuthWaitActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;

    /**
     * Each instance owns its own Timer thread; once cancelled, this Timer cannot schedule again.
     */
    Timer timer = new Timer();

    /**
     * A TimerTask can be scheduled only once, so calling initView a second time makes schedule
     * throw IllegalStateException.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            AuthWaitActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_wait);
        ButterKnife.bind(this);

        initView();
    }

    protected void initView() {
        topTitle.setText(getString(R.string.common_tip349));

        // close this screen automatically after three seconds
        timer.schedule(task, 3000);
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(AuthWaitActivity.this, rightButton, false, "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Cancelling the Timer discards the pending task and stops its thread, so leaving early
        // through the back arrow does not lead to a second finish() from the timer.
        if(timer != null)
            timer.cancel();
        if(task != null)
            task.cancel();
    }
}
