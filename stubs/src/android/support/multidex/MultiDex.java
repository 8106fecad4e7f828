// Stand-in for support-multidex: the JVM loads every class itself, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
