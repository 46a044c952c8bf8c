/*
 * Drives the running program through lock and fullscreen: the lock hands play, pause, next, stop
 * and volume from the player window to the main frame's navigation panel and back, and F11 moves
 * playback to the fullscreen frame and its strip until Escape. Each test starts playback through
 * play, and as Prog keeps one program and connection for all tests, state left by one test reaches
 * the next.
 */
package soSSH;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soSSH.Prog.*;

import gui.FS_Nav;
import gui.MainFrame;
import gui.PlayFrame;

import instance.Instance_hold;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uk.co.caprica.vlcj.player.embedded.EmbeddedMediaPlayer;

public class FullscreenTest {

    /**
     * Runs after every test, a failed one too, so the next test finds the player window in charge;
     * each step acts only when its state is on, since a click on an unselected lock would turn it
     * on.
     */
    @AfterEach
    void leaveFullscreenAndUnlock() throws Exception
    {
        if (Instance_hold.getMframe().getClistener().isFullscreen())
        {
            edt(() -> Instance_hold.getFsf().dispatchEvent(new KeyEvent(Instance_hold.getFsf(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        }
        if (Instance_hold.getMframe().getjToggleButton_lock().isSelected())
        {
            edt(() -> Instance_hold.getMframe().getjToggleButton_lock().doClick());
        }
    }

    @Test
    void lockHandsTheControlsToTheMainWindowAndBack() throws Exception
    {
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        MainFrame mf = Instance_hold.getMframe();
        edt(() -> pf.getjToggleButton_lock().doClick());
        assertFalse(pf.isVisible());
        assertTrue(mf.getjPanel_nav().isVisible() && mf.getjToggleButton_lock().isSelected());

        // While locked, the main frame's play label pauses and then resumes the player window's
        // player, and its icon is the very same object as the player window's.
        click(mf.getjLabel_play());
        assertFalse(player().isPlaying());
        assertSame(pf.getjLabel_play().getIcon(), mf.getjLabel_play().getIcon());
        click(mf.getjLabel_play());
        assertTrue(player().isPlaying());
        // Next from the main frame moves the selection from 0 to 1 and plays on without showing
        // the player window.
        click(mf.getjLabel_next());
        assertEquals(1, mf.getjList_media().getSelectedIndex());
        assertTrue(player().isPlaying());
        assertFalse(pf.isVisible(), "the player window stays hidden while locked");
        click(mf.getjLabel_stop());
        assertFalse(player().isPlaying());
        edt(() -> mf.getjSlider_vol().setValue(40));
        assertEquals(40, pf.getjSlider_vol().getValue());

        // Releasing the lock from the main frame hides its navigation panel and brings back the
        // player window with its own lock off.
        edt(() -> mf.getjToggleButton_lock().doClick());
        assertFalse(mf.getjPanel_nav().isVisible());
        assertTrue(pf.isVisible() && !pf.getjToggleButton_lock().isSelected());
    }

    @Test
    void fullscreenPlaysOnFromTheSameTimeAndEscapeComesBack() throws Exception
    {
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        FS_Nav nav = Instance_hold.getFsnt();
        EmbeddedMediaPlayer fs = Instance_hold.getFsf().getEmpc().getMediaPlayer();
        // Two seconds of play give a time to compare after the switch, and volume 60 is set first
        // to check that it moves to the fullscreen player.
        waitFor(() -> player().getTime() > 2000, "two seconds played");
        press(pf.getjSlider_vol(), 60);
        long before = player().getTime();
        java.awt.Canvas video = pf.getEmpc().getVideoSurface();
        // Prog.player always means the player window's player, so after F11 that player must stand
        // still while the fullscreen frame's player goes on from at least the recorded time.
        edt(() -> video.dispatchEvent(new KeyEvent(video, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F11, KeyEvent.CHAR_UNDEFINED)));
        assertTrue(Instance_hold.getFsf().isVisible() && nav.isVisible() && !pf.isVisible());
        assertTrue(fs.isPlaying() && !player().isPlaying());
        waitFor(() -> fs.getTime() >= before, "fullscreen goes on from " + before);
        assertEquals(60, nav.getjSlider_vol().getValue());
        assertEquals(60, fs.getVolume());

        click(nav.getjLabel_play());
        waitFor(() -> !fs.isPlaying(), "strip pauses");
        assertSame(Instance_hold.getIm_hold().getMcb_grey_play_small(), nav.getjLabel_play().getIcon());
        long paused = fs.getTime();

        // Escape while paused returns to the player window in its stopped state; a click on its
        // play label must resume within 1.5 seconds after the paused time, so the time carried
        // over.
        edt(() -> nav.dispatchEvent(new KeyEvent(nav, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(Instance_hold.getFsf().isVisible() || nav.isVisible());
        assertTrue(pf.isVisible() && !Instance_hold.getMframe().getClistener().isFullscreen());
        assertTrue(pf.isStop());
        waitFor(() -> !player().isPlaying(), "paused as fullscreen was");
        assertEquals(60, player().getVolume());
        click(pf.getjLabel_play());
        assertTrue(player().isPlaying());
        waitFor(() -> player().getTime() >= paused && player().getTime() < paused + 1500, "on from " + paused);
    }
}
