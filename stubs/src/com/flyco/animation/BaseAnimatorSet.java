// Stand-in for FlycoAnimation's BaseAnimatorSet: the type of a dialog's enter/exit animation; animations are cosmetic and not played here.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
