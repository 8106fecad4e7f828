// Stand-in for XRecyclerView's ProgressStyle: the style numbers the app names (styles are not drawn).
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
    public static final int Pacman = 25;
}
