/*
 * Holds the app's custom permission names as String constants in a nested class named permission;
 * each value is this package name followed by .permission and a suffix.
 */
package com.valmevex.diamond;

public final class Manifest {
    public static final class permission {
        /**
         * <p>小米推送权限</p>
         *
         */
        public static final String MIPUSH_RECEIVE = "com.valmevex.diamond.permission.MIPUSH_RECEIVE";

        /**
         * <p>C2D消息权限</p>
         *
         */
        public static final String C2D_MESSAGE = "com.valmevex.diamond.permission.C2D_MESSAGE";

        /**
         * <p>极光推送权限</p>
         *
         */
        public static final String JPUSH_MESSAGE = "com.valmevex.diamond.permission.JPUSH_MESSAGE";
    }
}
