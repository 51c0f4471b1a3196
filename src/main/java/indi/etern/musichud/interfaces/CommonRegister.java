/*
 * MusicHud.init calls register on each implementation that ServiceLoader finds.
 */
package indi.etern.musichud.interfaces;

public interface CommonRegister {
    void register();
}
