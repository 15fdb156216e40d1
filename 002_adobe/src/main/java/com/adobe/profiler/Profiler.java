package com.adobe.profiler;

/**
 * Class used to provide some Java profiling functionality based on respectivie
 * native code library features
 * <p>
 * Example: <br>
 * <code>
 * long start;
 * boolean isAvailable = Profiler.isAvailable();
 * if(isAvailable)
 * {
 * 	start = Profiler.getCurrentThreadCpuTime();
 * }
 * else
 * {
 * 	start = (new Date()).getTime();
 * }
 * // some code that needs timing goes here
 * // ...
 * long duration = isAvailable ? Profiler.getCurrentThreadCpuTime() - start : (new Date()).getTime() - start;
 * </code>
 * </p>
 */
public class Profiler
{
    /**
     * Starts true and is cleared only if loading fails.
     */
    private static boolean available = true;

    /**
     * Returns the total CPU time for the current thread, as reported by the
     * native code library.
     * 
     * @return the total CPU time for the current thread.
     */
    public static native long getCurrentThreadCpuTime();

    /**
     * Load library as soon as the class is accessed
     */
    static
    {
        try
        {
            // Runs once, when the class is first accessed, and resolves the name through the
            // platform library path.
            System.loadLibrary("adobeProfiler");
        }
        catch (Throwable e)
        {
            // Any Throwable is caught, including UnsatisfiedLinkError when the library is absent,
            // so loading the class never fails; callers must check isAvailable() before
            // getCurrentThreadCpuTime(), which has no native body then.
            available = false;
        }
    }

    /**
     * Returns whether the native code library was found.
     * 
     * @return true if the native code library was loaded; otherwise false.
     */
    public static boolean isAvailable()
    {
        return Profiler.available;
    }
}
