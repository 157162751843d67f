/*
 * Declares a single callback that receives one boolean flag.
 */
package app.touch;

public interface StateListener {
    void onStateChanged(boolean b);
}
