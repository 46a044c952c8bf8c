/*
 * Loads each image once from the classpath in the constructor and hands out the same instances
 * through getters, so every label that shows a glyph shares one Icon object. Each of the five
 * glyphs (play, pause, stop, prev, fwd) comes in the three colours. The logo is kept as a plain
 * Image because it serves as a window icon. All loading happens at construction, so an instance
 * must be registered in Instance_hold before any frame that asks for an image is built.
 */
package gui;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads the program's images under /gui/design/ once, so that every frame shows the same icons.
 * The control glyphs come in grey (idle), blue (under the pointer) and green (pressed).
 */
public class Image_hold {

    /**
     * Set as the icon image of MainFrame and FS_Frame.
     */
    private final Image logo_small;
    /**
     * MainFrame's nav labels start with grey glyphs. FS_Nav and FS_KeyListener switch between the
     * grey play and pause glyphs to show the player's state.
     */
    private final Icon mcb_grey_play_small;
    private final Icon mcb_grey_pause_small;
    private final Icon mcb_grey_stop_small;
    private final Icon mcb_grey_prev_small;
    private final Icon mcb_grey_fwd_small;
    private final Icon mcb_blue_play_small;
    private final Icon mcb_blue_pause_small;
    private final Icon mcb_blue_stop_small;
    private final Icon mcb_blue_prev_small;
    private final Icon mcb_blue_fwd_small;
    private final Icon mcb_green_play_small;
    private final Icon mcb_green_pause_small;
    private final Icon mcb_green_stop_small;
    private final Icon mcb_green_prev_small;
    private final Icon mcb_green_fwd_small;

    /**
     * All sixteen images load here, so each getter returns a value that is already loaded and
     * never null.
     */
    public Image_hold() {
        logo_small = load("logo_small.jpg").getImage();
        mcb_grey_play_small = load("mcb_grey_play_small.png");
        mcb_grey_pause_small = load("mcb_grey_pause_small.png");
        mcb_grey_stop_small = load("mcb_grey_stop_small.png");
        mcb_grey_prev_small = load("mcb_grey_prev_small.png");
        mcb_grey_fwd_small = load("mcb_grey_fwd_small.png");
        mcb_blue_play_small = load("mcb_blue_play_small.png");
        mcb_blue_pause_small = load("mcb_blue_pause_small.png");
        mcb_blue_stop_small = load("mcb_blue_stop_small.png");
        mcb_blue_prev_small = load("mcb_blue_prev_small.png");
        mcb_blue_fwd_small = load("mcb_blue_fwd_small.png");
        mcb_green_play_small = load("mcb_green_play_small.png");
        mcb_green_pause_small = load("mcb_green_pause_small.png");
        mcb_green_stop_small = load("mcb_green_stop_small.png");
        mcb_green_prev_small = load("mcb_green_prev_small.png");
        mcb_green_fwd_small = load("mcb_green_fwd_small.png");
    }

    /**
     * For a name that is not on the classpath, getResource returns null, and the ImageIcon
     * constructor throws on a null URL. A missing file therefore fails while the holder is built,
     * not when the icon is first shown.
     */
    private ImageIcon load(String name) {
        return new ImageIcon(getClass().getResource("/gui/design/" + name));
    }

    public Image getLogo_small() {
        return logo_small;
    }

    /**
     * Each call returns the same field, so labels holding it share one object.
     */
    public Icon getMcb_grey_play_small() {
        return mcb_grey_play_small;
    }

    public Icon getMcb_grey_pause_small() {
        return mcb_grey_pause_small;
    }

    public Icon getMcb_grey_stop_small() {
        return mcb_grey_stop_small;
    }

    public Icon getMcb_grey_prev_small() {
        return mcb_grey_prev_small;
    }

    public Icon getMcb_grey_fwd_small() {
        return mcb_grey_fwd_small;
    }

    public Icon getMcb_blue_play_small() {
        return mcb_blue_play_small;
    }

    public Icon getMcb_blue_pause_small() {
        return mcb_blue_pause_small;
    }

    public Icon getMcb_blue_stop_small() {
        return mcb_blue_stop_small;
    }

    public Icon getMcb_blue_prev_small() {
        return mcb_blue_prev_small;
    }

    public Icon getMcb_blue_fwd_small() {
        return mcb_blue_fwd_small;
    }

    public Icon getMcb_green_play_small() {
        return mcb_green_play_small;
    }

    public Icon getMcb_green_pause_small() {
        return mcb_green_pause_small;
    }

    public Icon getMcb_green_stop_small() {
        return mcb_green_stop_small;
    }

    public Icon getMcb_green_prev_small() {
        return mcb_green_prev_small;
    }

    public Icon getMcb_green_fwd_small() {
        return mcb_green_fwd_small;
    }
}
