/*
 * Throttles repeated actions such as button taps. Each method returns true and records the time
 * only when enough time has passed since the last accepted call. All three share one static
 * timestamp, so a call accepted by any of them starts the wait for the others too.
 */
package com.ralraro.imageeditking.utils;

public class ClickUtil {
    private static long sLastTime = 0;

    public static boolean isClick() {
        long cur = TimeUtils.getCurTimeMills();
        if (sLastTime <= cur && cur - sLastTime < 1500) {
            return false;
        }

        // The test is repeated under the class lock so that two threads passing the first test
        // together cannot both be accepted. A time earlier than the stored one, as after a clock
        // change, is always accepted.
        synchronized (ClickUtil.class) {
            if (sLastTime <= cur && cur - sLastTime < 1500) {
                return false;
            }
            sLastTime = cur;
            return true;
        }
    }
    public static boolean isClick2() {
        long cur = TimeUtils.getCurTimeMills();
        // This window includes its edge: after an accepted call at 10000 ms, a call at 10500 is
        // rejected and one at 10501 is accepted. isClick excludes its 1500 ms edge, so a call at
        // 11500 passes there.
        if (sLastTime <= cur && cur - sLastTime <= 500) {
            return false;
        }

        synchronized (ClickUtil.class) {
            if (sLastTime <= cur && cur - sLastTime <= 500) {
                return false;
            }
            sLastTime = cur;
            return true;
        }
    }
    public static boolean isClick3() {
        long cur = TimeUtils.getCurTimeMills();
        if (sLastTime <= cur && cur - sLastTime <= 3000) {
            return false;
        }

        synchronized (ClickUtil.class) {
            if (sLastTime <= cur && cur - sLastTime <= 3000) {
                return false;
            }
            sLastTime = cur;
            return true;
        }
    }
}
