/*
 * Holds per-thread values in static ThreadLocal fields, so code running on the same request thread
 * can read them without passing them as parameters.
 */
package cn.ellator.cec.core.localThread;

public class SecureUtil {

    public static  ThreadLocal<String> channelCodeThreadLocal = new ThreadLocal<String>();
    public static  ThreadLocal<String> accessParamThreadLocal= new ThreadLocal<String>();
    public static  ThreadLocal<Boolean> virtualFalg= new ThreadLocal<Boolean>();
    public static  ThreadLocal<String> presellOrderCode= new ThreadLocal<String>();
}
