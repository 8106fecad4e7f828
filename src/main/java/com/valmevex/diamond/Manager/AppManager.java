/*
 * Keeps one list of open activities so that screens can be closed together. Activities join
 * through addActivity, and finishActivity or finishAllActivity call finish on them and drop them
 * from the list.
 */
package com.valmevex.diamond.Manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

//Activity 栈
public class AppManager {

    /**
     * Created lazily on the first getAppManager call and reused from then on.
     */
    private static AppManager instance;
    private List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    public void finishAllActivity() {
        // Loops over a copy, so any change made to activityStack during these finish calls cannot
        // disturb the loop; the list is emptied only after every activity has been told to finish.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    //关闭所有 Activity (不结束进程)
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
