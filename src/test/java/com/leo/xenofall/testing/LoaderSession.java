// Boots the Fabric Loader stand-in before tests are discovered: test classes then load through its mixin-applying loader.
package com.leo.xenofall.testing;

import net.fabricmc.loader.Loader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Loader.boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
