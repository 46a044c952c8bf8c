package soSSH;

import gui.FS_Frame;
import gui.FS_Nav;
import gui.Image_hold;
import gui.MainFrame;
import gui.PlayFrame;
import gui.SettingsDiag;

import instance.Instance_hold;

/**
 * The start: creates each part of the program once, registers it in Instance_hold, and shows
 * the main frame. The order matters: each part's constructor reaches the parts registered before
 * it.
 */
public class Main {

    public static void main(String[] args)
    {
        // The parts are Swing components, so they are built and shown on the event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                Instance_hold.setIm_hold(new Image_hold());
                Instance_hold.setMframe(new MainFrame());
                Instance_hold.setSetframe(new SettingsDiag());
                Instance_hold.setPlayframe(new PlayFrame());
                // Runs only once the player window is registered.
                Instance_hold.getPlayframe().init();
                Instance_hold.setFsf(new FS_Frame());
                Instance_hold.setFsnt(new FS_Nav());
                // Registered before the play monitor starts, because the monitor calls it to play
                // an entry again.
                Instance_hold.setMcontrols(new MControls());
                Instance_hold.setVplay_mon(new VPlay_mon());
                // As a daemon, the endless monitor loop does not keep the JVM alive.
                Instance_hold.getVplay_mon().setDaemon(true);
                Instance_hold.getVplay_mon().start();
                // Shown last, once every part it can reach is registered.
                Instance_hold.getMframe().setVisible(true);
            }
        });
    }
}
