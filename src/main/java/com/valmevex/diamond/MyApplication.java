/*
 * Application subclass that sets up shared services once per process at start: MultiDex, the map
 * SDK, the chat SDK (only in the main process), the HTTP client and push. It keeps a static
 * reference to itself and an in-memory holder for the server config bean. The instance field must
 * be set before initEasemob runs, because both it and getAppName reach the app through
 * getInstance().
 */
package com.valmevex.diamond;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.valmevex.diamond.model.ConfigAllBean;
import com.valmevex.diamond.utils.EChatHelper;

import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler{

    /**
     * Assigned in onCreate; null until then.
     */
    private static MyApplication instance;

    /**
     * Guards chat SDK setup so a second call in the same process skips it.
     */
    private boolean isInit = false;

    private ConfigAllBean configAllBean;

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        // Must come before initEasemob, which calls getInstance(); run earlier, it would get null.
        instance = this;
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);
        initEasemob();
        // OkHttpUtils must be initialised before getInstance() is configured below.
        OkHttpUtils.init(this);

        //代码初始化
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        //全局通用设置
        OkHttpUtils.getInstance()
                .debug("OkHttpUtils")                                              //是否打开调试
                .setConnectTimeout(10000)                                          //全局的连接超时时间
                .setReadTimeOut(10000)                                             //全局的读取超时时间
                .setWriteTimeOut(10000)                                            //全局的写入超时时间
                .setCookieStore(new PersistentCookieStore());                      //cookie持久化
    }

    public static MyApplication getInstance(){
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    }

    public ConfigAllBean getConfigAllBean() {
        return configAllBean;
    }

    /**
     * Held only in memory, so the bean is lost when the process ends and must be set again after
     * restart.
     */
    public void setConfigAllBean(ConfigAllBean configAllBean) {
        this.configAllBean = configAllBean;
    }

    private void initEasemob(){
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);

        // 只在主进程中初始化一次
        if (processAppName != null && processAppName.equalsIgnoreCase(getInstance().getPackageName())) {
            if (!isInit){
                EChatHelper.getInstance().init(getInstance());//初始化环信
                isInit = true;
            }
        }
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches; returns null
     * when none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getInstance().getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // extra dex files loadable during startup.
        MultiDex.install(this);
    }
}
