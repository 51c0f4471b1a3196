package indi.etern.musichud;

import indi.etern.musichud.interfaces.CommonRegister;

import java.util.ServiceLoader;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The mod's start, called by the mod loader. */
public class MusicHud {
    public static final String MOD_ID = "musichud";
    /** Runs client work off the network thread, one task at a time in arrival order. */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void init() {
        // ServiceLoader calls register on each CommonRegister provider listed under
        // META-INF/services; with none listed, nothing registers.
        ServiceLoader.load(CommonRegister.class).forEach(CommonRegister::register);
    }
}
