/**
 * Exposes a native refresh call backed by the refresh library, which is loaded when the class
 * initializes.
 */
public class RefreshEnvironmentJNI {
    public native static void refresh();
    
    static {
        System.loadLibrary("refresh");
    }
}
