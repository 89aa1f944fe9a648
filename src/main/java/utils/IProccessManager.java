/*
 * Callback interface signalling that some progress has completed.
 */
package utils;

public interface IProccessManager {

    void progressComplete();
}
