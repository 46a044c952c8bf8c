/*
 * A static registry in which each part of the program is stored once through its setter and read
 * everywhere through the matching getter, which is how the frames and listeners reach one another.
 * Nothing is created here, so each getter returns null until its setter has run, and registration
 * order matters. For example, MainFrame's constructor needs the image holder and FS_Frame's needs
 * the player window.
 */
package instance;

import gui.FS_Frame;
import gui.FS_Nav;
import gui.Image_hold;
import gui.MainFrame;
import gui.PlayFrame;
import gui.SettingsDiag;

import soSSH.MControls;
import soSSH.VPlay;
import soSSH.VPlay_mon;

/**
 * Holds the one instance of each part of the program, registered by soSSH.Main at the start.
 * play is the VPlay thread of the media that was started last.
 */
public class Instance_hold {

    /**
     * Read by frame constructors for their icons, so it must be set before any of them is built.
     */
    private static Image_hold im_hold;
    private static MainFrame mframe;
    private static SettingsDiag setframe;
    private static PlayFrame playframe;
    private static FS_Frame fsf;
    /**
     * The FS_Nav strip. FS_Frame.setVisible shows and hides it together with the fullscreen frame.
     */
    private static FS_Nav fsnt;
    private static MControls mcontrols;
    /**
     * Overwritten for each new media, so only the latest VPlay is reachable here.
     */
    private static VPlay play;
    private static VPlay_mon vplay_mon;

    public static Image_hold getIm_hold() {
        return im_hold;
    }

    public static void setIm_hold(Image_hold im_hold) {
        Instance_hold.im_hold = im_hold;
    }

    public static MainFrame getMframe() {
        return mframe;
    }

    public static void setMframe(MainFrame mframe) {
        Instance_hold.mframe = mframe;
    }

    public static SettingsDiag getSetframe() {
        return setframe;
    }

    public static void setSetframe(SettingsDiag setframe) {
        Instance_hold.setframe = setframe;
    }

    public static PlayFrame getPlayframe() {
        return playframe;
    }

    public static void setPlayframe(PlayFrame playframe) {
        Instance_hold.playframe = playframe;
    }

    public static FS_Frame getFsf() {
        return fsf;
    }

    public static void setFsf(FS_Frame fsf) {
        Instance_hold.fsf = fsf;
    }

    public static FS_Nav getFsnt() {
        return fsnt;
    }

    public static void setFsnt(FS_Nav fsnt) {
        Instance_hold.fsnt = fsnt;
    }

    public static MControls getMcontrols() {
        return mcontrols;
    }

    public static void setMcontrols(MControls mcontrols) {
        Instance_hold.mcontrols = mcontrols;
    }

    public static VPlay getPlay() {
        return play;
    }

    public static void setPlay(VPlay play) {
        Instance_hold.play = play;
    }

    public static VPlay_mon getVplay_mon() {
        return vplay_mon;
    }

    public static void setVplay_mon(VPlay_mon vplay_mon) {
        Instance_hold.vplay_mon = vplay_mon;
    }
}
