/*
 * Drives the program as a user does and checks the play path: listing, the SFTP copy into TMP with
 * playback while it runs, pause, stop and restart, next and previous, seek limits, volume, a file
 * that cannot be opened, and window closing and resizing. All tests share one started program and
 * connection from Prog, so each starts its own playback through play.
 */
package soSSH;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soSSH.Prog.*;

import gui.MainFrame;
import gui.PlayFrame;

import instance.Instance_data;
import instance.Instance_hold;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.ListModel;

import org.junit.jupiter.api.Test;

public class PlayerTest {

    /**
     * Connects if needed and returns the main frame's media list entries in list order.
     */
    static String[] media() throws Exception
    {
        connect();
        ListModel<String> m = Instance_hold.getMframe().getjList_media().getModel();
        String[] names = new String[m.getSize()];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = m.getElementAt(i);
        }
        return names;
    }

    @Test
    void connectListsTheFilesOfTheStartFolderByName() throws Exception
    {
        // The server folder also holds a hidden file and a sub folder, and b.wav is written first,
        // so this expects only the two WAVs, ordered by name.
        assertArrayEquals(new String[] {"a.wav", "b.wav"}, media());
    }

    @Test
    void aFailedConnectShowsAnErrorAndKeepsTheList() throws Exception
    {
        String[] before = media();
        MainFrame mf = Instance_hold.getMframe();
        // Port 1 is set where the connect is expected to fail with a "Connect failed" dialog; the
        // right port is put back before the list is read again, which must be unchanged.
        edt(() -> mf.getjTextField_Port().setText("1"));
        later(() -> mf.getjButton_connect().doClick());
        dialog("Connect failed").dispose();
        edt(() -> mf.getjTextField_Port().setText(PORT));
        assertArrayEquals(before, media());
    }

    @Test
    void aDoubleClickCopiesTheFileAndPlaysIt() throws Exception
    {
        // play waits only until playback has begun, so the name label is checked at once but the
        // complete copy only after skip turns true, which VPlay sets once the whole file has
        // arrived.
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        assertEquals("a.wav", pf.getjLabel_show_flnm().getText());
        waitFor(() -> Instance_data.isSkip(), "copy complete");
        assertEquals(100, Instance_hold.getMframe().getjProgressBar_SCP().getValue());
        File copy = new File(TMP, "a.wav");
        assertEquals(copy.getPath(), Instance_data.getPlaypath());
        assertEquals(new File(DIR, "media/a.wav").length(), copy.length());
        waitFor(() -> !pf.getjLabel_time().getText().equals("0:00") && pf.getjSlider_Media().getValue() > 0, "time and position shown");
        // The 30-second WAV must report a length above 29000 ms, and the main progress bar must no
        // longer be indeterminate, as the event listener's playing handler sets.
        assertTrue(Instance_data.getMedia_length() > 29000);
        assertTrue(!Instance_hold.getMframe().getjProgressBar_main().isIndeterminate());
    }

    @Test
    void playPausesAndResumesAndStopThenPlayStartsAgain() throws Exception
    {
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        click(pf.getjLabel_play());
        // A click on play while playing pauses and marks the window stopped; a second click
        // resumes.
        assertTrue(!player().isPlaying() && pf.isStop());
        click(pf.getjLabel_play());
        assertTrue(player().isPlaying() && !pf.isStop());

        click(pf.getjLabel_stop());
        assertTrue(!player().isPlaying());
        // With no player active, VPlay's idle loop ends after two quarter-second checks, so the
        // copy thread ends; play then goes through VPlay_mon, which, with that thread no longer
        // alive, plays the selected entry again through MControls.
        assertEquals(0, pf.getjSlider_Media().getValue());
        waitFor(() -> !Instance_hold.getPlay().isAlive(), "copy thread ends with the stop");
        click(pf.getjLabel_play());
        waitFor(() -> player().isPlaying(), "plays again through the play monitor");
    }

    @Test
    void nextAtTheLastEntryWrapsToTheFirstAndPreviousGoesBack() throws Exception
    {
        // Starting at index 1 of two, next gives (1 + 1) % 2 = 0 and previous gives (0 - 1 + 2) %
        // 2 = 1, so both ends wrap.
        play(1);
        PlayFrame pf = Instance_hold.getPlayframe();
        click(pf.getjLabel_next());
        assertEquals(0, Instance_hold.getMframe().getjList_media().getSelectedIndex());
        assertTrue(player().isPlaying());
        waitFor(() -> "a.wav".equals(pf.getjLabel_show_flnm().getText()), "first entry shown");
        click(pf.getjLabel_prev());
        assertEquals(1, Instance_hold.getMframe().getjList_media().getSelectedIndex());
        waitFor(() -> "b.wav".equals(pf.getjLabel_show_flnm().getText()), "last entry shown");
    }

    @Test
    void aFileThatCannotBeOpenedLeavesNextFullscreenAndEscapeAnswering() throws Exception
    {
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        File b = new File(DIR, "media/b.wav");
        // b.wav on the server is emptied so next copies a zero-byte file; answers checks that
        // next, fullscreen and Escape each let the event thread go again, and the next label must
        // stay enabled.
        Files.write(b.toPath(), new byte[0]);
        try
        {
            answers(() -> pf.getjLabel_next().dispatchEvent(new MouseEvent(pf.getjLabel_next(), MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1)), "next returns");
            assertTrue(pf.getjLabel_next().isEnabled() && !player().isPlaying());
            answers(() -> pf.getjButton_fullscreen().doClick(), "fullscreen returns");
            assertTrue(Instance_hold.getFsf().isVisible());
            answers(() -> Instance_hold.getFsf().dispatchEvent(new KeyEvent(Instance_hold.getFsf(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)), "escape returns");
            assertTrue(pf.isVisible() && !Instance_hold.getMframe().getClistener().isFullscreen());
        }
        finally
        {
            // Rewrites b.wav with its former bytes, as wav seeds by the name, so later tests see
            // the original file even when this one fails.
            wav(b);
        }
    }

    @Test
    void seekGoesOnlyBehindTheArrivedPartUntilTheCopyIsComplete() throws Exception
    {
        play(0);
        waitFor(() -> Instance_data.isSkip(), "copy complete");
        PlayFrame pf = Instance_hold.getPlayframe();
        // As while the copy runs: 40 percent has arrived.
        Instance_data.setSkip(false);
        edt(() -> Instance_hold.getMframe().getjProgressBar_SCP().setValue(40));
        // The slider runs 0 to 1000, so 300 stands for 30 percent of 30 seconds, 9000 ms, and 900
        // for 27000 ms; with 40 percent arrived a press at 360 is expected not to seek, one at 300
        // to seek, and once skip is true again any point is reachable.
        press(pf.getjSlider_Media(), 360);
        assertTrue(player().getTime() < 5000, "no seek past the arrived part");
        press(pf.getjSlider_Media(), 300);
        assertTrue(Math.abs(player().getTime() - 9000) < 1500, "seek to 30 percent");
        Instance_data.setSkip(true);
        press(pf.getjSlider_Media(), 900);
        assertTrue(Math.abs(player().getTime() - 27000) < 1500, "seek anywhere once complete");
    }

    @Test
    void volumeIsSetAndMirroredToTheMainWindow() throws Exception
    {
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        // A volume of at least 0 shows the audio output has started, the same sign VPlay.setVolume
        // waits for; one press at 30 must then reach the player window's slider, the main frame's
        // slider and the player.
        waitFor(() -> player().getVolume() >= 0, "audio output started");
        press(pf.getjSlider_vol(), 30);
        assertEquals(30, pf.getjSlider_vol().getValue());
        assertEquals(30, Instance_hold.getMframe().getjSlider_vol().getValue());
        assertEquals(30, player().getVolume());
    }

    @Test
    void closingIconifiesAndResizingKeepsThePlayerFillingTheView() throws Exception
    {
        play(0);
        PlayFrame pf = Instance_hold.getPlayframe();
        // Closing the player window iconifies it; after restoring it at 900 by 700 the view's
        // first child must come to the view's full size.
        edt(() -> pf.dispatchEvent(new WindowEvent(pf, WindowEvent.WINDOW_CLOSING)));
        assertEquals(JFrame.ICONIFIED, pf.getState());
        edt(() -> {
            pf.setState(JFrame.NORMAL);
            pf.setSize(900, 700);
        });
        waitFor(() -> pf.getjPanel_View().getComponent(0).getSize().equals(pf.getjPanel_View().getSize())
                && pf.getjPanel_View().getWidth() > 800, "player fills the view");
    }
}
