package com.oblalin.aurora.sfcore.navigation_drawer.A_Home;

/**
 * Lets a fragment lock the host's navigation drawer closed while it shows, and unlock it again.
 */
public interface DrawerLocker {
    void lockDrawer();

    void unlockDrawer();
}
